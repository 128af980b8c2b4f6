/*
 * A test screen whose buttons each try out one feature, such as opening other screens, showing a
 * dialog, requesting permissions, posting a notification, and starting or stopping RFID reading.
 * An image meanwhile rotates without end. Two pieces of state last across clicks. rfidReader is
 * created on the start button and released and nulled on the stop button or in onDestroy.
 * notificationManager is set by buildNotification before the notification button uses it.
 */
package velsalix.com.hrssipad.test;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.e_2;
import com.jess.arms.util.j_2;
import com.jess.arms.util.l;
import com.bravalor.lib_sp.base.AppContext;
import com.bravalor.lib_sp.base.UserSpUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.Nullable;

import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.app.MzApplication;
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity;
import velsalix.com.hrssipad.modules.main.mvp.MainActivity;
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.HomeAct;
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity;
import velsalix.com.hrssipad.rfid.RfidReader;
import velsalix.com.hrssipad.widget.WordRestDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TestAct extends d_2 {

    /**
     * Null until buildNotification runs. The notification button calls that first, so its two
     * lines must stay in this order.
     */
    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;

    /**
     * 获取权限演示
     */

    public void requestPermissions() {
        // 权限请求，参数为权限，请根据自己需要填写
        l.a(new l.b() {
            // requestPermissions passes l.a this listener, an RxPermissions bound to this screen,
            // an error handler with an empty response listener, and three permissions. Each
            // listener method hands j_2.a a label naming its outcome. The two that receive a list
            // add the rejected permissions, converted by e_2().a.
            @Override
            public void a() {
                j_2.a("onRequestPermissionSuccess");
            }

            @Override
            public void b(List<String> rejectPermissions) {
                j_2.a("onRequestPermissionFailure" + new e_2().a(rejectPermissions));
            }

            @Override
            public void a(List<String> rejectPermissions) {
                j_2.a("onRequestPermissionFailureWithAskNeverAgain" + new e_2().a(rejectPermissions));
            }

        }, new RxPermissions(this), RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {
        }).build(), Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // MzApplication.init() runs before super.onCreate, and AppContext.initContext runs after
        // setContentView; both finish before any button handler can fire.
        MzApplication.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        AppContext.initContext(this);
        // 设备保养详情
        findViewById(R.id.btnDeviceDetails).setOnClickListener(v->{
            // Opens device details with a fixed id string.
            HomeAct
                    .startDeviceDetails(this,
                    "111056686416928768081117193830034");

        });

        // 显示对话框
        findViewById(R.id.btnShowDialog).setOnClickListener(v->{
            WordRestDialog dialog = new WordRestDialog(this);
            dialog.show();
        });
        // 测试
        findViewById(R.id.btnTest).setOnClickListener(v->{
            new UserSpUtils().saveTestValue();
        });
        // 测试打印票据
        findViewById(R.id.btnTestPrintTicket).setOnClickListener(v->{
        });
        // 请求权限
        findViewById(R.id.btnTestNotifPermission).setOnClickListener(v->{
            requestPermissions();
        }) ;
        // 状态栏显示通知
        findViewById(R.id.btnShowPushNotif).setOnClickListener(v->{
            Notification notification = buildNotification("title", "content");
            // Posting again with the same id, 1124, replaces the earlier notification instead of
            // adding a second one.
            notificationManager.notify(1124, notification);
        });
        // 扫描电子标签
        TextView tvPullStatus = findViewById(R.id.tvScanRfid);
        findViewById(R.id.btnStartPull).setOnClickListener(v->{
            tvPullStatus.setText("正在扫描中");
            // 工作中无需再次初始化
            if (null == rfidReader) {
                // Built only when no reader is held, so a second start press while reading reuses
                // the existing reader and its single callback.
                rfidReader = new RfidReader();
                rfidReader.setCallback(new RfidScanListener(this));
            }
            rfidReader.startReading();
            // 注册按键广播接收器
            rfidReader.registerKeyReceiver(this);
        });
        // 停止拉取
        findViewById(R.id.btnStopPull).setOnClickListener(v->{
            tvPullStatus.setText("空闲中");
            if (rfidReader == null) {
                return;
            }
            rfidReader.stopReading();
            // 注销按键广播接收器
            rfidReader.unregisterKeyReceiver(this);
            // Clearing the field lets the next start press build a fresh reader. Pressing stop
            // with no reader held only resets the label.
            rfidReader = null;
        });

        // 手机型号查看
        findViewById(R.id.btnShowDeviceModel).setOnClickListener(v->{
            j_2.a("TestAct", String.format("model===>%s, manufacturer===>%s", Build.MODEL, Build.MANUFACTURER));
        });

        findViewById(R.id.btnSettingActivity).setOnClickListener(v-> {
            startActivity(new Intent(this, SettingActivity.class));
        });

        findViewById(R.id.btnLoginActivity).setOnClickListener(v->{
            startActivity(new Intent(this, LoginActivity.class));
        });

        // 旋转动画
        AppCompatImageView image = findViewById(R.id.imageTest);
        // Rotates from 0 to 360 degrees over 3000 ms with a linear interpolator and repeats
        // without end, a steady 120 degrees per second.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(image, "rotation", 0f, 360f);
        rotationAnim.setDuration(3000);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatCount(Animation.INFINITE);
        rotationAnim.start();

    }
    // 这里是默认的rfid
    RfidReader rfidReader;

    @Override
    protected void onDestroy() {
        // Stops reading and drops the key receiver if the screen closes while a reader is still
        // held.
        if (rfidReader != null) {
            rfidReader.stopReading();
            rfidReader.unregisterKeyReceiver(this);
            rfidReader = null;
        }
        super.onDestroy();
    }

    /**
     * 构建通知
     *
     * @param title   标题
     * @param content 内容
     * @return 通知
     */

    private Notification buildNotification(String title, String content) {
        // Sets notificationManager as a side effect. On API 26 and up it creates channel 1001 with
        // high importance and public lock-screen visibility, and the builder is made for that same
        // channel id. Below API 26 the builder has no channel.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1001";
            notificationChannel = new NotificationChannel(channelId, "Service", NotificationManager.IMPORTANCE_HIGH);
            // 创建一个通知时是否显示此通道，以及此通道中的通知如何出现在锁定屏幕上
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification.Builder builder = new Notification.Builder(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "1001");
        }
        // setAutoCancel(false) keeps the notification after the user taps it.
        builder.setAutoCancel(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content);
        // 点击跳转
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping opens MainActivity. With request code 0 and FLAG_UPDATE_CURRENT, a later call
        // gets the same pending intent back with its extras updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            return builder.build();
        } else {
            return null;
        }
    }

}
