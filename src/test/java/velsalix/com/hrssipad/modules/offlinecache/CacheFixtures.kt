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

    fun login() = SpUtils.getInstance().setUser(UserEntity().apply { userId = USER })

    fun db(): DbUtil = DbUtil.getInstance(RuntimeEnvironment.getApplication())

    fun save(pageCode: String, serviceId: String, data: String): Long =
        OfflineCacheSaver.saveData(USER, pageCode, serviceId, "cache", data)

    fun rows(pageCode: String, serviceId: String, extra: String = ""): List<Service> =
        db().queryServices(USER, pageCode, serviceId, extra)

    fun backlog(json: String): BacklogEntity = Gson().fromJson(json, BacklogEntity::class.java)

    /** The server stand-in on a loopback port; the app's base URL setting points at it. */
    fun server(): StubServer = StubServer.start(0).also { SpUtils.getInstance().putString("java_ip", it.baseUrl()) }

    /** Runs what the Rx chains posted to the main thread until the server's answers have come back. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    fun close() = db().close()
}
