/*
 * Drives the scan screen under Robolectric the way a web page's IntentIntegrator request would, in
 * three ways: a decoded barcode handed to the barcode view's result handler, a number typed into
 * the search box and looked up on the StubServer, and a tap on the view finder. Every test opens
 * the screen through open(), which sets the callback and type extras the screen is expected to
 * send back. Before each test the java_ip setting is pointed at the StubServer and the test object
 * is passed to j_2.a().a(this). After each test, b(this) is called before the server stops.
 */
package velsalix.com.hrssipad.modules.scan.mvp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.integration.android.IntentIntegrator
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
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer
    /**
     * Filled only by onScanCode when a "scanCode" event arrives. It stays null until then, which
     * is what the polling loop in typedNumberIsLookedUp waits on.
     */
    private var scanned: Array<String>? = null

    @Subscriber(tag = "scanCode")
    fun onScanCode(code: Array<String>) {
        scanned = code
    }

    @Before
    fun start() {
        // The server's address is read back through baseUrl() and stored as java_ip, so the
        // screen's requests reach it. This has to happen before any screen is opened.
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        com.jess.arms.c.j_2.a().a(this)
    }

    @After
    fun stop() {
        // Teardown runs in the reverse order of start(): the test object is passed to b before the
        // server stops.
        com.jess.arms.c.j_2.a().b(this)
        server.stop()
    }

    /** The capture screen as the web page opens it (IntentIntegrator extras: callBack, type). */
    private fun open(type: Int = 0) = Robolectric.buildActivity(
        ScanActivity::class.java, Intent(app, ScanActivity::class.java)
            .putExtra("callBack", "onScanned").putExtra("type", type).putExtra("BEEP_ENABLED", false)
    ).setup().get()

    private fun scanner(activity: Activity) = activity.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)

    /** 5.3: a decoded code goes back to the caller (request 49374) with the caller's callback and type. */
    @Test
    fun decodedCodeReturnsToCaller() {
        // A non-zero type is used, so the getIntExtra default of 0 cannot pass the final type
        // check by accident.
        val activity = open(type = 200)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rg_scan).visibility)
        // The decoder posts its result to this private handler of the barcode view. Reading the
        // handler by reflection lets the test deliver a decode without any camera frame.
        val resultHandler: Handler = ReflectionHelpers.getField(scanner(activity).barcodeView, "resultHandler")
        val decoded = BarcodeResult(Result("EQ-001", null, null, BarcodeFormat.QR_CODE), null)
        // zxing_decode_succeeded is the message the barcode view handles as a successful decode.
        // The BarcodeResult carries the text EQ-001 as a QR code and no source image.
        resultHandler.dispatchMessage(Message.obtain(resultHandler, R.id.zxing_decode_succeeded, decoded))
        // Runs the work posted by the decode, so setResult and finish have happened before the
        // assertions.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // parseActivityResult only reads the reply when given the integrator's own request code.
        // The check therefore proves the reply is in the form the calling page's integrator reads.
        assertEquals("EQ-001", IntentIntegrator.parseActivityResult(49374, shadowOf(activity).resultCode, result).contents)
        // The reply uses the key "callback", while open() sends "callBack". Renaming either key
        // breaks this check.
        assertEquals("onScanned", result.getStringExtra("callback"))
        assertEquals(200, result.getIntExtra("type", 0))
    }

    /** 5.4: a typed equipment number is looked up; the number and its institution go to the page's callback. */
    @Test
    fun typedNumberIsLookedUp() {
        val activity = open()
        activity.findViewById<EditText>(R.id.et_search).setText("E1")
        // Polls up to 100 times at 20 ms, about 2 s, because the lookup answer arrives
        // asynchronously. Each pass idles the main looper so that posted callbacks run.
        for (i in 0 until 100) {
            if (scanned != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The expected order is the callback name from open(), then the typed number, then the
        // institution the server returns for that number.
        assertEquals(listOf("onScanned", "E1", "org1"), scanned!!.toList())
        assertTrue(activity.isFinishing)
    }

    /** 5.2: the view finder's light button turns the scanner's torch on. */
    @Test
    fun lightButtonTurnsTorchOn() {
        val activity = open()
        val finder = activity.findViewById<View>(R.id.zxing_viewfinder_view)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same instant and point form a tap on the finder.
        finder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 1f, 0))
        finder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 1f, 0))
        // Reads the barcode view's private torchOn field by reflection, so renaming that field in
        // the zxing library breaks this test.
        assertTrue(ReflectionHelpers.getField<Boolean>(scanner(activity).barcodeView, "torchOn"))
    }
}
