package velsalix.com.hrssipad.widget.webview

import android.app.Activity
import android.os.Looper
import com.google.gson.Gson
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfflineJsBridgeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = MzWebView(activity)
    private val bridge = OfflineJsBridge(webView, activity)

    @After
    fun closeDb() = DbUtil.getInstance(activity).close()

    /** The page function called last and its argument. */
    private fun reply(): Pair<String, Map<*, *>> {
        shadowOf(Looper.getMainLooper()).idle()
        val url = shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl
        val name = url.substringAfter("javascript:").substringBefore("(")
        return name to Gson().fromJson(url.substringAfter("(").removeSuffix(")"), Map::class.java)
    }

    private fun success(requestCode: String) = mapOf("code" to 200.0, "message" to "成功", "requestCode" to requestCode)

    /** The page caches a work order offline, then deletes it by id; each step is answered with SUCCESS. */
    @Test
    fun pageSavesThenDeletesCachedService() {
        bridge.handleJsCall("""{"methodName":"saveServiceData","requestCode":"s","parameters":
            {"userId":"u1","pageCode":"GD","serviceId":"o1","extra":"cache","data":"{}"}}""")
        assertEquals("resSaveServiceData" to success("s"), reply())
        assertEquals(1, DbUtil.getInstance(activity).queryServices("u1", "GD", "o1", "cache").size)

        bridge.handleJsCall("""{"methodName":"deleteCacheById","requestCode":"d","parameters":{"userId":"u1","serviceId":"o1"}}""")
        assertEquals("resDeleteCacheById" to success("d"), reply())
        assertEquals(0, DbUtil.getInstance(activity).queryServices("u1", null, null, null).size)
    }

    /** 4.30: the page saves the offline user, then clears it. */
    @Test
    fun pageSavesThenClearsOfflineUser() {
        bridge.handleJsCall("""{"methodName":"saveUserInfo","requestCode":"u","parameters":{"userId":"u1","name":"a","password":"p"}}""")
        assertEquals("resSaveUserInfo" to success("u"), reply())
        assertEquals("a", DbUtil.getInstance(activity).findUserByUserId("u1").name)

        bridge.handleJsCall("""{"methodName":"clearUser","userId":"u1","requestCode":"c","parameters":{}}""")
        assertEquals("resClearUser" to success("c"), reply())
        assertEquals(null, DbUtil.getInstance(activity).findUserByUserId("u1"))
    }

    /** 4.31: loading reads the store and sends nothing back. */
    @Test
    fun loadSendsNothingBack() {
        bridge.handleJsCall("""{"methodName":"loadServiceData","userId":"u1","requestCode":"l","parameters":{}}""")
        bridge.handleJsCall("""{"methodName":"loadUserInfo","userId":"u1","requestCode":"l","parameters":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(webView.view as android.webkit.WebView).lastLoadedUrl)
    }

    /** 4.32: refreshing the offline list is posted to the list screens; offline login does nothing. */
    @Test
    fun refreshIsPostedToTheLists() {
        val heard = arrayListOf<Boolean>()
        val list = object {
            @org.simple.eventbus.Subscriber(tag = "refreshOfflineList")
            fun on(refresh: Boolean) {
                heard.add(refresh)
            }
        }
        org.simple.eventbus.EventBus.getDefault().register(list)
        bridge.handleJsCall("""{"methodName":"refreshOfflineList","parameters":{}}""")
        bridge.handleJsCall("""{"methodName":"offLogin","parameters":{}}""")
        org.simple.eventbus.EventBus.getDefault().unregister(list)
        assertEquals(listOf(true), heard)
    }
}
