/*
 * Handles push broadcasts by dispatching on the intent action, after first starting PushService
 * for every broadcast. A received notification goes to playNotificationSound. That method checks
 * the audio setting, sends several tagged events through com.jess.arms.c.j_2.a().a and parses the
 * EXTRA JSON. From the JSON it may update the static h5UpdateFlag and send update events, then
 * plays a raw sound resource chosen by the "type" value through the MediaPlayer from
 * Lock.getInstance(). An opened notification starts the app's launcher activity. extractExtras
 * copies intent extras into a map, skipping the keys in ignoredExtraKeys.
 */
package velsalix.com.hrssipad.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import com.jess.arms.util.b;
import com.jess.arms.util.d_2;
import com.jess.arms.util.g_2;
import com.jess.arms.util.i_2;
import com.jess.arms.util.j_2;

import j.log.a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.JPushUpdateEntity;
import velsalix.com.hrssipad.model.entity.UserEntity;
import velsalix.com.hrssipad.utils.SpUtils;
import velsalix.com.hrssipad.utils.jpush.Lock;

import org.json.JSONObject;

/**
 * 接收推送的类
 *
 */
public class JPushReceiver extends BroadcastReceiver {
    // 推送消息和资源id的map集合
    private static Map<String, Integer> messageResIds = new HashMap<>();

    static {
        // Each key MSG_n maps to R.raw.msg_n, for n from 1 to 14. Only playNotificationSound reads
        // this map, and only for type values its explicit branches do not match; for example, type
        // "MSG_3" plays R.raw.msg_3.
        messageResIds.put("MSG_1", R.raw.msg_1);
        messageResIds.put("MSG_2", R.raw.msg_2);
        messageResIds.put("MSG_3", R.raw.msg_3);
        messageResIds.put("MSG_4", R.raw.msg_4);
        messageResIds.put("MSG_5", R.raw.msg_5);
        messageResIds.put("MSG_6", R.raw.msg_6);
        messageResIds.put("MSG_7", R.raw.msg_7);
        messageResIds.put("MSG_8", R.raw.msg_8);
        messageResIds.put("MSG_9", R.raw.msg_9);
        messageResIds.put("MSG_10", R.raw.msg_10);
        messageResIds.put("MSG_11", R.raw.msg_11);
        messageResIds.put("MSG_12", R.raw.msg_12);
        messageResIds.put("MSG_13", R.raw.msg_13);
        messageResIds.put("MSG_14", R.raw.msg_14);
    }

