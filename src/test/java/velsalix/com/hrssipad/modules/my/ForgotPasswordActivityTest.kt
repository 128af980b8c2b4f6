/*
 * Exercises ForgotPasswordActivity against a StubServer. An invalid phone is refused on the
 * device, a valid one gets an SMS code and starts the countdown, and that code with a new password
 * resets the password. The second test reaches into StubServer by reflection. It takes the private
 * HttpServer field http and the private serve method, and installs its own handler for the
 * forgetPassword path that records the raw query and then hands the exchange on to serve. It also
 * reads the issued code from Store's private smsCodes map.
 */
package velsalix.com.hrssipad.modules.my

import android.widget.EditText
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity
import velsalix.com.hrssipad.stubserver.Store
import velsalix.com.hrssipad.stubserver.StubServer

/** Job 2.20 (from 11.14's link): the SMS code is asked for the SM4-encrypted phone, then the countdown runs. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    private val server: StubServer = MyScreens.server()

    @After
    fun stop() = server.stop()

    @Test
    fun codeIsSentForAValidPhone() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.phone_number)
        val button = activity.findViewById<TextView>(R.id.get_code_button)
        // Five digits fail the phone check, so no request is sent.
        phone.setText("12345")
        button.performClick()
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast())

        phone.setText("13800000000")
        button.performClick()
        MyScreens.waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功!" }
        // Once the countdown runs, the button no longer shows its idle label.
        assertNotEquals("发送验证码", button.text.toString())
    }

    @Test
    fun passwordIsResetWithTheSmsCode() {   // 2.21; the new password goes in the body, not the URL
        // One entry is added per request to forgetPassword, holding its raw query or null.
        val queries = mutableListOf<String?>()
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
        val serve = StubServer::class.java.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
        // HttpServer routes a request to the longest matching context path, so this handler takes
        // over that path while every other path still reaches the server's own handling.
        http.createContext("/gateway/uac/api/user/forgetPassword") { queries.add(it.requestURI.rawQuery); serve.invoke(server, it) }
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_number).setText("13800000000")
        activity.findViewById<TextView>(R.id.get_code_button).performClick()
        MyScreens.waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功!" }
        // The map is keyed by phone number and holds the code the server issued.
        val codes = Store::class.java.getDeclaredField("smsCodes").apply { isAccessible = true }.get(server.store) as Map<*, *>
        activity.findViewById<EditText>(R.id.identify_code).setText(codes["13800000000"] as String)
        activity.findViewById<EditText>(R.id.input_password).setText("Xyz@5678")
        activity.findViewById<TextView>(R.id.change_password_tv).performClick()
        MyScreens.waitUntil { activity.isFinishing }
        assertTrue(ShadowToast.showedToast("修改成功!"))
        // Exactly one reset request came, and it had no query string, so the new password
        // travelled in the body.
        assertEquals(listOf(null), queries)
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
