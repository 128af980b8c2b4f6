package velsalix.com.hrssipad.modules.my

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.model.params.LoginParams
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils

/** What the My-area screen tests share: the server stand-in with its URL in java_ip, a logged-in user, waiting. */
object MyScreens {

    /** Starts the stand-in and points java_ip (and so the app component's Retrofit) at it. */
    fun server(): StubServer = StubServer.start(0).also { SpUtils.getInstance().putString("java_ip", it.baseUrl()) }

    /** Logs in as the login screen does and stores the user and token in SP "mz". */
    fun login(server: StubServer, account: String = "13800000000", userType: Int = 1, password: String = "Abc@1234") {
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(CommonApi2::class.java)
        val user = api.appUserLogin(LoginParams(SM4Tools.encryptEcb(account), "", "2",
            Base64.encodeBase64(password.toByteArray()), "", userType)).blockingFirst().result!!
        SpUtils.getInstance().setUser(user)
        SpUtils.getInstance().putBoolean("isLogin", true)
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
