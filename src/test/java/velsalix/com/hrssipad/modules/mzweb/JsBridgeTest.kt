package velsalix.com.hrssipad.modules.mzweb

import android.app.Activity
import android.content.Intent
import com.amap.api.location.AMapLocation
import com.google.zxing.integration.android.IntentIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.di.mzweb.receiver.MzJsCallBackImpl
import velsalix.com.hrssipad.modules.scan.mvp.ScanActivity
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import java.io.File

/** The page's calls that MzJsCallBackImpl answers without the server. */
class JsBridgeTest : WebPageTest() {

    private val bridge: MzJsCallBackImpl
        get() = activity.javaClass.getDeclaredField("mMzJsCallBackImpl").apply { isAccessible = true }.get(activity) as MzJsCallBackImpl

    /** 4.9: the scanner opens, and what it read goes to the page function the page named. */
    @Test
    fun scanReturnsContentsToThePage() {
        call("appBarcodescannerScan", "{}", "onScan")
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode)
        val result = Intent().putExtra("SCAN_RESULT", "M1").putExtra("callback", "onScan")
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result)
        assertEquals("javascript:onScan(\"M1\")", loaded)
    }

    /** 4.10: after nfcGetId, a tag id read by the screen reaches the page. */
    @Test
    fun nfcIdReachesThePage() {
        call("nfcGetId", "{}", "onNfc")
        EventBus.getDefault().post("04A1B2", "nfcGetId")
        idle()
        assertEquals("javascript:nfcResult(\"04A1B2\")", loaded)
    }

    /** 4.11: a location fix goes to the page's callback. */
    @Test
    fun locationFixGoesToThePage() {
        call("appGetGaoDeLocation", "{}", "onFix")
        bridge.onLocationChanged(AMapLocation("gps").apply { latitude = 39.9; longitude = 116.4; city = "北京"; errorCode = 0 })
        val (name, fix) = reply()
        assertEquals("onFix", name)
        assertEquals(39.9, (fix as Map<*, *>)["lat"])
        assertEquals("北京", fix["city"])
    }

    /** 4.15: a signature in Base64 becomes a file whose path the page gets. */
    @Test
    fun signatureIsSavedAsFile() {
        call("yFOfflineAutographImageBase64", """{"imageBase64":"data:image/png;base64,iVBORw0KGgo="}""")
        val path = (reply().second as Map<*, *>)["message"] as String
        assertTrue(File(path).exists())
        assertEquals(8L, File(path).length())
    }

    /** 4.18: the page reads the cache size, then clears the cache. */
    @Test
    fun cacheSizeThenClear() {
        File(activity.cacheDir, "c.bin").writeBytes(ByteArray(2048))
        call("appGetCacheSize", "{}", "onSize")
        assertTrue(loaded, loaded.startsWith("javascript:onSize(") && loaded.contains("2.00KB"))
        call("appClearCache", "{}", "onSize")
        assertTrue(!File(activity.cacheDir, "c.bin").exists())
        assertTrue(loaded, loaded.contains("0.00B"))
    }

    /** 4.22: the page opens the offline work-order list. */
    @Test
    fun offlineListOpens() {
        call("gdGoToOfflineCacheList", """{"userId":"u1","equipmentWorkOrderId":"w1"}""")
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(NewOfflineCacheActivity::class.java.name, started.component!!.className)
    }

    /** 4.33: closing multi-select is posted as hideYsMulit. */
    @Test
    fun closeMultiChoosePostsEvent() {
        val heard = arrayListOf<Boolean>()
        val listener = object {
            @Subscriber(tag = "hideYsMulit")
            fun on(hide: Boolean) {
                heard.add(hide)
            }
        }
        EventBus.getDefault().register(listener)
        call("appCloseMultiChoose")
        EventBus.getDefault().unregister(listener)
        assertEquals(listOf(true), heard)
    }

    /** 4.34: the screen going off is told to the page. */
    @Test
    fun screenOffIsToldToThePage() {
        EventBus.getDefault().post(false, "screen_off_on")
        assertEquals("screenOff" to mapOf("test" to "test", "requestCode" to "200"), reply())
    }

    /** 4.36: a scan event calls the page function it names. */
    @Test
    fun scanEventCallsThePage() {
        call("appPdaScan", "{}", requestCode = "s1")
        EventBus.getDefault().post(arrayOf("onCode", "E1", "id1"), "scanCode")
        idle()
        assertTrue(loaded, loaded == "javascript:onCode(\"E1\")" || loaded.contains("\"equipmentNo\":\"E1\""))
    }

    /** 12.3: the page asks for the Bluetooth state. */
    @Test
    fun bleStateGoesToDefaultCallback() {
        call("appBleConnected", "{}", "", "b1")
        assertEquals("appBleConnectedFun" to mapOf("isConnected" to false, "requestCode" to "b1"), reply())
    }

    /** 12.7: the ticket printer's status reaches the page. */
    @Test
    fun printerStatusReachesThePage() {
        call("appThPrint", """{"data":"hello"}""", requestCode = "t1")
        activity.sendBroadcast(Intent("printer_status").putExtra("status", 3001).putExtra("msg", "打印数据发送成功"))
        assertEquals("appResThPrint" to mapOf("code" to 3001.0, "message" to "打印数据发送成功", "requestCode" to "t1"), reply())
    }

    /** 12.14: a hardware scan goes to the page with the request code of appPdaScan. */
    @Test
    fun pdaScanCarriesRequestCode() {
        call("appPdaScan", "{}", requestCode = "p1")
        EventBus.getDefault().post("\tM001\r\n", "xmgScannerCode")
        assertEquals("appResXmgCode" to mapOf("requestCode" to "p1", "scanCode" to "M001"), reply())
    }
}
