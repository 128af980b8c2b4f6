/*
 * Builds a reusable two-button message dialog from layout_public_dialog, in a full-width,
 * content-height window centered on screen. Its body is either a title/content/image block or a
 * checkbox block. Each setter for title, content or image first switches to the content block,
 * then shows and fills its view, so callers configure the dialog through setters before show().
 * Button clicks go to one PublicDialogListener, which must be set before a button is tapped
 * because onClick calls it unchecked. Nothing here dismisses the dialog.
 */
package com.jess.arms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.R;
import com.jess.arms.util.ArmsUtils;

public class PublicDialog extends Dialog implements View.OnClickListener {
    /**
     * toggleContentLayout keeps contentLayout and checkBoxLayout mutually exclusive, so once it
     * has run exactly one of them is VISIBLE.
     */
    private LinearLayout  contentLayout,checkBoxLayout;
    private TextView titleView, contentView,checkBoxContentView, leftButton, rightButton;
    private ImageView imageView;
    private CheckBox checkBox;
    private View buttonLine;
    private PublicDialogListener listener;

    public PublicDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        //将布局设置给Dialog
        initDialog(context);
    }

    private void initDialog(Context context) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.layout_public_dialog,null);
        setContentView(view);
        initViews(view);
        //获取Dialog窗口
        Window dialogWindow=getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams layoutParams=dialogWindow.getAttributes();
        //设置窗体宽度为充满全屏
        layoutParams.width= FrameLayout.LayoutParams.MATCH_PARENT;
        //设置窗体高度为包裹内容
        layoutParams.height= FrameLayout.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(false);
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
    }

    private void toggleContentLayout(boolean isContentLayout){
        if (isContentLayout){
            contentLayout.setVisibility(View.VISIBLE);
            checkBoxLayout.setVisibility(View.GONE);
        }else{
            contentLayout.setVisibility(View.GONE);
            checkBoxLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument resolves here and fills the
     * in-layout title view, not the window title. It also forces the title visible again after an
     * earlier setTitleVisible(false).
     */
    public void setTitle(String title) {
        toggleContentLayout(true);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    public void setTitleVisible(boolean isShow) {
        toggleContentLayout(true);
        if (isShow) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        toggleContentLayout(true);
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);
    }

    public void setImage(int resource) {
        toggleContentLayout(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(resource);
    }

    /**
     * When isShow is false, only the left button and the divider line are hidden. The right button
     * is set VISIBLE in both branches, so at least one button always remains.
     */
    public void setButtonsVisible(boolean isShow) {
        if (isShow) {
            leftButton.setVisibility(View.VISIBLE);
            buttonLine.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked separately. The left callback gets no arguments, while the right
        // one receives this dialog, so only the right handler can dismiss it through its
        // parameter.
        if (v.getId() == R.id.public_dialog_btnLeft) {
            listener.onLeftClick();
        }

        if (v.getId() == R.id.public_dialog_btnRight) {
            listener.onRightClick(this);
        }
    }

    /**
     * textColor is a color resource id resolved through ArmsUtils.getColor2, not an ARGB value.
     * The bold sans-serif typeface is reapplied on every call, and setRightButton follows the same
     * rules.
     */
    public void setLeftButton(String text, int textColor) {
        leftButton.setText(text);
        leftButton.setTextColor(ArmsUtils.getColor2(getContext(),textColor));
        Typeface typeface = Typeface.create("sans-serif",Typeface.BOLD);
        leftButton.setTypeface(typeface);
    }

    public void setRightButton(String text, int textColor) {
        rightButton.setText(text);
        rightButton.setTextColor(ArmsUtils.getColor2(getContext(),textColor));
        Typeface typeface = Typeface.create("sans-serif",Typeface.BOLD);
        rightButton.setTypeface(typeface);
    }

    /**
     * Looks up each child in the inflated root that is passed in, and wires only the two buttons
     * to onClick.
     */
    private void initViews(View view) {
        contentLayout=(LinearLayout) view.findViewById(R.id.public_dialog_contentLL);
        titleView = (TextView) view.findViewById(R.id.public_dialog_title);
        contentView = (TextView) view.findViewById(R.id.public_dialog_content);
        imageView = (ImageView) view.findViewById(R.id.public_dialog_image);
        checkBoxLayout=(LinearLayout) view.findViewById(R.id.public_dialog_cbLL);
        checkBoxContentView = (TextView) view.findViewById(R.id.public_dialog_cbContent);
        checkBox = (CheckBox) view.findViewById(R.id.public_dialog_checkbox);
        leftButton = (TextView) view.findViewById(R.id.public_dialog_btnLeft);
        buttonLine = (View) view.findViewById(R.id.public_dialog_btnLine);
        rightButton = (TextView) view.findViewById(R.id.public_dialog_btnRight);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Picks the window type by API level: TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT
     * below it, and TYPE_APPLICATION when false. Overlay types need the overlay permission
     * granted. Call this before show(), since the type applies when the window is added.
     */
    public void setSystemAlert(boolean systemAlert){
        Window window = getWindow();
        if (systemAlert){
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                window.setType((WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
            } else {
                window.setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
            }
        }else{
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        }
    }

    /**
     * Returns this for chaining and replaces any previous listener.
     */
    public PublicDialog setListener(PublicDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * PublicDialog Listener
     */
    public interface PublicDialogListener {
        void onLeftClick();

        void onRightClick(PublicDialog dialog);
    }
}
