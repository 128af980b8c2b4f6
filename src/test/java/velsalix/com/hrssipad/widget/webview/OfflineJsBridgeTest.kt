package velsalix.com.hrssipad.widget.webview

import com.mz.offlinecache.utils.DbUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import velsalix.com.hrssipad.modules.mzweb.WebPageTest

/** The offline store bridge, as a page in the web container calls it. */
class OfflineJsBridgeTest : WebPageTest() {

    private fun success(requestCode: String) = mapOf("code" to 200.0, "message" to "成功", "requestCode" to requestCode)

    /** The page caches a work order offline, then deletes it by id; each step is answered with SUCCESS. */
    @Test
    fun pageSavesThenDeletesCachedService() {
        send("""{"methodName":"saveServiceData","requestCode":"s","parameters":
            {"userId":"u1","pageCode":"GD","serviceId":"o1","extra":"cache","data":"{}"}}""")
        assertEquals("resSaveServiceData" to success("s"), reply())
        assertEquals(1, DbUtil.getInstance(activity).queryServices("u1", "GD", "o1", "cache").size)

        send("""{"methodName":"deleteCacheById","requestCode":"d","parameters":{"userId":"u1","serviceId":"o1"}}""")
        assertEquals("resDeleteCacheById" to success("d"), reply())
        assertEquals(0, DbUtil.getInstance(activity).queryServices("u1", null, null, null).size)
    }

    /** 4.30: the page saves the offline user, then clears it. */
    @Test
    fun pageSavesThenClearsOfflineUser() {
        send("""{"methodName":"saveUserInfo","requestCode":"u","parameters":{"userId":"u1","name":"a","password":"p"}}""")
        assertEquals("resSaveUserInfo" to success("u"), reply())
        assertEquals("a", DbUtil.getInstance(activity).findUserByUserId("u1").name)

        send("""{"methodName":"clearUser","userId":"u1","requestCode":"c","parameters":{}}""")
        assertEquals("resClearUser" to success("c"), reply())
        assertEquals(null, DbUtil.getInstance(activity).findUserByUserId("u1"))
    }

    /** 4.31: a load answers with the rows found as JSON, or FAILED when there are none. */
    @Test
    fun loadAnswersWithTheRowsFound() {
        send("""{"methodName":"saveServiceData","requestCode":"s","parameters":
            {"userId":"u1","pageCode":"GD","serviceId":"o1","extra":"cache","data":"{}"}}""")
        send("""{"methodName":"loadServiceData","userId":"u1","pageCode":"GD","requestCode":"l","parameters":{}}""")
        val (name, answer) = reply()
        assertEquals("resLoadServiceData", name)
        assertTrue(answer.toString(), (answer as Map<*, *>)["message"].toString().contains("\"serviceId\":\"o1\""))

        send("""{"methodName":"loadUserInfo","userId":"u9","requestCode":"u","parameters":{}}""")
        assertEquals("resLoadUserInfo" to mapOf("code" to 500.0, "message" to "失败", "requestCode" to "u"), reply())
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
        call("refreshOfflineList")
        call("offLogin")
        org.simple.eventbus.EventBus.getDefault().unregister(list)
        assertEquals(listOf(true), heard)
    }
}