    /**
     * 方法介绍: 播放提示音
     */
    private void playNotificationSound(Context context, Bundle bundle) {
        // The audio setting is checked before anything else. When it is off, none of the events
        // below are sent and h5UpdateFlag keeps its old value.
        if (!SpUtils.getInstance().getAudioOpen()) {
            return;
        }
        j_2.a("processCustomMessageMp3 ===> 调用了推送");
        // The "onResumeActivity" and "jpushEvent" calls run before the payload is parsed, so they
        // still happen when parsing fails.
        com.jess.arms.c.j_2.a().a("onResumeActivity", "newHomeFragment");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        com.jess.arms.c.j_2.a().a(new UserEntity(), "jpushEvent");
        try {
            // If "type" is missing, getString throws; the sound is skipped and control lands in
            // the outer catch.
            JSONObject jsonObject = new JSONObject(extras);
            i_2.a("SJZ", "extras===>：" + extras);
            // An empty object {} parses, but it skips both the update checks and the sound.
            if (jsonObject.length() > 0) {
                String typeValue = jsonObject.getString("type");
                // 解析推送的数据，修改h5的版本号
                try {
                    // Any failure while reading or converting "data" is swallowed here, so the
                    // sound below still plays for the given type.
                    String dataString = jsonObject.getString("data");
                    JPushUpdateEntity jPushUpdateEntity = d_2.a(dataString, JPushUpdateEntity.class);
                    // h5UpdateFlag takes the H5UPDATE value, true or false, from every payload
                    // whose data converts. The "h5Update" event is sent only when that value is
                    // true.
                    if ((h5UpdateFlag = jPushUpdateEntity.H5UPDATE)) {
                        com.jess.arms.c.j_2.a().a(jPushUpdateEntity, "h5Update");
                    }
                    // The "appUpdate" event needs APPUPDATE set and appVersion strictly greater
                    // than g_2.e(b.b()); an equal value sends nothing.
                    if (jPushUpdateEntity.APPUPDATE && jPushUpdateEntity.appVersion > g_2.e(b.b())) {
                        com.jess.arms.c.j_2.a().a(true, "appUpdate");
                    }
                    j_2.b("JPushReceiver", "H5UPDATE===" + h5UpdateFlag);
                } catch (Exception e) {
                }
                MediaPlayer mediaPlayer = Lock.getInstance();
                if ("1".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://"
                                    + context.getPackageName() + "/" + R.raw.newmessage));
                } else if ("2".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.newmessage2));
                } else  if ("3".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.newmessage3));
                } else if ("4".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.newmessage5));
                } else if ("5".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.newmessage5));
                } else if ("15".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/2131755029"));
                } else if ("16".equals(typeValue)) {
                    mediaPlayer.setDataSource(context,
                            Uri.parse("android.resource://" + context.getPackageName() + "/2131755028"));
                } else {
                    // Any type not matched above falls back to messageResIds. A type with no entry
                    // there puts the text "null" into the URI.
                    mediaPlayer.setDataSource(context, Uri.parse("android.resource://" +
                            context.getPackageName() + "/" + messageResIds.get(typeValue)));
                }
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception ex) {
            // Exceptions from JSON parsing, setDataSource, prepare or start all end here and are
            // passed to a.a.
            a.a(ex);
        }
    }

    private void handleMessageReceived(Intent intent) {
        String message = intent.getStringExtra("cn.jpush.android.MESSAGE");
        Map<String, Object> extras = this.extractExtras(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // PushService is started for every broadcast, whatever its action.
        Intent intent2 = new Intent(context, PushService.class);
        context.startService(intent2);
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        i_2.a("SJZ", "推送id：" + JPushInterface.b(context));
        i_2.a("SJZ", "action===：" + action);
        // Only four action strings are handled. Any other action does nothing beyond the service
        // start and the two i_2.a calls above.
        if (action.equals("cn.jpush.android.intent.REGISTRATION")) {
            String regId = intent.getStringExtra("cn.jpush.android.REGISTRATION_ID");
        } else if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) { // 收到自定义推送的消息
            this.handleMessageReceived(intent);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {// /收到系统带消息的推送
            // 播放提示音
            playNotificationSound(context, bundle);
        } else if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {// /用户点击通知栏上的消息
            this.launchAppFromNotification(context, intent);
        }

    }

    /**
     * 方法介绍: 用户点击消息的时候跳转的方法，这里先不跳转到详情页
     */
    private void launchAppFromNotification(Context context, Intent intent) {
        String title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"); // 消息标题
        String content = intent.getStringExtra("cn.jpush.android.ALERT"); // 消息内容
        Map<String, Object> extras = extractExtras(intent);
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and in
        // that case nothing is started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(
                context.getPackageName());
        if (null != launch) {
            launch.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
            // SINGLE_TOP reuses the launcher activity when it is already on top instead of
            // stacking another copy.
            launch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    /**
     * Extras under these keys are left out of the map that extractExtras builds.
     */
    private static final List<String> ignoredExtraKeys = Arrays.asList(
            "cn.jpush.android.TITLE",
            "cn.jpush.android.MESSAGE",
            "cn.jpush.android.APPKEY",
            "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
            "key_show_entity",
            "platform"
    );

    /**
     * Copies every remaining extra into a new map. The notification id is read as an int with 0 as
     * default, and every other value is read as a string, so a non-string value comes back null.
     * For example, extras MESSAGE, NOTIFICATION_ID=7 and EXTRA="{}" give {NOTIFICATION_ID=7,
     * EXTRA="{}"}.
     */
    private Map<String, Object> extractExtras(Intent intent) {
        Map<String, Object> map = new HashMap<>();
        Bundle extras = intent.getExtras();
        Set<String> keys = extras.keySet();
        for (String key : keys) {
            if (ignoredExtraKeys.contains(key)) {
                continue;
            }
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                map.put(key, intent.getIntExtra(key, 0));
            } else {
                map.put(key, intent.getStringExtra(key));
            }
        }
        return map;
    }

    /**
     * Being static, the last H5UPDATE value set in playNotificationSound stays readable by other
     * code in the process until the next converted payload replaces it.
     */
    public static boolean h5UpdateFlag = false;
}
