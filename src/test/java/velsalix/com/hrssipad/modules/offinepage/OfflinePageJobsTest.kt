/*
 * Drives OfflineActivity for offline medical-waste records under Robolectric. Each test writes
 * JSON arrays into the offline cache through OfflineCacheSaver for user u1 and organization org1,
 * opens the activity with that organization as an intent extra, and clicks views. It then reads
 * back the cache rows, list adapters, dialogs and toasts. Pending input, in-storage and synced
 * input records sit under separate page codes; the synced one is the input code plus a _SUCCESS
 * suffix. Upload tests start a StubServer, point the java_ip setting at it, and poll the main
 * looper until both the server's store and the cache show the result.
 */
package velsalix.com.hrssipad.modules.offinepage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mz.offlinecache.utils.DbUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.Subscriber
import java.io.File
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineActivity
import velsalix.com.hrssipad.network.OfflineCacheSaver
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

/** Jobs 7.1-7.9: the offline medical-waste page, opened as the web bridge opens it (organizationId, SP). */
@RunWith(RobolectricTestRunner::class)
class OfflinePageJobsTest {
    /**
     * The Robolectric application, used for intents, the cache directory and the DbUtil singleton
     * alike.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Page code of pending waste input records; the tests append _SUCCESS to it to reach the
     * synced copies.
     */
    private val input = "YF_OFFLINE_SYNC_WASTE_INPUT"
    /**
     * Page code of pending in-storage records, the list shown on the in-storage tab.
     */
    private val storage = "YF_OFFLINE_SYNC_WASTE_INSTORAGE"

    /**
     * Runs before each test and signs in u1, the same userId every cache write and query in this
     * class uses. It also stores org1 as the offline organization the activity reads besides its
     * intent extra.
     */
    @Before
    fun user() {
        SpUtils.getInstance().setUser(UserEntity().apply { userId = "u1" })
        SpUtils.getInstance().putString("offline_organizationId", "org1")
    }

    /**
     * Robolectric gives each test a new application, so the database that DbUtil opened for this
     * test is closed once the test ends.
     */
    @After
    fun close() = DbUtil.getInstance(app).close()

    /**
     * One attachment whose intranet and proxy URLs are both the given path. After a successful
     * upload, the server-side URL in the sent record starts with data/mws/ in place of that path.
     */
    private fun photo(path: String) = """{"fileIntranetUrl":"$path","fileWebProxyUrl":"$path"}"""

    /** A waste input record (录入) as the web page caches it; each photo list holds one local path. */
    private fun inputRecord(time: String, path: String = "/none.jpg", selected: Boolean = false, status: String = "") =
        """{"organizationId":"org1","photoList":[${photo(path)}],"signPhotoList":[${photo(path)}],"wasteType":0,
           "wasteInfolist":[{"coFileDto":${photo(path)},"medicalCode":"C1","medicalWeight":1.5,"departmentName":"内科"}],
           "submitTime":"$time","selectCheckItem":$selected,"syncStatus":"$status"}"""

    /**
     * A pending in-storage record with no photos and one waste entry. Only the submit time varies,
     * so two calls give two rows that can be told apart.
     */
    private fun storageRecord(time: String) =
        """{"batchNo":"B1","photoList":[],"signPhotoList":[],"submitTime":"$time",
           "inStorageWasteDtoList":[{"inFileDto":${photo("/none.jpg")},"smallNumber":1,"inStorageWeight":2.0}]}"""

    /**
     * Writes all records as a single JSON array into one row keyed by user u1, the page code,
     * service id org1 and extra cache. For example, two records become one row holding a
     * two-element array.
     */
    private fun cache(pageCode: String, vararg records: String) =
        OfflineCacheSaver.saveData("u1", pageCode, "org1", "cache", records.joinToString(",", "[", "]"))

    /**
     * Takes the first row for the page code and parses its data as an array, so size() is the
     * number of records still cached. It throws if no row exists, which is why the delete tests
     * can tell an emptied array from a removed row.
     */
    private fun cached(pageCode: String) =
        JsonParser().parse(DbUtil.getInstance(app).queryServices("u1", pageCode, "org1", "cache")[0].data).asJsonArray

