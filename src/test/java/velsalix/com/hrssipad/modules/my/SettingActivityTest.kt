/*
 * Robolectric tests that drive the settings screen against a stub server that is logged in before
 * the screen opens. Each test opens the screen through open(), clicks rows by view id, and then
 * checks the result in SpUtils preferences, toasts, the latest dialog, files in the app's cache
 * directory, and the queue of activities started on the application. Checks that depend on the
 * server or on a logout finishing are polled through MyScreens.waitUntil instead of being asserted
 * at once. The server is stopped after every test.
 */
package velsalix.com.hrssipad.modules.my

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.gson.JsonObject
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.SettingActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import velsalix.com.hrssipad.nfc.SetNfcAct
import velsalix.com.hrssipad.stubserver.Store
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File

/** Jobs 11.7-11.13: the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * The application gives the cache directory the tests write into and the queue that started()
     * reads from.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, already logged
     * in before any screen opens.
     */
    private val server: StubServer = MyScreens.server().also { MyScreens.login(it) }

    @After
    fun stop() = server.stop()

    /**
     * setup() takes the activity through create, start and resume, so its views are filled in when
     * it returns.
     */
    private fun open(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * performClick runs the row's listener synchronously, and its boolean result is ignored.
     */
    private fun SettingActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Each call removes one intent from the application's queue and returns null once the queue is
     * empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** After a logout: token and login flag cleared, the login screen next. */
    private fun assertLoggedOut() {
        // The condition is polled, so a token that is cleared some time after the click returns
        // still passes.
        MyScreens.waitUntil { SpUtils.getInstance().getToken().isEmpty() }
        // The default is true, so a login flag that is missing fails the check just as one left
        // set would.
        assertFalse(SpUtils.getInstance().getBoolean("isLogin", true))
        var intent = started()
        // Intents queued before the login screen are skipped. If the queue runs out, intent is
        // null and the next assert fails.
        while (intent != null && intent.component?.className != LoginActivity::class.java.name) intent = started()
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
    }

    /** 11.7 */
    @Test
    fun showsVersionAndCacheSize() {
        // 1536 bytes divided by 1024 gives 1.50, which is why the cache row must read "1.50KB".
        File(app.cacheDir, "c.bin").writeBytes(ByteArray(1536))
        val activity = open()
        assertEquals("当前版本：2.7.5", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("1.50KB", activity.findViewById<TextView>(R.id.tv_cache).text.toString())
    }

    /** 11.8 */
    @Test
    fun clearCacheEmptiesTheCachesAndLogsOut() {
        val cached = File(app.cacheDir, "c.bin").apply { writeBytes(ByteArray(10)) }
        val activity = open()
        activity.click(R.id.ll_clear_cache)
        // The confirm dialog is the latest one shown. Its right button confirms the clearing.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.public_dialog_btnRight).performClick()
        // The file is checked right after the confirm, but the logout that follows is waited for
        // inside assertLoggedOut.
        assertFalse(cached.exists())
        assertTrue(ShadowToast.showedToast("清除缓存成功"))
        assertLoggedOut()
    }

    /** 11.9: the server's version is the app's own: "当前已是最新版本", and the user stays signed in */
    @Test
    fun updateCheckFindsTheAppCurrent() {
        open().click(R.id.ll_check_update)
        // The toast is waited for because the version check goes through the stub server.
        MyScreens.waitUntil { ShadowToast.showedToast("当前已是最新版本") }
        assertFalse(SpUtils.getInstance().getToken().isEmpty())
    }

    /** 11.9 with no version entry on the server: "未检测到新版本", and the cache and sign-in stay */
    @Test
    fun updateCheckWithoutAnEntryKeepsTheUserSignedIn() {
        // The store's private seed object is read by reflection. Emptying its versions array
        // changes the live data the server answers from, so the check finds no entry.
        val versions = (Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server.store) as JsonObject)
            .getAsJsonArray("versions")
        // Elements are removed from the front until the array is empty, because the array is
        // cleared in place.
        while (versions.size() > 0) versions.remove(0)
        // The file is written before the check so the test can prove the check leaves the cache
        // alone.
        val cached = File(app.cacheDir, "c.bin").apply { writeBytes(ByteArray(10)) }
        open().click(R.id.ll_check_update)
        MyScreens.waitUntil { ShadowToast.showedToast("未检测到新版本") }
        assertTrue(cached.exists())
        assertFalse(SpUtils.getInstance().getToken().isEmpty())
    }

    /** 11.10, online and after an offline login (no server call) */
    @Test
    fun logoutGoesBackToLogin() {
        open().click(R.id.bt_logout)
        assertLoggedOut()

        // The offline-login flag is set and the server is stopped, so this second logout has to
        // finish without any server reply.
        SpUtils.getInstance().putBoolean("isOfflineLogin", true)
        server.stop()
        open().click(R.id.bt_logout)
        // Only the offline flag is checked here, not the token, and the same search for the login
        // screen follows.
        assertFalse(SpUtils.getInstance().getBoolean("isOfflineLogin", true))
        var intent = started()
        while (intent != null && intent.component?.className != LoginActivity::class.java.name) intent = started()
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
    }

    /** 11.11 */
    @Test
    fun togglesStoreSoundAndCameraFlip() {
        // Sound is stored as on before the screen opens, so the switch must start checked.
        SpUtils.getInstance().setAudioOpen(true)
        val activity = open()
        assertTrue(activity.findViewById<CompoundButton>(R.id.msg_switch_btn).isChecked)
        activity.click(R.id.msg_switch_btn)
        assertFalse(SpUtils.getInstance().getAudioOpen())
        // Each click on the flip switch toggles the stored value: 0 to 1, then 1 back to 0.
        activity.click(R.id.camera_filp_sb)
        assertEquals(1, SpUtils.getInstance().getWaterCameraFlip())
        activity.click(R.id.camera_filp_sb)
        assertEquals(0, SpUtils.getInstance().getWaterCameraFlip())
    }

    /** 11.12 */
    @Test
    fun shortcutsOpenTheirScreens() {
        val activity = open()
        activity.click(R.id.ll_project_orientation)
        // Each click must start an activity, because !! fails on an empty queue.
        started()!!.let {
            assertEquals(MzWebActivity::class.java.name, it.component!!.className)
            // The extra is the bare path. MzWebActivity adds the web host to it.
            assertEquals("/projectPositionList", it.getStringExtra("url"))
        }
        activity.click(R.id.ll_watermark_camera)
        assertEquals(NewOfflineCacheActivity::class.java.name, started()!!.component!!.className)
        activity.click(R.id.ll_check_yf_offline)
        assertEquals(YfTransportAct::class.java.name, started()!!.component!!.className)
        activity.click(R.id.ll_set_nfc)
        assertEquals(SetNfcAct::class.java.name, started()!!.component!!.className)
    }

    /** 6.1: the app's own upkeep order, inserted here, is listed offline. */
    @Test
    fun insertedUpkeepOrderIsListedOffline() {
        val activity = open()
        // This row puts the upkeep order into the offline cache before the watermark row opens the
        // list.
        activity.click(R.id.work_order_ll)
        activity.click(R.id.ll_watermark_camera)
        // The intent that was started is passed in, so the list screen is built with the same
        // extras the settings screen sent.
        val list = Robolectric.buildActivity(NewOfflineCacheActivity::class.java, started()).setup().get()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // Without a measure and layout pass, RecyclerView creates no child views and getChildAt(0)
        // would be null.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals("空调季度保养", list.getChildAt(0).findViewById<TextView>(R.id.tv_pl_name).text.toString())
    }

    /** 11.13 */
    @Test
    fun vendorAndTestRows() {
        val activity = open()
        activity.click(R.id.test_ll)
        // The test row starts a vendor's startup-manager screen, named by its full class name.
        assertEquals("com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", started()!!.component!!.className)
        val db = DbUtil.getInstance(activity)
        activity.click(R.id.test_2_ll)
        // The second test row must leave DbUtil handing out a different instance from the one
        // taken before the click.
        assertNotSame(db, DbUtil.getInstance(activity))
        activity.click(R.id.ll_app_check)
        // The app-check row starts no activity at all.
        assertNull(started())
    }
}
