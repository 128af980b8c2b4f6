/*
 * Robolectric tests for the transport task screen. One test checks that only the signed-in
 * organisation's cached tasks are listed and that the screen switches the barcode scanner to
 * broadcast mode. The other runs a sync against a local stub server and checks what reached it.
 * Both seed the shared database through DbUtil before building the activity, so rows must exist
 * before setup runs.
 */
package velsalix.com.hrssipad.modules.yf_transport

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.YfysDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File

/** Jobs 9.1 (the local task list) and 9.2 (sync: photos and signatures uploaded, then the task, then it is dropped). */
@RunWith(RobolectricTestRunner::class)
class YfTransportActTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The database is a process-wide singleton, so it is closed after each test and no open handle
     * carries into the next one.
     */
    @After
    fun closeDb() = DbUtil.getInstance(app).close()

    private fun text(activity: YfTransportAct, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheUsersTasksOfTheOrganization() {
        signIn()
        val db = DbUtil.getInstance(app)
        // Two rows belong to the default project and one to org2. The title counts only those two,
        // and the sync button counts one of them.
        listOf(task(0), task(1), task(1, projectId = "org2")).forEach { db.insert(it) }
        val activity = Robolectric.buildActivity(YfTransportAct::class.java).setup().get()
        assertEquals("离线任务(2)", text(activity, R.id.offline_title_tv))
        assertEquals("同步数据(1)", text(activity, R.id.sync_btn))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // Takes the latest broadcast with the scanner settings action, because last picks the
        // final match if several were sent.
        val mode = shadowOf(app).broadcastIntents.last { it.action == "com.android.scanner.service_settings" }
        assertEquals("BROADCAST", mode.getStringExtra("barcode_send_mode"))
    }

    @Test
    fun syncUploadsTheFilesThenTheTaskAndDropsIt() {
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            signIn()
            // Four 16-byte files in the cache dir give the sync real paths to upload.
            val files = listOf("c.jpg", "w.jpg", "k.jpeg", "y.jpeg").map { File(app.cacheDir, it).apply { writeBytes(ByteArray(16)) }.path }
            DbUtil.getInstance(app).insert(task(1).apply {
                // Both photo fields hold JSON arrays of paths, while each signature field holds a
                // single path.
                c_pic = """["${files[0]}"]"""; w_pic = """["${files[1]}"]"""; ksry_sign = files[2]; ysy_sign = files[3]
            })
            val activity = Robolectric.buildActivity(YfTransportAct::class.java).setup().get()
            activity.findViewById<TextView>(R.id.sync_btn).performClick()
            // The sync finishes in the background. Waiting for the title count to reach 0 means
            // the task was sent and removed locally.
            waitFor { text(activity, R.id.offline_title_tv) == "离线任务(0)" }

            val sent = server.store.list("transportOrders").single().asJsonObject
            val photos = sent["orderPhotoList"].asJsonArray.map { it.asJsonObject }
            // There is one photo entry per uploaded file, with the type codes expected in exactly
            // this order.
            assertEquals(listOf(1, 4, 10, 3), photos.map { it["photoType"].asInt })
            // Each photo URL must point at the stub server, not at the local file path.
            assertTrue(photos.all { it["photoUrl"].asString.startsWith(server.baseUrl()) })
            assertEquals("BC001", sent["orderTaskCodeList"].asJsonArray[0].asJsonObject["taskCode"].asString)
            // All four files reached the stub's file store.
            assertEquals(4, server.store.list("files").size)
            YfysDbUtils.init(app)
            // No task row is left for project org1 and user u1 after the sync.
            assertTrue(YfysDbUtils.getYfysByProjectAndUser("org1", "u1").isEmpty())
        } finally {
            server.stop()
        }
    }
}
