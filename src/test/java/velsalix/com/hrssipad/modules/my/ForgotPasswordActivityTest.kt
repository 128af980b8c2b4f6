package velsalix.com.hrssipad.modules.my

import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.ForgotPasswordActivity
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
        phone.setText("12345")
        button.performClick()
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast())

        phone.setText("13800000000")
        button.performClick()
        MyScreens.waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功!" }
        assertNotEquals("发送验证码", button.text.toString())
    }
}
