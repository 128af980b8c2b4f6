/*
 * Bottom-sheet text input: the constructor builds the layout, sizes and places the window, and
 * wires both buttons, and callers then attach one listener through the chainable setter.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jess.arms.R;

/** Text input at the bottom of the screen with cancel and confirm; either closes it, confirm hands on the text. */
public class BottomEditDialog extends Dialog {
    private final EditText editText;
    /**
     * Null until setOnClickListener is called; until then a click only closes the dialog.
     */
    private OnDialogClickListener listener;

    public BottomEditDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.arms_dialog_bottom_edit_ui);
        // Full width and content height, with BOTTOM gravity below, pin the dialog to the bottom
        // edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        editText = findViewById(R.id.bottom_edit_content);
        findViewById(R.id.bottom_edit_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        findViewById(R.id.bottom_edit_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The text is read after dismiss(), from the same EditText, so it still holds what
                // was typed.
                listener.onConfirmClick(this, editText.getText().toString());
            }
        });
    }

    /**
     * Replaces any earlier listener and returns this, so it can be chained after the constructor.
     */
    public BottomEditDialog setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void onConfirmClick(BottomEditDialog dialog, String content);

        void onCancelClick();
    }
}
