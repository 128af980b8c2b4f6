/*
 * Robolectric tests that drive LoginActivity end to end against a StubServer started for each
 * test, whose base URL is stored under "java_ip" before any screen opens. Each test fills the form
 * through login() and waits with TestState for a started screen or a shown dialog. It then checks
 * what was stored in SpUtils, the local user table or the server's store. seed() edits the
 * server's reference data in place before the screen opens, and toastText() reads both plain and
 * custom-view toasts.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.app.UpdateFileProvider
import velsalix.com.hrssipad.model.entity.JSKit
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ChangePasswordActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.register.mvp.RegisterActivity
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorActivity
import velsalix.com.hrssipad.stubserver.Store
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog
import velsalix.com.hrssipad.widget.webview.MzWebView
import java.io.File
import java.util.zip.ZipFile

/** Jobs 2.1-2.10, 2.13 and 2.23 (with 1.6, the install URI): the login screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use fetches SpUtils.getInstance() anew.
     */
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() {
        TestState.reset()
        // Started on port 0; the address actually used is read back through baseUrl().
        server = StubServer.start(0)
        sp.putString("java_ip", server.baseUrl())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * client switches to the client tab first. agree sets the agreement box, so passing false lets
     * a test see the form reject an unagreed login.
     */
    private fun LoginActivity.login(account: String, password: String, client: Boolean = false, agree: Boolean = true) {
        if (client) findViewById<View>(R.id.client_btn_layout).performClick()
        findViewById<EditText>(R.id.new_account_edit).setText(account)
        findViewById<EditText>(R.id.new_password_edit).setText(password)
        findViewById<CheckBox>(R.id.agreement_ck).isChecked = agree
        findViewById<View>(R.id.new_login_btn).performClick()
    }

    /** The server stand-in's reference data (seed), changed in place for a test. */
    private fun seed(): JsonObject =
        Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server.store) as JsonObject

    /** Waits for a shown dialog that [matches]. */
    private fun showing(matches: (android.app.Dialog) -> Boolean): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        // Retries until the newest shown dialog that is still showing matches, and keeps that
        // dialog for the return.
        TestState.waitFor { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && matches(it) }; dialog != null }
        return dialog!!
    }

    private fun toastText(): String {
        val view = ShadowToast.getLatestToast().view
        // A toast with its own view is read as the joined texts of all TextViews inside it; a
        // plain toast gives its text directly.
        return if (view == null) ShadowToast.getTextOfLatestToast() else texts(view).joinToString()
    }

    /**
     * Depth first: a TextView, or a subclass such as Button or EditText, yields its text; a
     * ViewGroup yields its children's texts in order; anything else yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun staffLogsInOnline() {   // 2.1, 2.6
        val activity = open()
        activity.login("13800000000", "Abc@1234")
        TestState.waitForStart(MainActivity::class.java)

        assertTrue(sp.token.isNotEmpty())
        assertEquals("u1", sp.user.userId)
        assertEquals("13800000000", sp.getString("staff_account", ""))
        assertEquals("Abc@1234", sp.getString("staff_pwd", ""))
        // The local row is found by the account SM4-encrypted in ECB mode and the password
        // Base64-encoded, so the login must have stored them in that form.
        val row = DbUtil.getInstance(activity).findUserByNamePassword(SM4Tools.encryptEcb("13800000000"),
            Base64.encodeBase64("Abc@1234".toByteArray()))
        assertEquals("u1", row.userId)
        // push alias: the server's record is deleted, then the alias is set
        assertEquals("\"u1_pro\"", server.store.list("deletedAliases").single().toString())
        assertEquals("u1_pro", cn.jpush.android.api.JPushInterface.alias())
    }

    @Test
    fun formIsCheckedBeforeSending() {   // 2.2
        val activity = open()
        activity.login("13800000000", "Abc@1234", agree = false)
        assertTrue(toastText().startsWith("请先阅读并同意"))
        assertEquals(0, sp.arrowAppAgreement)

        // With agreement given and an empty account, the account hint stops the send, yet
        // arrowAppAgreement already reads 1. The empty token shows that no login went through.
        activity.login("", "Abc@1234")
        assertEquals(activity.getString(R.string.hint_login_account), ShadowToast.getTextOfLatestToast())
        assertEquals(1, sp.arrowAppAgreement)
        assertTrue(sp.token.isEmpty())
    }

    @Test
    fun clientGetsOrganizationAndAuthoritiesThenMain() {   // 2.3
        val activity = open()
        activity.login("13700000000", "Abc@1234", client = true)
        TestState.waitForStart(MainActivity::class.java)

        assertTrue(sp.getBoolean("isLogin", false))
        assertEquals("org1", sp.orgInfo.organizationId)
        assertEquals("WORKBENCH", sp.userAuthority.result[0].authCode)
        assertEquals("13700000000", sp.getString("client_account", ""))
        // The login screen may finish after MainActivity starts, so that is waited for as well.
        TestState.waitFor { activity.isFinishing }
    }

    @Test
    fun firstLoginAsksForANewPassword() {   // 2.4
        val activity = open()
        activity.login("13900000000", "Abc@1234")
        // The first-login dialog is recognised by the first_time_login text anywhere in its
        // window.
        val dialog = showing { texts(it.window!!.decorView).contains(activity.getString(R.string.first_time_login)) }
        dialog.findViewById<View>(R.id.public_dialog_btnRight).performClick()
        TestState.waitForStart(ChangePasswordActivity::class.java)
    }

    @Test
    fun staffWithSmsCheckEntersThroughTheValidator() {   // 2.5, 2.23
        // With the dictionary entry SJHJY set to "true", the staff login below leads to
        // ValidatorActivity.
        seed().getAsJsonObject("dictionary").addProperty("SJHJY", "true")
        val activity = open()
        activity.login("13800000000", "Abc@1234")
        val page = shadowOf(activity.findViewById<MzWebView>(R.id.loginWebView).view as android.webkit.WebView)
        // Waits for the decrypt call, then checks that its argument is the account encrypted with
        // SM4 in ECB mode.
        TestState.waitFor { page.lastLoadedUrl.startsWith("javascript:decrypt(") }
        assertEquals("javascript:decrypt('${SM4Tools.encryptEcb("13800000000")}')", page.lastLoadedUrl)

        // smPage.html answers through android.decryptEcb(text), on the bridge thread
        val bridge = page.getJavascriptInterface("android") as JSKit
        // The call runs on its own thread, and join() waits for it to return before the test looks
        // for the started screen.
        Thread { bridge.decryptEcb("13800000000") }.apply { start(); join() }
        val intent = TestState.waitForStart(ValidatorActivity::class.java)
        assertEquals("13800000000", intent.getStringExtra("PhoneNumber"))
        assertEquals(SM4Tools.encryptEcb("13800000000"), intent.getStringExtra("EncryptPhoneNumber"))

        // the right code enters the main shell
        val validator = Robolectric.buildActivity(ValidatorActivity::class.java, intent).setup().get()
        validator.findViewById<View>(R.id.identifying_code_btn).performClick()
        // The codes the server store has issued, keyed by phone number; the next line waits until
        // one has arrived after the button click.
        val codes: Map<String, String> = org.robolectric.util.ReflectionHelpers.getField(server.store, "smsCodes")
        TestState.waitFor { codes.isNotEmpty() }
        validator.findViewById<EditText>(R.id.identifying_code_ed).setText(codes["13800000000"])
        validator.findViewById<View>(R.id.identifying_code_sure).performClick()
        TestState.waitForStart(MainActivity::class.java)
        assertTrue(sp.getBoolean("isLogin", false))
    }

    @Test
    fun offlineLoginWithTheCredentialsOfAnEarlierLogin() {   // 2.7
        open().login("13800000000", "Abc@1234")
        TestState.waitForStart(MainActivity::class.java)
        // An empty cached offline list, "[]", is saved for u1 before the server is stopped.
        OfflineCacheSaver.saveData("u1", "OFFLINE_CACHE_LIST", "", "", "[]")
        server.stop()
        // Reset, so that only the second login, made with the server stopped, can set the flag
        // checked below.
        sp.putBoolean("isOfflineLogin", false)

        open().login("13800000000", "Abc@1234")
        TestState.waitForStart(MainActivity::class.java, seconds = 30)
        assertTrue(sp.getBoolean("isOfflineLogin", false))
    }

    @Test
    fun tabsSwitchBetweenStaffAndClient() {   // 2.8
        // The client tab puts this saved client account into the account field.
        sp.putString("client_account", "13700000000")
        val activity = open()
        activity.findViewById<View>(R.id.client_btn_layout).performClick()

        assertEquals("13700000000", activity.findViewById<EditText>(R.id.new_account_edit).text.toString())
        // createdFromResId names the drawable resource each tab background was made from, so the
        // selected and normal states can be told apart.
        assertEquals(R.drawable.login_tab_client_selected,
            shadowOf(activity.findViewById<View>(R.id.client_btn_layout).background).createdFromResId)
        assertEquals(R.drawable.login_tab_staff_normal,
            shadowOf(activity.findViewById<View>(R.id.staff_btn_layout).background).createdFromResId)
    }

    @Test
    fun passwordShownAndFieldsCleared() {   // 2.9
        val activity = open()
        val password = activity.findViewById<EditText>(R.id.new_password_edit)
        val eye = activity.findViewById<TextView>(R.id.display_password)
        // The two clicks toggle between two states: the first gives the eye_hide label with masked
        // text, the second the eye label with plain text.
        eye.performClick()
        assertEquals(activity.getString(R.string.eye_hide), eye.text)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        eye.performClick()
        assertEquals(activity.getString(R.string.eye), eye.text)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)

        password.setText("Abc@1234")
        activity.findViewById<View>(R.id.delete_password).performClick()
        assertEquals("", password.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.delete_password).visibility)
    }

    @Test
    fun linksOpenTheirScreens() {   // 2.10
        val activity = open()
        TestState.started()
        activity.findViewById<View>(R.id.new_register).performClick()
        // nextStartedActivityForResult keeps the request code, 1111, and the Intent that is used
        // later to deliver the register page's result.
        val register = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, register.intent.component!!.className)
        assertEquals(1111, register.requestCode)
        activity.findViewById<View>(R.id.new_forgot_pwd).performClick()
        TestState.waitForStart(ForgotPasswordActivity::class.java)
        activity.findViewById<View>(R.id.agreement_ll).performClick()
        // The agreement link opens MzWebActivity with an empty url extra; the not_login link opens
        // it with a fixed debug page address.
        assertEquals("", TestState.waitForStart(MzWebActivity::class.java).getStringExtra("url"))
        activity.findViewById<View>(R.id.not_login).performClick()
        assertEquals("https://debugtbs.qq.com/", TestState.waitForStart(MzWebActivity::class.java).getStringExtra("url"))

        // back from the register page: "0.0" selects the staff tab
        activity.findViewById<View>(R.id.client_btn_layout).performClick()
        // The client tab is selected first, so the "0.0" result visibly switches back to the staff
        // tab.
        shadowOf(activity).receiveResult(register.intent, Activity.RESULT_OK, Intent().putExtra("type", "0.0"))
        assertEquals(R.drawable.login_tab_staff_selected,
            shadowOf(activity.findViewById<View>(R.id.staff_btn_layout).background).createdFromResId)
    }

    @Test
    fun newerAppVersionIsOfferedAndTheDownloadedApkInstalled() {   // 2.13
        // The first version in the server data gets code 276, which this test takes as newer than
        // the installed app, so an update is offered.
        seed().getAsJsonArray("versions")[0].asJsonObject.addProperty("code", "276")
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "exampleapp/exampleapp.apk")
        // Three levels up from the apk is the storage root: exampleapp, then the Downloads folder,
        // then the root. That keeps the file written below inside the external storage the shadow
        // reports.
        ShadowEnvironment.setExternalStorageDirectory(apk.parentFile!!.parentFile!!.parentFile!!.toPath())
        apk.parentFile!!.mkdirs()
        apk.writeText("apk")   // an earlier download, not the offered version
        val activity = open()
        activity.findViewById<View>(R.id.version_tv).performClick()
        showing { it is UpdateDialog }.findViewById<View>(R.id.btn_update).performClick()
        var ready: com.jess.arms.d.a? = null
        // The install button is looked up in the first showing dialog of class com.jess.arms.d.a.
        TestState.waitFor { ready = ShadowDialog.getShownDialogs().filterIsInstance<com.jess.arms.d.a>().firstOrNull { it.isShowing }; ready != null }
        ready!!.findViewById<View>(R.id.install_apk_btn).performClick()
        val downloaded = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "exampleapp.apk")
        // The real download lands in the app's own external files folder. Only a true package
        // opens as a zip with AndroidManifest.xml, and the three-byte text file written earlier
        // would not.
        assertTrue(ZipFile(downloaded).getEntry("AndroidManifest.xml") != null)   // the package the server holds
        var install: Intent? = null
        // The install request is the last started Intent with ACTION_VIEW.
        TestState.waitFor { install = TestState.started().lastOrNull { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("content", install!!.data!!.scheme)
        assertEquals("velsalix.com.hrssipad.fileprovider", install!!.data!!.authority)
        // 1.6: the manifest's provider of that authority
        assertEquals(UpdateFileProvider::class.java.name,
            activity.packageManager.resolveContentProvider(install!!.data!!.authority!!, 0)!!.name)
    }
}
