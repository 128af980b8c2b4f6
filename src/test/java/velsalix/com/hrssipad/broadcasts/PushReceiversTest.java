/*
 * JPushReceiver is fed Intents directly through onReceive, with the payload as a JSON string under
 * JPush's EXTRA key. Its effects are read from three places: the tags this test hears through its
 * @Subscriber methods, the MediaPlayer last created, and the activities and services that
 * Robolectric records as started. Further tests cover the push event receiver, the push service
 * declaration, the PDA scanner broadcast and logout.
 */
package velsalix.com.hrssipad.broadcasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.services.PushService;
import velsalix.com.hrssipad.utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> events = new ArrayList<>();
    /**
     * Whichever MediaPlayer was created last, as kept by the create listener; the sound assertions
     * read its shadow.
     */
    private MediaPlayer player;

    @Subscriber(tag = "newHomeFragment")
    public void onHomeRefresh(String what) {
        events.add("newHomeFragment:" + what);
    }

    @Subscriber(tag = "jpushEvent")
    public void onJpush(velsalix.com.hrssipad.model.entity.UserEntity user) {
        events.add("jpushEvent");
    }

    @Subscriber(tag = "h5Update")
    public void onH5Update(velsalix.com.hrssipad.model.entity.JPushUpdateEntity update) {
        events.add("h5Update");
    }

    @Subscriber(tag = "appUpdate")
    public void onAppUpdate(Boolean update) {
        events.add("appUpdate");
    }

    @Subscriber(tag = "xmgScannerCode")
    public void onScannerCode(String code) {
        events.add("xmgScannerCode:" + code);
    }

    @Before
    public void setUp() {
        com.jess.arms.c.j_2.a().a(this);
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        // ShadowMediaPlayer needs media info for every data source a player is given; each sound
        // gets a 100 ms duration and no preparation delay.
        for (int raw : new int[]{R.raw.newmessage3, R.raw.msg_2}) {
            ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    private DataSource sound(int raw) {
        // Builds the android.resource URI from the raw resource id, the same form the assertions
        // compare the player's data source with.
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + raw));
    }

    @After
    public void tearDown() {
        com.jess.arms.c.j_2.a().b(this);
    }

    private void push(String action, String extras) {
        Intent intent = new Intent(action).putExtra("cn.jpush.android.EXTRA", extras);
        // onReceive is called directly, so delivery is synchronous and no looper run is needed.
        new JPushReceiver().onReceive(app, intent);
    }

    /** 13.1: a notification with sound on refreshes the home page and plays the sound of its type; sound off does nothing. */
    @Test
    public void notificationPlaysTypeSound() {
        SpUtils.getInstance().setAudioOpen(true);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"3\",\"data\":\"{}\"}");
        // Exact order: the home refresh with onResumeActivity first, then jpushEvent.
        assertEquals("[newHomeFragment:onResumeActivity, jpushEvent]", events.toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // Type 3 selects the newmessage3 sound.
        assertEquals(sound(R.raw.newmessage3), shadowOf(player).getDataSource());

        events.clear();
        SpUtils.getInstance().setAudioOpen(false);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"MSG_2\",\"data\":\"{}\"}");
        assertTrue(events.isEmpty());
        // The player still holds the first sound, so with audio off no player was given the msg_2
        // sound.
        assertEquals(sound(R.raw.newmessage3), shadowOf(player).getDataSource());
    }

    /** 13.2: update pushes raise the H5 update flag and event, or the app update event for a newer version. */
    @Test
    public void updatePushesRaiseUpdates() {
        SpUtils.getInstance().setAudioOpen(true);
        // The data field is itself a JSON string, hence the doubly escaped quotes.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"MSG_2\",\"data\":\"{\\\"H5UPDATE\\\":true,\\\"H5Version\\\":3}\"}");
        assertTrue(JPushReceiver.h5UpdateFlag);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"MSG_2\",\"data\":\"{\\\"APPUPDATE\\\":true,\\\"appVersion\\\":999}\"}");
        // The app update push lowers the flag that the H5 push raised.
        assertFalse(JPushReceiver.h5UpdateFlag);
        // Each update event is heard exactly once, compared as the string 1,1.
        assertEquals(Collections.frequency(events, "h5Update") + "," + Collections.frequency(events, "appUpdate"), "1,1");
    }

    /** 13.3: tapping a notification opens the app's launcher screen. */
    @Test
    public void openedNotificationLaunchesApp() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = app.getPackageName();
        launcher.activityInfo.name = "velsalix.com.hrssipad.Launcher";
        // Registers the launcher lookup with the shadow package manager, so a query for this
        // package's launcher resolves to the given class name.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), launcher);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("velsalix.com.hrssipad.Launcher", started.getComponent().getClassName());
        // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** 13.4: a custom message is only read; every push broadcast starts the push SDK's service. */
    @Test
    public void customMessageStartsPushService() {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "hello").putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        new JPushReceiver().onReceive(app, intent);
        // The service started is the JPush SDK's own PushService class, not the app's
        // services.PushService.
        assertEquals(new ComponentName(app, cn.jpush.android.service.PushService.class),
                shadowOf(app).getNextStartedService().getComponent());
        // The custom message posts no event that this test hears.
        assertTrue(events.isEmpty());
    }

    /** 13.5: alias, tag and connection results are taken without effect, an error code included. */
    @Test
    public void aliasAndTagResultsAreTaken() {
        JPushEventReceiver receiver = new JPushEventReceiver();
        receiver.a(app, new JPushMessage("u1", null, null, false, 0, 1));
        receiver.b(app, new JPushMessage(null, null, "t", true, 0, 2));
        receiver.d(app, new JPushMessage(null, Collections.singleton("t1"), null, false, 6002, 3));
        receiver.a(app, true);
        // The receiver calls must not throw, and JPushInterface.b(app) must still give an empty
        // string afterwards.
        assertEquals("", JPushInterface.b(app));
    }

    /** 13.6: the app's push service is declared and starts. */
    @Test
    public void pushServiceStarts() {
        assertTrue(Robolectric.buildService(PushService.class).create().get() instanceof cn.jpush.android.service.c_2);
        // Exactly one service in the manifest resolves for an explicit Intent to PushService.
        assertEquals(1, app.getPackageManager().queryIntentServices(new Intent(app, PushService.class), 0).size());
    }

    /** 12.14: the PDA scanner's broadcast reaches the manifest receiver, which posts the code for the web page. */
    @Test
    public void pdaScanPostsCode() {
        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "M001"));
        // sendBroadcast queues delivery on the main looper, so the looper is idled before the
        // check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[xmgScannerCode:M001]", events.toString());
    }

    /** 13.7: logging out drops the push alias and the token. */
    @Test
    public void logoutUnbindsAlias() {
        cn.jpush.android.api.d_2.b(app, 1, "13800000000");
        SpUtils.getInstance().setToken("t");
        SpUtils.getInstance().clearLogin();
        // clearLogin must clear both: the alias bound above reads back null and the token reads
        // back empty.
        assertNull(JPushInterface.alias());
        assertEquals("", SpUtils.getInstance().getToken());
    }
}