    /**
     * Starts the activity the way the web bridge does, with organizationId in the intent, and
     * takes it to the resumed state.
     */
    private fun open(): OfflineActivity {
        val intent = Intent(app, OfflineActivity::class.java).putExtra("organizationId", "org1")
        return Robolectric.buildActivity(OfflineActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the view's click listener synchronously on the test thread.
     */
    private fun OfflineActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun OfflineActivity.list(id: Int): RecyclerView {
        val rv = findViewById<RecyclerView>(id)
        // Measuring and laying the RecyclerView out in a 1080 by 1920 frame makes it bind rows.
        // findViewHolderForAdapterPosition needs those rows; itemCount comes from the adapter
        // either way.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Presses the right-hand button of the newest dialog, which these tests treat as confirm. The
     * cancel test presses btnLeft instead.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.public_dialog_btnRight).performClick()

    /** 7.1 */
    @Test
    fun opensOnThePendingTabWithItsCount() {
        // One pending record, so the label's count in parentheses must be 1 and the input list
        // must hold one item.
        cache(input, inputRecord("2024-01-02 10:00:00"))
        val act = open()
        assertEquals("同步数据(1)", act.findViewById<TextView>(R.id.sync_list_size_text).text.toString())
        // After setup the activity holds two fragments, and the input list is already filled
        // without any tab click.
        assertEquals(2, act.supportFragmentManager.fragments.size)
        assertEquals(1, act.list(R.id.srv_sync_input).adapter!!.itemCount)
    }

    /**
     * Listener for the offlineSize tag. got stays null until an event with that tag arrives, so
     * the assertion tells a missing event apart from a false one.
     */
    class SizeListener {
        var got: Boolean? = null
        @Subscriber(tag = "offlineSize")
        fun onSize(b: Boolean) {
            got = b
        }
    }

    /** 7.2 */
    @Test
    fun closeTellsThePageAndFinishes() {
        val listener = SizeListener()
        com.jess.arms.c.j_2.a().a(listener)
        val act = open()
        // The finish view must both deliver true to the listener and finish the activity; the
        // listener is detached only after the click.
        act.click(R.id.sync_offline_finish)
        com.jess.arms.c.j_2.a().b(listener)
        assertEquals(true, listener.got)
        assertTrue(act.isFinishing)
    }

    /** 7.3 */
    @Test
    fun selectAllThenDeleteSelected() {
        // Two records share one cache row; deleting both must leave that row with an empty array,
        // and the label must drop to 0.
        cache(input, inputRecord("2024-01-02 10:00:00"), inputRecord("2024-01-02 11:00:00"))
        val act = open()
        // The switch turns on selection mode, which makes the bottom bar with select-all and
        // delete visible.
        act.click(R.id.sync_data_switch)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.offline_bottom_layout).visibility)
        act.click(R.id.checkbox_select_all)
        act.click(R.id.offline_delete_select_item)
        // Nothing is deleted until the confirm dialog's right button is pressed.
        confirmDialog()
        assertEquals(0, cached(input).size())
        assertEquals("同步数据(0)", act.findViewById<TextView>(R.id.sync_list_size_text).text.toString())
    }

