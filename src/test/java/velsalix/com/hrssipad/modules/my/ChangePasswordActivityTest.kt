/*
 * Runs ChangePasswordActivity against a StubServer. A user is logged in through MyScreens, submit
 * fills both fields and taps the button, and the toasts show which rule refused the input. A
 * successful change is checked three ways: the token and isLogin are cleared in SP, LoginActivity
 * starts, and a fresh login with the new password succeeds. Each test instance builds its own
 * server field, which is stopped after the test.
 */
package velsalix.com.hrssipad.modules.my

import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ChangePasswordActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

/** Job 11.14: change password against the server; the rules refuse weak or unchanged passwords. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    /**
     * MyScreens.server also writes the server's URL into java_ip, so the activity's requests reach
     * it.
     */
    private val server: StubServer = MyScreens.server()

    @After
    fun stop() = server.stop()

    private fun submit(activity: ChangePasswordActivity, old: String, new: String) {
        activity.findViewById<EditText>(R.id.old_password).setText(old)
        activity.findViewById<EditText>(R.id.new_password).setText(new)
        activity.findViewById<TextView>(R.id.change_password_tv).performClick()
    }

    @Test
    fun newPasswordIsSavedThenLoginAgain() {
        MyScreens.login(server)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()

        // Identical old and new passwords are refused before any request is made.
        submit(activity, "Abc@1234", "Abc@1234")
        assertEquals("新旧密码不能一致!", ShadowToast.getTextOfLatestToast())
        // An all-lowercase eight-letter password breaks the strength rule; only the start of the
        // message is compared.
        submit(activity, "Abc@1234", "abcdefgh")
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("密码必须是8-16位"))

        submit(activity, "Abc@1234", "Xyz#5678")
        MyScreens.waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功!" }
        // A successful change clears the stored token to the empty string and sets isLogin to
        // false.
        assertEquals("", SpUtils.getInstance().getToken())
        assertFalse(SpUtils.getInstance().getBoolean("isLogin", true))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The logout then opens the login screen.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // the server now takes the new password
        MyScreens.login(server, password = "Xyz#5678")
    }

    @Test
    fun forgotLinkOpensTheSmsReset() {
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.forgot_original_password).performClick()
        assertEquals(ForgotPasswordActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
