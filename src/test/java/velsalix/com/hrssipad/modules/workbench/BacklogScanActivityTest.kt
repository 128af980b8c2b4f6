/*
 * Robolectric test that logs in against a local stub server, then feeds a decoded QR result
 * straight into the scanner view's result handler and checks that the scan screen opens the web
 * page for that code and closes. The @Before step starts the stub, points the app's "java_ip"
 * setting at it and stores the token from the login answer, so the screen's own lookup reaches the
 * stub as a signed-in user; @After stops the server. Because the lookup's answer arrives after the
 * scan handler has returned, the test pumps the main looper until the activity finishes.
 */
package velsalix.com.hrssipad.modules.workbench

import android.app.Application
import android.os.Handler
import android.os.Message
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.model.params.LoginParams
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity
import velsalix.com.hrssipad.modules.workbench.mvp.ui.activity.BacklogScanActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.Base64
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils

@RunWith(RobolectricTestRunner::class)
class BacklogScanActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer

    @Before
    fun login() {
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        // Builds the API interface by hand against the stub, with RxJava's blockingFirst so setup
        // waits for the login answer; the account is encrypted with SM4Tools and the password
        // Base64-encoded before sending.
        val user = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(CommonApi2::class.java)
            .appUserLogin(LoginParams(SM4Tools.encryptEcb("13700000000"), "", "2", Base64.encodeBase64("Abc@1234".toByteArray()), "", 2))
            .blockingFirst()
        // Saving the token here lets the activity's own requests go out as this logged-in user.
        SpUtils.getInstance().setToken(user.result.token)
    }

    @After
    fun stop() = server.stop()

    /** 5.1: a scanned QR code (the seed's waste code) is looked up in the user's organization and its page opens. */
    @Test
    fun scannedCodeOpensItsPage() {
        val activity = Robolectric.buildActivity(BacklogScanActivity::class.java).setup().get()
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // The barcode view keeps its result handler in a private field, so reflection reads it;
        // dispatching to it skips the camera and the decoding entirely.
        val resultHandler: Handler = ReflectionHelpers.getField(barcodeView, "resultHandler")
        val decoded = BarcodeResult(Result("YF-0001", null, null, BarcodeFormat.QR_CODE), null)
        // dispatchMessage runs the handler at once on this thread, with the library's
        // decode-succeeded id and the decoded QR result as the message object.
        resultHandler.dispatchMessage(Message.obtain(resultHandler, R.id.zxing_decode_succeeded, decoded))
        // Waits at most 150 × 20 ms = 3 s, idling the main looper each turn so callbacks posted by
        // the lookup can run; it stops early once the activity is finishing.
        for (i in 0 until 150) {
            if (activity.isFinishing) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(MzWebActivity::class.java.name, page.component!!.className)
        // The url extra is a relative path carrying the organization id, without the server base.
        assertEquals("/waste?wasteType=1&orgId=org1", page.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }
}