    /** 7.4 */
    @Test
    fun inStorageTabListsItsRecords() {
        // Two in-storage records. The count label follows the selected tab, so it must read 2 only
        // after switching to that tab.
        cache(storage, storageRecord("2024-01-02 10:00:00"), storageRecord("2024-01-03 10:00:00"))
        val act = open()
        act.click(R.id.radio_offline_instorage)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.sr_layout_instorage).visibility)
        assertEquals(2, act.list(R.id.srv_sync_instorage).adapter!!.itemCount)
        assertEquals("同步数据(2)", act.findViewById<TextView>(R.id.sync_list_size_text).text.toString())
    }

    /** 7.5 */
    @Test
    fun tappingTheCountShowsTheWastes() {
        cache(input, inputRecord("2024-01-02 10:00:00"))
        val act = open()
        // Tapping the count on the first row opens the waste summary. With one waste of weight
        // 1.5, the weight shows as 1.50 (two decimals) and the count as 1.
        act.list(R.id.srv_sync_input).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.offline_cache_item_count).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("1.50", dialog.findViewById<TextView>(R.id.waste_summary_weight_tv).text.toString())
        assertEquals("1", dialog.findViewById<TextView>(R.id.waste_summary_count_tv).text.toString())
    }

    /** 7.6 */
    @Test
    fun deletingOnePendingRecordSavesTheRest() {
        // The first row holds the earlier record, so deleting it must rewrite the row with only
        // the later record and show a success toast.
        cache(input, inputRecord("2024-01-02 10:00:00"), inputRecord("2024-01-02 11:00:00"))
        val act = open()
        act.list(R.id.srv_sync_input).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.item_detail_text).performClick()
        confirmDialog()
        assertEquals("2024-01-02 11:00:00", cached(input)[0].asJsonObject["submitTime"].asString)
        assertEquals(1, cached(input).size())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    /** 7.7: a checked record's three photos go up, then the record; it moves to the synced list. */
    @Test
    fun uploadSendsPhotosThenTheRecord() {
        // Port 0 lets the server take any free port; the finally block stops it even when an
        // assertion fails.
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            // A real 40 by 40 PNG, so every photo path in the checked record points at a readable
            // image file.
            val picture = File(app.cacheDir, "waste.png")
            val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
            picture.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // Only the first record has selectCheckItem true. Its photo, signature and waste photo
            // lists each hold the PNG, while the second record stays pending.
            cache(input, inputRecord("2024-01-02 10:00:00", picture.path, selected = true), inputRecord("2024-01-02 11:00:00"))
            val act = open()
            // Starts the upload of the checked records; the work continues off the main thread.
            act.click(R.id.sync_all_continue)
            // Polls for up to 20 seconds, idling the main looper each pass so results posted to it
            // can run. It stops when the server holds a waste input and the pending array has
            // shrunk from 2 to 1.
            val end = System.currentTimeMillis() + 20000
            while (server.store.list("wasteInputs").isEmpty() || cached(input).size() != 1) {
                assertTrue("upload timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val sent = server.store.list("wasteInputs")[0].asJsonObject
            // The sent record must carry the server's file URL rather than the local PNG path.
            assertTrue(sent["photoList"].asJsonArray[0].asJsonObject["fileIntranetUrl"].asString.startsWith("data/mws/"))
            assertEquals("2024-01-02 11:00:00", cached(input)[0].asJsonObject["submitTime"].asString)
            // The uploaded record moves to the _SUCCESS page code with syncStatus 200, and the
            // completed list shows it.
            assertEquals("200", cached("${input}_SUCCESS")[0].asJsonObject["syncStatus"].asString)
            assertEquals(1, act.list(R.id.rv_completed_input).adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    /** 7.7: a record without signature photos goes on from its photos to its wastes, then is sent. */
    @Test
    fun uploadSkipsAnEmptySignatureList() {
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            val picture = File(app.cacheDir, "waste.png")
            val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
            picture.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // Emptying the signature list by string replacement checks that upload moves from the
            // photos straight to the waste photo. The loop waits only for the server's record,
            // since this test does not check the cache.
            cache(input, inputRecord("2024-01-02 10:00:00", picture.path, selected = true)
                .replace(""""signPhotoList":[${photo(picture.path)}]""", """"signPhotoList":[]"""))
            val act = open()
            act.click(R.id.sync_all_continue)
            val end = System.currentTimeMillis() + 20000
            while (server.store.list("wasteInputs").isEmpty()) {
                assertTrue("upload timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val sent = server.store.list("wasteInputs")[0].asJsonObject
            // The waste entry's photo must have gone up too, proving the chain went past the empty
            // signature list.
            assertTrue(sent["wasteInfolist"].asJsonArray[0].asJsonObject["coFileDto"].asJsonObject["fileIntranetUrl"].asString.startsWith("data/mws/"))
        } finally {
            server.stop()
        }
    }

    /** 7.3, 7.6: a cancelled batch delete leaves a later row delete to that row alone. */
    @Test
    fun cancelledBatchDeleteThenOneRowDeletesOnlyThatRow() {
        cache(input, inputRecord("2024-01-02 10:00:00"), inputRecord("2024-01-02 11:00:00"))
        val act = open()
        act.click(R.id.sync_data_switch)
        act.click(R.id.checkbox_select_all)
        act.click(R.id.offline_delete_select_item)
        // Cancel on the batch delete dialog. The selection that select-all made must not carry
        // into the later single-row delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.public_dialog_btnLeft).performClick()
        act.list(R.id.srv_sync_input).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.item_detail_text).performClick()
        confirmDialog()
        // Only the first row went, so one record remains and it is the later one.
        assertEquals(1, cached(input).size())
        assertEquals("2024-01-02 11:00:00", cached(input)[0].asJsonObject["submitTime"].asString)
    }

    /** 7.8 */
    @Test
    fun completedTabListsSyncedRecordsAndDeletes() {
        // Three synced records, one with status 400. The completed list shows only the two with
        // 200.
        cache("${input}_SUCCESS", inputRecord("2024-01-01 09:00:00", status = "200"), inputRecord("2024-01-01 10:00:00", status = "200"),
            inputRecord("2024-01-01 11:00:00", status = "400"))
        val act = open()
        act.click(R.id.offline_radio_completed)
        val rv = act.list(R.id.rv_completed_input)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.detailView).performClick()
        // After deleting one of the two shown records, the row holds one record out of the three
        // that were cached. So the 400 record is not kept beside the remaining one.
        confirmDialog()
        assertEquals(1, cached("${input}_SUCCESS").size())
    }

    /** 7.9 */
    @Test
    fun completedListReloadsOnItsEvent() {
        // The completed list starts empty. The record is cached only after the tab is open, so it
        // can appear only through a reload.
        val act = open()
        act.click(R.id.offline_radio_completed)
        assertEquals(0, act.list(R.id.rv_completed_input).adapter!!.itemCount)
        cache("${input}_SUCCESS", inputRecord("2024-01-01 09:00:00", status = "200"))
        // The call with the offlineRefurbishCompletedWasteInput tag, plus a looper idle, must make
        // the list reload from the cache to one item.
        com.jess.arms.c.j_2.a().a(0, "offlineRefurbishCompletedWasteInput")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, act.list(R.id.rv_completed_input).adapter!!.itemCount)
    }
}
