/*
 * Shared helpers for the offline-cache tests. They cover a fixed user u1, database access through
 * DbUtil, writes through OfflineCacheSaver and reads through queryServices for that same user, and
 * JSON fixtures for one facility order and one inspection order. server() also points the java_ip
 * setting at a new StubServer. Tests call login first, then cacheGdOrder or cacheXjOrder,
 * optionally loadXjCache to fill CacheHolder, and close in teardown.
 */
package velsalix.com.hrssipad.modules.offlinecache

import com.google.gson.Gson
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

/** Shared set-up of the offline-cache tests: the signed-in user, cached rows, the server stand-in. */
object CacheFixtures {
    const val USER = "u1"

    /**
     * Only userId is set; it matches USER, so rows saved below belong to the signed-in user.
     */
    fun login() = SpUtils.getInstance().setUser(UserEntity().apply { userId = USER })

    fun db(): DbUtil = DbUtil.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Saves one row with extra fixed to cache and returns the Long that saveData gives back.
     */
    fun save(pageCode: String, serviceId: String, data: String): Long =
        OfflineCacheSaver.saveData(USER, pageCode, serviceId, "cache", data)

    fun rows(pageCode: String, serviceId: String, extra: String = ""): List<Service> =
        db().queryServices(USER, pageCode, serviceId, extra)

    fun backlog(json: String): BacklogEntity = Gson().fromJson(json, BacklogEntity::class.java)

    /** The server stand-in on a loopback port; the app's base URL setting points at it. */
    fun server(): StubServer = StubServer.start(0).also { SpUtils.getInstance().putString("java_ip", it.baseUrl()) }

    /** Runs what the Rx chains posted to the main thread until the server's answers have come back. */
    fun settle(done: () -> Boolean) {
        // Waits at most 10 seconds. On timeout it returns without failing and leaves the caller's
        // assertions to report it.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs anything posted between done() turning true and the loop exit.
        ShadowLooper.idleMainLooper()
    }

    /** A cached facility order "gd1": one device E1 (id d1) with a numeric item whose rule is ">= 10". */
    const val GD_BACKLOG = """{"equipmentWorkOrderId":"gd1","offlineCode":"gd","planName":"设施巡检","isOrder":"","status":"ORDER_DOING",
        "alarmPhone":"110","statusName":"未巡检","trackRecordVoList":[
        {"createTime":"2024-01-02 10:00:00","operateType":"CREATE_ORDER","operateTypeName":"创建工单","remark":"计划生成"},
        {"createTime":"2024-01-02 11:00:00","operateType":"TAKE_ORDER","operateTypeName":"接单","operateUserName":"张工"}]}"""
    /**
     * The item's normalValue is JSON inside a string saying GTE 10; resultValue 12 meets that
     * rule, so qualified is Y.
     */
    const val GD_DEVICES = """[{"id":"d1","equipmentName":"水泵","equipmentNo":"E1","equipmentWorkOrderId":"gd1",
        "equipmentStatus":"EQUIPMENT_WXJ","equipmentStatusName":"未巡检","police":"","skipSignData":"","qualified":"",
        "equipmentWorkOrderEquipmentDetailVoList":[{"id":"i1","inspectionMethod":"目测","inspectionName":"压力",
        "controlType":"NUMBER","isPolling":"","important":"N","normalValue":"{\"normalType\":\"GTE\",\"normalValue\":\"10\"}",
        "resultValue":"12","defaultValue":"","unQualifiedReason":"","qualified":"Y"}]}]"""

    /**
     * Both rows use service id gd1: the backlog entry in the offline list and its device list.
     */
    fun cacheGdOrder() {
        save("OFFLINE_CACHE_LIST", "gd1", GD_BACKLOG)
        save("GD_DETAIL_LIST", "gd1", GD_DEVICES)
    }

    /** A cached inspection order "xj1" with points p1 (L1, photo required) and p2 (L2); p1 has one required check. */
    const val XJ_BACKLOG = """{"businessId":"xj1","offlineCode":"xj","doingId":"d1","smallName":"日常巡检","singleStatusCode":"100"}"""
    const val XJ_POINTS = """[{"id":"p1","locationId":"L1","locationInfoVal":"一楼大厅","storiedName":"门诊楼","status":0,"needPicture":1,"isImportant":1},
        {"id":"p2","locationId":"L2","locationInfoVal":"二楼走廊","storiedName":"门诊楼","status":0,"needPicture":0}]"""
    const val XJ_LINKS = """[{"pointId":"p1","dutyPhone":"120","needChecks":[{"parentName":"消防","childrens":[{"id":"c1","name":"灭火器",
        "functionVal":"目测","inspectionResult":1,"importance":1}]}],"otherChecks":[{"parentName":"卫生","childrens":[{"id":"c9","name":"地面",
        "functionVal":"目测"}]}]},{"pointId":"p2","needChecks":[],"otherChecks":[]}]"""

    /**
     * CacheHolder is reached statically, so its lists and fields are cleared before the five xj1
     * rows are written. pointsJson lets a test swap in other points.
     */
    fun cacheXjOrder(pointsJson: String = XJ_POINTS) {
        velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder.run { points.clear(); pointLinks.clear(); baseInfo = null; service = null }
        save("OFFLINE_CACHE_LIST", "xj1", XJ_BACKLOG)
        save("XJGD_GDXQ_BASE_INFO", "xj1", """{"id":"xj1","taskId":"t1","orderNo":"XJ001","orderRoute":0,"statusName":"巡检中","singleStatusCode":"100"}""")
        save("XJGD_DETAIL_POINT_LIST", "xj1", pointsJson)
        save("XJGD_DETAIL_POINT_LINK", "xj1", XJ_LINKS)
        save("XJGD_DETAIL_GD_LOCUS", "xj1", """[{"startTime":"2024-01-02 10:00:00","taskName":"开始巡检","remark":"门诊楼<br>正常"}]""")
    }

    /** What the order's base-info tab leaves in CacheHolder, read from the cached rows. */
    fun loadXjCache() {
        // The model is built by hand, and its gson and application fields are set before any read.
        val m = velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjBaseInfoModel(
            com.jess.arms.e.b.b(RuntimeEnvironment.getApplication()).i()).apply { gson = Gson(); application = RuntimeEnvironment.getApplication() }
        // getBaseInfo runs first. Then points and links are each read with blockingFirst, which
        // waits for the first emission, and appended to CacheHolder.
        m.getBaseInfo(USER, "xj1")
        velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder.points.addAll(m.getPoints(USER, "xj1").blockingFirst())
        velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder.pointLinks.addAll(m.getPointLinks(USER, "xj1").blockingFirst())
    }

    fun close() = db().close()
}
