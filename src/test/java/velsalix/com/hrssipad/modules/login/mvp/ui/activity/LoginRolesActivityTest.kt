/*
 * Robolectric tests that drive the role chooser screen against a StubServer started fresh for each
 * test. setUp runs in a fixed order: it clears shared state with TestState.reset, starts the
 * server, and then stores the server's base URL under java_ip before any activity is built. One
 * test checks that the staff role opens LoginActivity only after the agreement box is ticked. The
 * other edits the server's seed data through reflection, starts the update check with an EventBus
 * post, and follows the update dialog through to the install Intent.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.stubserver.Store
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.UpdateDialog

/** Jobs 2.16 and 2.17: the role chooser (started from its Intent; nothing in the app starts it). */
@RunWith(RobolectricTestRunner::class)
class LoginRolesActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        TestState.reset()
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun roleOpensLoginOnceTheAgreementIsTicked() {   // 2.16
        val activity = Robolectric.buildActivity(LoginRolesActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_staff_login).performClick()
        // Tapping the staff role before ticking the box shows the agreement toast and starts no
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先阅读并同意"))
        assertTrue(TestState.started().isEmpty())

        // Ticking the box by itself persists save_ckeck_agree as true, and the next line reads
        // that value back.
        activity.findViewById<CheckBox>(R.id.tv_check_agree).isChecked = true
        assertTrue(SpUtils.getInstance().getBoolean("save_ckeck_agree", false))
        activity.findViewById<View>(R.id.iv_staff_login).performClick()
        // The default of 0 in getIntExtra means a missing userType extra fails the check; the
        // staff role must put 1.
        assertEquals(1, TestState.waitForStart(LoginActivity::class.java).getIntExtra("userType", 0))
    }

    @Test
    fun newerVersionIsDownloadedAndInstalled() {   // 2.17
        (Store::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server.store) as JsonObject)
            .getAsJsonArray("versions")[0].asJsonObject.addProperty("code", "276")   // the server holds a newer version
        Robolectric.buildActivity(LoginRolesActivity::class.java).setup()
        EventBus.getDefault().post(true, "appUpdate")

        var dialog: UpdateDialog? = null
        // The lambda stores the latest showing UpdateDialog in the outer var and returns whether
        // one was found, so dialog is set once waitFor returns.
        TestState.waitFor { dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().lastOrNull { it.isShowing }; dialog != null }
        dialog!!.findViewById<View>(R.id.btn_update).performClick()
        var install: Intent? = null
        TestState.waitFor { install = TestState.started().lastOrNull { it.action == Intent.ACTION_VIEW }; install != null }
        // The install Intent carries a content URI under the app's FileProvider authority, and its
        // path ends in update.apk.
        assertEquals("velsalix.com.hrssipad.fileprovider", install!!.data!!.authority)
        assertTrue(install!!.data!!.path!!.endsWith("update.apk"))
    }
}
