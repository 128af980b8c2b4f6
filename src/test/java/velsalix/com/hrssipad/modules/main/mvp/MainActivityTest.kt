/*
 * Robolectric tests of the signed-in main shell, MainActivity, against a StubServer. setUp resets
 * TestState, starts the server, points java_ip at it, grants runtime permissions and stores a
 * staff user with one catalogue entry. Each test then builds the activity with open() and changes
 * preferences, network state or the server's seed JSON. It drives the shell through EventBus
 * posts, clicks and new Intents. Results are read back from SpUtils, from Intents recorded by
 * TestState, from shown dialogs, from fragment visibility and from the events a registered Heard
 * captures. Data that the shell should use at start must be seeded, or the user signed in, before
 * open().
 */
package velsalix.com.hrssipad.modules.main.mvp

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Environment
import android.nfc.NfcAdapter
import android.view.View
import android.widget.RadioButton
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.model.entity.JPushUpdateEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.fragment.MzWebFragment
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.watercamera.data.WaterCameraSp
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity
import velsalix.com.hrssipad.newmodules.ability.mvp.AbilityActivity
import velsalix.com.hrssipad.stubserver.Store
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.MaxLoadUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog
import velsalix.com.hrssipad.widget.UpdateDialog2
import java.io.File
import java.util.zip.ZipFile

