/*
 * Shows a full-screen, centered install prompt inflated from layout_new_updata_dialog and reports
 * taps on its install button to one listener. The constructor inflates the layout, binds the
 * button with this dialog as its click handler, then sizes the window. setListener must have been
 * called before the button is tapped, because onClick calls the listener without checking it. The
 * listener receives the dialog itself, so it can dismiss it.
 */
package com.jess.arms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jess.arms.R;

public class InstallApkDialog extends Dialog implements View.OnClickListener {
     private LinearLayout installButton;

    private OnInstallListener listener;

    public InstallApkDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        //将布局设置给Dialog
        initDialog(context);

    }

    private void initDialog(Context context) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.layout_new_updata_dialog,null);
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
        //设置窗体高度为充满全屏
        layoutParams.height=FrameLayout.LayoutParams.MATCH_PARENT;

        // Taps outside the window do not dismiss it. setCancelable is not called here, so the
        // Dialog otherwise keeps its default cancel behaviour.
        setCanceledOnTouchOutside(false);
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.install_apk_btn) {
            listener.onInstall(this);
        }
    }

    private void initViews(View view) {
        installButton=(LinearLayout) view.findViewById(R.id.install_apk_btn);

        installButton.setOnClickListener(this);
    }


    /**
     * Returns this so the call can be chained, e.g. new
     * InstallApkDialog(ctx).setListener(l).show().
     */
    public InstallApkDialog setListener(OnInstallListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * InstallApk Dialog Listener
     */
    public interface OnInstallListener {
        void onInstall(InstallApkDialog dialog);
    }
}
