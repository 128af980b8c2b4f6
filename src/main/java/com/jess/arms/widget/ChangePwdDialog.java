/*
 * A centred, full-width dialog with a title, a confirm button and an optional dismiss button
 * separated by a line. Clicks on either button are forwarded to the OnClickListener. Neither
 * button closes the dialog by itself, so the listener decides whether to dismiss. The view fields
 * are bound in init, so the setters below need a constructor that runs it.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jess.arms.R;

/**
 * 修改密码对话框。
 */
public class ChangePwdDialog extends Dialog implements View.OnClickListener {

    private TextView mTvConfirm;
    private TextView mTvTitle;
    private TextView mTvDismiss;
    private OnClickListener mOnClickListener;
    private String mTitle;
    private View mViewLine;

    public ChangePwdDialog(Context context, String title) {
        super(context, R.style.ActionSheetDialogStyle);
        // The title must be set before init runs, because init is what copies it into the title
        // view. The other constructors keep the layout's own title text.
        mTitle = title;
        this.init(context);
    }

    public ChangePwdDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.init(context);

    }

    public ChangePwdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.init(context);
    }

    protected ChangePwdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Unlike the other constructors, this one does not call init. The view fields stay null,
        // so the setters and setDismiss can't be used on a dialog built this way.
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chang_pwd_dialog, null);
        this.setContentView(view);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        mViewLine = (View) view.findViewById(R.id.pwd_line);

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        mTvConfirm.setOnClickListener(this);
        mTvDismiss.setOnClickListener(this);

        Window window = this.getWindow();
        // The gravity and size must be written back with setAttributes to take effect. params only
        // holds a copy of the window's attributes until then.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only touches outside the dialog are blocked. The back key still cancels it, because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // The two ids are different, so at most one of the two callbacks runs for a single click.
        // Nothing happens while no listener is set.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (mOnClickListener != null) {
                // The dialog is passed along so the listener can dismiss it or read from it.
                mOnClickListener.onConfirmClick(this);
            }
        }
        if (id == R.id.tv_dismiss) {
            if (mOnClickListener != null) {
                mOnClickListener.onDisMissDialog();
            }
        }
    }

    /**
     * Hides or shows the dismiss button together with its divider line, so no stray separator is
     * left next to the confirm button.
     */
    public void setDismiss(boolean dismiss) {
        if (dismiss) {
            mTvDismiss.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            mTvDismiss.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so it can be chained with setPositiveButton and setTitle.
     */
    public ChangePwdDialog setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
        return this;
    }

    public ChangePwdDialog setPositiveButton(String text) {
        mTvConfirm.setText(text);
        return this;
    }

    /**
     * Does the same as setTitle but returns nothing. Null or empty titles leave the current text
     * unchanged.
     */
    public void setSetTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    /**
     * This String overload is picked over Dialog.setTitle(CharSequence) for String arguments. It
     * writes to the layout's title view, not the window title.
     */
    public ChangePwdDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public void setmTvConfirm(String string) {
        if (!TextUtils.isEmpty(string)) {
            // Like setPositiveButton, but it skips null or empty text. setPositiveButton would
            // blank the button instead.
            mTvConfirm.setText(string);
        }
    }

    /**
     * Called from onClick. onConfirmClick receives the dialog, while onDisMissDialog gets no
     * arguments.
     */
    public interface OnClickListener {
        void onConfirmClick(ChangePwdDialog dialog);

        void onDisMissDialog();
    }
}
