/*
 * Two-button confirm dialog set up through chainable setters after construction. The constructor
 * finds the title, message and both buttons and gives each button a handler that dismisses first,
 * then calls the single listener.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.R;

/**
 * Confirm dialog: optional title, a message, a cancel and a confirm button. Either button closes it, then tells the
 * listener (onConfirmClick gets the dialog).
 */
public class CommonDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    /**
     * May stay null; a click then only closes the dialog.
     */
    private OnClickListener listener;

    public CommonDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.arms_dialog_common_ui);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = findViewById(R.id.common_dialog_title);
        messageView = findViewById(R.id.common_dialog_message);
        negativeButton = findViewById(R.id.common_dialog_negative);
        positiveButton = findViewById(R.id.common_dialog_positive);
        negativeButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The listener receives this dialog after it has already been dismissed.
                listener.onConfirmClick(this);
            }
        });
    }

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        // Also forces the title visible, and no setter hides it again, so an empty string still
        // leaves the view showing.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Only the label changes; the handler set in the constructor stays.
     */
    public CommonDialog setPositiveButton(String text) {
        positiveButton.setText(text);
        return this;
    }

    public CommonDialog setNegativeButton(String text) {
        negativeButton.setText(text);
        return this;
    }

    public CommonDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onConfirmClick(CommonDialog dialog);

        void onCancelClick();
    }
}
