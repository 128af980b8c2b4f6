/*
 * Robolectric test for the SMS verification step of login, run against a local stub server. Before
 * each test, the server is started, java_ip is pointed at it, and a password login is made through
 * a direct Retrofit client, so a session token is stored before the activity opens. The test asks
 * for a code, polls until the button shows its countdown, and checks that the stub recorded a code
 * for the phone.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.model.params.LoginParams
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import velsalix.com.hrssipad.utils.SpUtils

@RunWith(RobolectricTestRunner::class)
class ValidatorActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 lets the server pick a free port, which is read back through baseUrl.
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        // the password step of the login came first: the session's token is stored
        val user = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(CommonApi2::class.java)
            .appUserLogin(LoginParams(SM4Tools.encryptEcb("13800000000"), "", "2", Base64.encodeBase64("Abc@1234".toByteArray()), "", 1))
            .blockingFirst()
        // blockingFirst waits for the stub's reply, so the token is set before any test opens the
        // screen.
        SpUtils.getInstance().setToken(user.result.token)
    }

    @After
    fun stop() = server.stop()

    /**
     * The activity gets the phone number encrypted, a masked copy for display, and the project id.
     */
    private fun open() = Robolectric.buildActivity(
        ValidatorActivity::class.java, Intent(app, ValidatorActivity::class.java)
            .putExtra("EncryptPhoneNumber", SM4Tools.encryptEcb("13800000000"))
            .putExtra("PhoneNumber", "138****0000").putExtra("ProjectId", "org1")
    ).setup().get()

    /**
     * Polls up to 150 times, 20 ms apart, running main-looper work between checks. It returns
     * quietly on timeout, so the assertion after it reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Reads the stub store's private smsCodes map by reflection; its keys are plain phone numbers.
     */
    private fun smsCodes(): Map<String, String> = ReflectionHelpers.getField(server.store, "smsCodes")

    /** 2.22: asking for a code sends it and starts the 60 s countdown on the button. */
    @Test
    fun codeIsSentAndCountdownRuns() {
        val activity = open()
        val button = activity.findViewById<TextView>(R.id.identifying_code_btn)
        button.performClick()
        waitUntil { button.text.endsWith("秒后重新获取") }
        // The button text is the failure message, so a failed run shows what the button displayed.
        assertTrue(button.text.toString(), button.text.endsWith("秒后重新获取"))
        assertTrue(smsCodes().containsKey("13800000000"))
    }
}
