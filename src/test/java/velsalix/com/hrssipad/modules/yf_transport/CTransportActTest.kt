/*
 * Robolectric tests for the create-task screen of the transport module. Setup signs in as user u1
 * of organization org1 and caches two locations and two shipping tools in SpUtils, which the
 * screen uses to turn scanned location codes into names and to fill its pickers; the database is
 * closed after each test. The first test walks the whole form through the shared helpers, which
 * tap a view and answer the screen it starts with a canned result, then submits and reads the
 * saved task back from the local database. The second sends the hardware scanner's broadcast to
 * two screens in turn and checks that each handles it while it is in front.
 */
package velsalix.com.hrssipad.modules.yf_transport

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.YfysDbUtils
import com.jess.arms.widget.NumEditView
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
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.MotionTypeRightEntity
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.model.entity.YfysLocationEntity
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CTransportAct
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.ScanYfCodeAct
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.saveShipToolSelect
import velsalix.com.hrssipad.utils.data.saveYfysLocation
import java.text.SimpleDateFormat

/** Jobs 9.3 (create a task) and 9.9 (the hardware scanner's broadcast on the transport screens). */
@RunWith(RobolectricTestRunner::class)
class CTransportActTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun caches() {
        signIn()
        SpUtils.getInstance().saveYfysLocation(listOf(YfysLocationEntity("D0", "门诊", "001"), YfysLocationEntity("D1", "检验科", "002")))
        SpUtils.getInstance().saveShipToolSelect(listOf(ShippingToolSelectEntity("s1", "轮椅"), ShippingToolSelectEntity("s2", "平车")))
    }

    @After
    fun closeDb() = DbUtil.getInstance(app).close()

    private fun text(activity: CTransportAct, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun newTaskIsSavedWithItsPlannedEnd() {
        val activity = Robolectric.buildActivity(CTransportAct::class.java).setup().get()
        // The scan answer is a url whose locationId parameter names a cached location; D0 resolves
        // to the first cached name.
        answer(activity, R.id.scan_code_btn, scanned("https://qr.example/?locationId=D0"))
        assertEquals("门诊", text(activity, R.id.initially_tv))
        val category = MotionTypeEntity("c1", "检查", listOf())
        // The type picker answers with the chosen type and its category, both as JSON; the type's
        // limit of 30 is what the planned duration is checked against below.
        answer(activity, R.id.motion_type_ll, Intent().putExtra("data", Gson().toJson(MotionTypeRightEntity("t1", "CT检查", 30, 0)))
            .putExtra("categoryData", Gson().toJson(category)))
        // Lets the shipping-tool list lay out so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is the first cached tool, s1, which is checked later as the saved tool.
        activity.findViewById<RecyclerView>(R.id.shipping_rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.destination_ll).performClick()
        // The destination dialog lists the cached locations; it is found as the latest dialog
        // shown.
        val places = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_item_rv)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the second cached location, D1, which becomes the destination.
        places.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // This amount is saved as inputAmount.
        activity.findViewById<NumEditView>(R.id.num_nev).setNum(2)
        // The barcode screen answers with its codes as a JSON array; two entries show as a count
        // of 2 in the summary.
        answer(activity, R.id.barcode_add_btn, Intent().putExtra("data", """[{"taskCode":"BC001","isScan":0},{"taskCode":"BC002","isScan":0}]"""))
        assertEquals("2条", text(activity, R.id.barcode_sum_tv))
        // Album pick through the picture widget; its path is expected in c_pic.
        choosePhoto(activity, "/sdcard/DCIM/p1.jpg")
        activity.findViewById<View>(R.id.submit_btn).performClick()

        assertEquals("保存成功", toastText())
        assertTrue(activity.isFinishing)
        // Initialises the database helper against the app before querying.
        YfysDbUtils.init(app)
        // single() fails unless exactly one task exists for org1 and u1, so a second save would
        // also fail the test.
        val saved = YfysDbUtils.getYfysByProjectAndUser("org1", "u1").single()
        // A new task is saved with status 0.
        assertEquals(0, saved.status)
        assertEquals("D0" to "D1", saved.departureId to saved.destinationId)
        assertEquals("s1", saved.shippingToolId)
        assertEquals(2, saved.inputAmount)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Planned end minus start must be 30 × 60 000 ms = 30 minutes, the type's limit; both
        // times are parsed with the same pattern and time zone, so only their difference counts.
        assertEquals(30 * 60_000L, format.parse(saved.planEndTime)!!.time - format.parse(saved.trackStartTime)!!.time)
        assertTrue(saved.orderTaskCodeListStr.contains("BC002") && saved.c_pic.contains("p1.jpg"))
    }

    @Test
    fun scannerBroadcastReachesTheScreenInFront() {
        // Keeps the controller, not just the activity, so this screen can be paused before the
        // next one comes in front.
        val create = Robolectric.buildActivity(CTransportAct::class.java).setup()
        // The action and the scannerdata extra are what the hardware scanner sends; the screen
        // maps LOC-D1 to the second cached location.
        app.sendBroadcast(Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "LOC-D1"))
        // Broadcast delivery goes through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("检验科", text(create.get(), R.id.initially_tv))
        // Pausing leaves the code screen as the one in front when the next broadcast arrives.
        create.pause()

        val intent = Intent(app, ScanYfCodeAct::class.java).putExtra("data", "[]")
        val codes = Robolectric.buildActivity(ScanYfCodeAct::class.java, intent).setup().get()
        app.sendBroadcast(Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "BC003"))
        shadowOf(Looper.getMainLooper()).idle()
        // One broadcast code makes the total 1.
        assertEquals("合计:1", codes.findViewById<TextView>(R.id.sum_tv).text.toString())
    }
}
