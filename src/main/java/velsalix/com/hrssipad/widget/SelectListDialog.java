/*
 * Shows a RecyclerView list with close, cancel and confirm controls, where close and cancel only
 * dismiss the dialog. The list view and both text buttons are public fields, so code holding the
 * dialog can give the list an adapter or replace the button listeners directly.
 */
package velsalix.com.hrssipad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velsalix.com.hrssipad.device.mvp.ui.adapter.SelectListAdapter;

public class SelectListDialog extends Dialog {

    private ImageView closeButton;
    /**
     * Public so callers can attach an adapter and a layout manager after construction.
     */
    public RecyclerView recyclerView;
    public TextView cancelButton;
    public TextView confirmButton;
    private SelectListAdapter handler;
    private ListCallback callback;

    public SelectListDialog(Context context) {
        super(context, 2131886315);
        setContentView(2131492979);

        closeButton = findViewById(2131296616);
        recyclerView = findViewById(2131296849);
        cancelButton = findViewById(2131296618);
        confirmButton = findViewById(2131296619);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.fetchItems();
                // The callback is never assigned, so confirming always fails with a NullPointerException
                throw null;
            }
        });

    }

    /**
     * Declares no methods.
     */
    public interface ListCallback {
    }
}