/** Jobs 3.1-3.14, 2.14 and 2.15: the main shell, signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: StubServer
    /**
     * sp and app are getters, so each use fetches the current SpUtils instance and application
     * instead of holding one.
     */
    private val sp get() = SpUtils.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Records what the shell posts to the pages. */
    class Heard {
        val events = mutableListOf<String>()
        @Subscriber(tag = "MyFragmentWebView") fun my(b: Boolean) { events.add("MyFragmentWebView") }
        @Subscriber(tag = "newMyFragment") fun myPage(s: String) { events.add("newMyFragment:$s") }
        @Subscriber(tag = "nfcGetId") fun nfc(id: String) { events.add("nfcGetId:$id") }
    }

    @Before
    fun setUp() {
        TestState.reset()
        server = StubServer.start(0)
        sp.putString("java_ip", server.baseUrl())
        // Grants these permissions through the shadow application, so any permission check the
        // shell makes finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)
        // Every test starts as a staff user with one catalogue entry; a test that needs another
        // user calls signIn again before open().
        signIn(staff = true, catalogue = 1)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the stub store's private seed JSON through reflection. Tests change it in place to
     * alter what the server answers from then on.
     */
    private fun seed(): JsonObject =
        Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server.store) as JsonObject

    /** A signed-in user whose NEW_CATALOGUE node has [catalogue] entries (none without it when 0). */
    private fun signIn(staff: Boolean, catalogue: Int) {
        // userType 1 marks staff and 2 marks anything else; t1 is the token that
        // withoutTokenBackToLogin later restores.
        sp.user = UserEntity().apply { token = "t1"; userId = "u1"; userType = if (staff) 1 else 2 }
        // Example: catalogue = 2 gives two children, c1 with /page1 and c2 with /page2, joined by
        // a comma; catalogue = 0 makes the range 1..0 empty.
        val children = (1..catalogue).joinToString(",") { """{"authCode":"c$it","authUrl":"/page$it","childAuthorityList":[]}""" }
        // The node starts with a comma so it can follow the WORKBENCH entry inside the result
        // array; with 0 it is empty and only WORKBENCH remains.
        val node = if (catalogue == 0) "" else """,{"authCode":"app.catalogue","childAuthorityList":[$children]}"""
        sp.putString("userAuthority", """{"result":[{"authCode":"WORKBENCH","childAuthorityList":[]}$node]}""")
    }

    /**
     * Holds the controller from the latest open() so a test can deliver a new Intent to that
     * activity; each open() replaces it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun open(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    /** Logs the staff user in on the server stand-in, as the login screen did before. */
    private fun serverLogin() {
        // The account id is encrypted with SM4Tools.encryptEcb before sending. The call runs
        // synchronously, and the response is closed unread because only the login recorded at the
        // server is needed.
        val body = """{"accountId":"${velsalix.com.hrssipad.utils.SM4Tools.encryptEcb("13800000000")}","password":"QWJjQDEyMzQ=","userType":1}"""
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "gateway/uac/api/user/appUserLogin")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build()).execute().close()
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private fun visible(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun fragmentShown(activity: MainActivity, tag: String): Boolean {
        // Idles the main looper first so pending fragment transactions are applied before isHidden
        // is read. The !! throws if no fragment has that tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.isHidden.not()
    }

    @Test
    fun withoutTokenBackToLogin() {   // 3.1
        // With an empty token, the shell starts LoginActivity and finishes itself.
        sp.token = ""
        val activity = open()
        TestState.waitForStart(LoginActivity::class.java)
        assertTrue(activity.isFinishing)

        sp.token = "t1"
        val shell = open()
        assertFalse(shell.isFinishing)
        // A shell that has a token keeps three tagged fragments in its fragment manager.
        assertEquals(3, shell.supportFragmentManager.fragments.count { it.tag != null })
        assertTrue(ShadowDialog.getShownDialogs().any { it is com.jess.arms.d.b && it.isShowing })   // overlay permission
    }

    @Test
    fun tabSetFollowsTheNetwork() {   // 3.2
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = shadowOf(manager)
        // Keeps the current network info so it can be restored later. A null active network makes
        // the shell show its offline tab set.
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val activity = open()
        assertTrue(!visible(activity, R.id.new_tab_home) && visible(activity, R.id.new_tab_offline_cache))
        assertTrue(fragmentShown(activity, "OfflineCacheFragment"))
        assertFalse(fragmentShown(activity, "MenusFragment"))

        network.setActiveNetworkInfo(online)
        // Once the network is restored, the getOfflineDate post switches the shell back to the
        // home tab and MenusFragment.
        EventBus.getDefault().post(true, "getOfflineDate")
        assertTrue(visible(activity, R.id.new_tab_home) && !visible(activity, R.id.new_tab_offline_cache))
        assertTrue(fragmentShown(activity, "MenusFragment"))
    }

    @Test
    fun myTabShowsTheMinePage() {   // 3.3
        val heard = Heard().also { EventBus.getDefault().register(it) }
        val activity = open()
        // Checking the radio button switches fragments and posts both events. containsAll ignores
        // their order and any other events recorded.
        activity.findViewById<RadioButton>(R.id.new_tab_my).isChecked = true
        assertTrue(fragmentShown(activity, "MyFragment"))
        assertFalse(fragmentShown(activity, "MenusFragment"))
        assertTrue(heard.events.containsAll(listOf("MyFragmentWebView", "newMyFragment:clickActivity")))
    }

    @Test
    fun plusForStaffOpensTheOnlyServiceOrTheServicesGrid() {   // 3.4
        val activity = open()
        activity.findViewById<View>(R.id.new_tab_plus).performClick()
        // With a single catalogue entry, the plus tab opens MzWebActivity on that entry's authUrl,
        // which signIn set to /page1.
        assertEquals("/page1", TestState.waitForStart(MzWebActivity::class.java).getStringExtra("url"))

        // staff 13800000000 holds the catalogue with several services at the server
        serverLogin()
        EventBus.getDefault().post(true, "onActivityAuthority")
        // Waits until the reloaded authority has more than one catalogue child; after that, the
        // plus tab opens AbilityActivity instead.
        TestState.waitFor { sp.userAuthority.result.any { it.authCode == "app.catalogue" && it.childAuthorityList.size > 1 } }
        activity.findViewById<View>(R.id.new_tab_plus).performClick()
        TestState.waitForStart(AbilityActivity::class.java)
    }

    @Test
    fun plusForClientsScans() {   // 3.5
        // Signs in a client (userType 2) with no catalogue node; the plus tab then starts
        // BacklogScanActivity.
        signIn(staff = false, catalogue = 0)
        val activity = open()
        activity.findViewById<View>(R.id.new_tab_plus).performClick()
        TestState.waitForStart(BacklogScanActivity::class.java)
    }

    @Test
    fun bottomBarFollowsTheAuthority() {   // 3.6
        val withCatalogue = open()
        assertTrue(visible(withCatalogue, R.id.tab_radio_group) && !visible(withCatalogue, R.id.tab_radio_group2))
        // The plus tab's tag holds the catalogue child list, so its size matches the single entry
        // signIn made.
        assertEquals(1, (withCatalogue.findViewById<View>(R.id.new_tab_plus).tag as List<*>).size)

        // Without the catalogue node, the second bottom bar is shown in place of the first.
        signIn(staff = true, catalogue = 0)
        val without = open()
        assertTrue(!visible(without, R.id.tab_radio_group) && visible(without, R.id.tab_radio_group2))
    }

    @Test
    fun authorityEventReloadsTheOrganization() {   // 3.7 (nothing posts it: run from its event)
        serverLogin()
        open()
        // Clearing userAuthority first lets the wait below detect when the reload has written it
        // again.
        sp.putString("userAuthority", "")
        EventBus.getDefault().post(true, "onActivityAuthority")
        TestState.waitFor { sp.getString("userAuthority", "").isNotEmpty() }
        // The reload stores getProjectId as well as userAuthority.
        assertEquals("org1", sp.getString("getProjectId", ""))
        assertEquals("WORKBENCH", sp.userAuthority.result[0].authCode)
    }

    @Test
    fun nfcTagIdReachesThePages() {   // 3.8
        val heard = Heard().also { EventBus.getDefault().register(it) }
        open()
        val tag = ShadowNfcAdapter.createMockTag()
        // Each tag id byte becomes two uppercase hex digits; for example, bytes 0x0A and 0xFF give
        // "0AFF".
        val id = tag.id.joinToString("") { String.format("%02X", it) }
        controller!!.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // Only nfc events are compared, and as a list, so exactly one nfcGetId post carrying that
        // id must occur.
        assertEquals(listOf("nfcGetId:$id"), heard.events.filter { it.startsWith("nfc") })
    }

    @Test
    fun pageSetsTheChrome() {   // 3.9
        val activity = open()
        EventBus.getDefault().post("#00AAFF", "appMainActivityTheme")
        // appMainActivityTheme takes a colour string and applies it to the window's status bar.
        assertEquals(Color.parseColor("#00AAFF"), activity.window.statusBarColor)
        EventBus.getDefault().post(false, "showBottom")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_view).visibility)
        // 4.6: the home page sets the tab colours
        (activity.supportFragmentManager.findFragmentByTag("MenusFragment") as MzWebFragment).onUrlChanged("""{"methodName":
            "appMainBottomTabColor","callBack":"cb","requestCode":"r1","parameters":{"main_tab_selected_text_color":"#FF0000","main_tab_default_text_color":"#00FF00"}}""")
        // The home tab takes the selected colour and the My tab takes the default colour.
        assertEquals(Color.parseColor("#FF0000"), activity.findViewById<RadioButton>(R.id.new_tab_home).currentTextColor)
        assertEquals(Color.parseColor("#00FF00"), activity.findViewById<RadioButton>(R.id.new_tab_my).currentTextColor)
    }

    @Test
    fun overlayPermissionAnswer() {   // 3.10
        val activity = open()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<com.jess.arms.d.b>().first { it.isShowing }
        dialog.findViewById<View>(R.id.public_dialog_btnRight).performClick()
        // Clicking the dialog's right button starts the overlay settings screen for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)

        // Both results use code 0, so the toast depends only on whether overlays can be drawn:
        // false at first, then true once ShadowSettings allows it.
        shadowOf(activity).receiveResult(request.intent, 0, null)
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast())
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, 0, null)
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customFlagIsStoredForTheCamera() {   // 3.11
        seed().getAsJsonObject("dictionary").addProperty("SYXJYS", "true")
        // -1 lies outside 0..1, so the final assertion shows the shell wrote a new flip value
        // after reading the SYXJYS flag.
        sp.waterCameraFlip = -1
        open()
        TestState.waitFor { WaterCameraSp.getInstance().checkResult == 1 }
        assertTrue(sp.waterCameraFlip in 0..1)
    }

    @Test
    fun logoutWatchdogSendsBackToLogin() {   // 3.12 (nothing posts it: run from its event)
        val activity = open()
        // Makes the activity manager report MainActivity as the top activity of the running task
        // before the logout event is posted.
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(activity, MainActivity::class.java) }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))
        // Stores appLogout in preferences as well as posting the event.
        sp.putString("appLogout", "appLogout")
        EventBus.getDefault().post(true, "appLogout")
        TestState.waitForStart(LoginActivity::class.java)
        assertEquals("", sp.token)
    }

    @Test
    fun filePreviewPluginRetryIsCapped() {   // 3.13 (nothing posts it: run from its event)
        val activity = open()
        // Starts the retry counter one below its cap. For example, with a cap of 3 the counter
        // goes from 2 to 3 on the first progress post and stays at 3 on the second.
        MaxLoadUtils.TENCENT_X5_UPLOAD = MaxLoadUtils.MAX_TENCENT_X5_UPLOAD - 1
        EventBus.getDefault().post(50, "filePreviewDownloadProgress")
        assertEquals(MaxLoadUtils.MAX_TENCENT_X5_UPLOAD, MaxLoadUtils.TENCENT_X5_UPLOAD)
        EventBus.getDefault().post(60, "filePreviewDownloadProgress")
        assertEquals(MaxLoadUtils.MAX_TENCENT_X5_UPLOAD, MaxLoadUtils.TENCENT_X5_UPLOAD)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun confirmClearsTheCacheAndLogsOut() {   // 3.14 (no dialog registers the listener: run from the call)
        val activity = open()
        // Called directly with a null argument; the shell then starts LoginActivity and clears the
        // token.
        activity.onConfirmClick(null)
        TestState.waitForStart(LoginActivity::class.java)
        assertEquals("", sp.token)
    }

    @Test
    fun onlyANewerAppVersionIsOfferedAndItsApkInstalled() {   // 2.14
        open()   // the server's version is the app's own: nothing is offered
        // Polls the wall clock for 1.5 seconds, giving the update check time to finish before
        // asserting that no offer was shown.
        val settled = System.currentTimeMillis() + 1500
        TestState.waitFor { System.currentTimeMillis() > settled }
        assertFalse(ShadowDialog.getShownDialogs().any { it is UpdateDialog && it.isShowing })

        // Raising the first version's code makes the server offer a newer version on the next
        // appUpdate post.
        seed().getAsJsonArray("versions")[0].asJsonObject.addProperty("code", "276")
        EventBus.getDefault().post(true, "appUpdate")
        var offer: UpdateDialog? = null
        TestState.waitFor { offer = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().firstOrNull { it.isShowing }; offer != null }
        // the device holds the app signed by the key the package is signed with (Robolectric checks no APK signature)
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "exampleapp.apk")
        // The same 16-byte Signature is set on the installed package and on the archive info at
        // the download path, so the two compare equal.
        val key = arrayOf(Signature(ByteArray(16) { it.toByte() }))
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).signatures = key
        packages.setPackageArchiveInfo(apk.absolutePath, PackageInfo().apply { packageName = app.packageName; signatures = key })
        offer!!.findViewById<View>(R.id.btn_update).performClick()

        var install: com.jess.arms.d.a? = null
        // Uses the same store-and-return lambda as above: install holds the first showing dialog
        // of that type once waitFor returns.
        TestState.waitFor { install = ShadowDialog.getShownDialogs().filterIsInstance<com.jess.arms.d.a>().firstOrNull { it.isShowing }; install != null }
        install!!.findViewById<View>(R.id.install_apk_btn).performClick()
        val installer = TestState.started().last { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The downloaded file opens as a zip that holds AndroidManifest.xml, so real package bytes
        // were written rather than an empty file.
        assertTrue(ZipFile(apk).getEntry("AndroidManifest.xml") != null)   // the package the server holds
    }

    @Test
    fun pushedH5UpdateConfirmedOfflineBeforeAnyServerResult() {   // 2.15
        val activity = open()
        // Order matters here: the h5Update push arrives between the paused and resumed posts, and
        // the network is dropped before resume, so the offer appears on resume with no connection.
        EventBus.getDefault().post(true, "onActivityPaused")
        EventBus.getDefault().post(JPushUpdateEntity().apply { H5UPDATE = true; H5Version = 5 }, "h5Update")   // pushed in the background
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        EventBus.getDefault().post(true, "onActivityResumed")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // first throws if no UpdateDialog2 is showing.
        ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog2>().first { it.isShowing }
            .findViewById<View>(R.id.update2_action_btn).performClick()
        val lowNet = ShadowDialog.getLatestDialog() as com.jess.arms.d.b
        assertTrue(lowNet.isShowing)
        lowNet.findViewById<View>(R.id.public_dialog_btnRight).performClick()
        // h5Version stays 0 after the low-network dialog is confirmed, so nothing was applied
        // offline, and the shell stays open.
        assertEquals(0, sp.h5Version)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pushedH5UpdateIsAppliedAfterTheSpeedTest() {   // 2.15
        // Sets the server's H5 bundle version to 5, matching the pushed H5Version.
        seed().getAsJsonArray("versions")[0].asJsonObject.addProperty("h5Version", 5)   // the server has published H5 bundle 5
        val activity = open()
        EventBus.getDefault().post(JPushUpdateEntity().apply { H5UPDATE = true; H5Version = 5 }, "h5Update")
        var h5: UpdateDialog2? = null
        TestState.waitFor { h5 = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog2>().firstOrNull { it.isShowing }; h5 != null }
        h5!!.findViewById<View>(R.id.update2_action_btn).performClick()

        // the speed test downloads the server's test file: the update is applied without the low-network dialog
        TestState.waitForStart(LoginActivity::class.java)
        // After the speed test, the stored h5Version is 5 and LoginActivity has been started; the
        // shell has either finished or cleared the token.
        assertEquals(5, sp.h5Version)
        assertTrue(activity.isFinishing || sp.token.isEmpty())
    }
}
