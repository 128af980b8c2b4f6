/*
 * Shows a centred, full-width dialog with a title, an action button and a close icon, carrying a
 * JPushUpdateEntity set from outside. The action button passes that entity to the UpdateCallback
 * without dismissing. setLoading switches the button between a busy, disabled label and an enabled
 * confirm label. Only the close icon dismisses, because back presses are turned off.
 */
package velsalix.com.hrssipad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import velsalix.com.hrssipad.model.entity.JPushUpdateEntity;

public class UpdateDialog2 extends Dialog {
    private UpdateCallback callback;

    Button actionButton;
    TextView titleView;
    ImageView closeIcon;
    private JPushUpdateEntity updateEntity;

    public UpdateDialog2(Context context) {
        super(context, 2131886080);
        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(2131492977,null);
        setContentView(view);
        actionButton = view.findViewById(2131296399);
        titleView = view.findViewById(2131297730);
        closeIcon = view.findViewById(2131296889);
        // Goes through the override below, which only defers to Dialog.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Width and height are applied through the window attributes after setContentView, so the
        // dialog spans the screen width and fits its content height.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Nothing happens when no callback is set. The entity passed is whatever setUpdateEntity
        // last stored, which may be null.
        actionButton.setOnClickListener(v -> {
            if(null != callback){
                callback.onConfirm(updateEntity);
            }
        });

        closeIcon.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * Chooses the window type. From API 26 (O) the application overlay type is used, older
     * releases use the system alert type, and false returns it to an ordinary application window.
     */
    public void setOverlay(boolean bool) {
        final Window win = getWindow();
        if (bool) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                win.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                win.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        } else {
            win.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        }
    }

    public void setLoading(boolean isLoading){
        if(isLoading){
            actionButton.setText("测速中...");
            actionButton.setEnabled(false);
        }else {
            actionButton.setText("确定");
            actionButton.setEnabled(true);
        }
    }

    public void setUpdateEntity(JPushUpdateEntity updateEntity){
        this.updateEntity = updateEntity;
    }

    public void setCallback(UpdateCallback callback){
        this.callback = callback;
    }

    public interface UpdateCallback{
        void onConfirm(JPushUpdateEntity updateEntity);
    }
}
