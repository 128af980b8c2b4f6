/*
 * Robolectric tests for the screen listing the devices of one classification row of an inspection
 * order. Before each test, order o1 is seeded with two devices of third-level type T1, and the
 * @Subscriber method collects status announcements sent on its tag. open passes the row as JSON,
 * and its type extra switches between status editing (null) and selection mode ("1"). Assertions
 * read statuses back from the database by index, where index 0 is e1 and index 1 is e2.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.InspectionDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R

@RunWith(RobolectricTestRunner::class)
class ClassifyInspectActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Status texts received on the inspect_details_update tag, in arrival order. Assertions
     * compare the whole list.
     */
    private val updates = mutableListOf<String>()
    /**
     * The row's orderId o1 and extStr2 T1 match the orderId and thirdlyType of the seeded devices.
     */
    private val classRow = "{\"id\":\"p2\",\"orderId\":\"o1\",\"pointId\":\"pt1\",\"extStr1\":\"空调\",\"extStr2\":\"T1\",\"type\":2}"

    @Subscriber(tag = "inspect_details_update")
    fun onUpdate(status: String) {
        updates.add(status)
    }

    @Before
    fun seed() {
        InspectionDbUtils.init(app)
        // Both devices under T1 start at status "0". e1 is marked IMPORTANCE and e2 has an empty
        // attribute.
        InspectionDbUtils.saveOfflineInspectData(Gson().fromJson("{\"inspectionOrder\":{\"id\":\"o1\"},\"classEquipments\":[" +
                "{\"equipmentId\":\"e1\",\"equipmentNo\":\"E1\",\"equipmentName\":\"空调机组\",\"orderId\":\"o1\",\"thirdlyType\":\"T1\",\"equipmentStatus\":\"0\",\"attributeIdentify\":\"IMPORTANCE\"}," +
                "{\"equipmentId\":\"e2\",\"equipmentNo\":\"E2\",\"equipmentName\":\"新风机\",\"orderId\":\"o1\",\"thirdlyType\":\"T1\",\"equipmentStatus\":\"0\",\"attributeIdentify\":\"\"}]}",
            OfflineInspectDataEntity::class.java))
        com.jess.arms.c.j_2.a().a(this)
    }

    @After
    fun close() {
        com.jess.arms.c.j_2.a().b(this)
        DbUtil.getInstance(app).close()
    }

    private fun open(type: String?) = Robolectric.buildActivity(
        ClassifyInspectActivity::class.java, Intent(app, ClassifyInspectActivity::class.java)
            .putExtra("dataType", "2").putExtra("data", classRow).putExtra("type", type)
    ).setup().get()

    /** 5.17: a device's status set in the dialog is stored and announced; selection mode returns the chosen devices. */
    @Test
    fun statusIsStoredAndSelectionIsReturned() {
        val activity = open(null)
        val list = activity.findViewById<RecyclerView>(R.id.device_list)
        // Layout creates the view holders; without it the lookup by position returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("设施设备列表(2)", activity.findViewById<TextView>(R.id.device_number).text)
        // Position 1 is e2, and its status container opens the status dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.statusContainer).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.status_idle_option).performClick()
        dialog.findViewById<android.view.View>(R.id.status_confirm).performClick()
        // Choosing idle and confirming writes "1" to e2 only and posts exactly one announcement
        // carrying the status text.
        assertEquals("1", InspectionDbUtils.getClassEquipmentsByThirdlyType("T1", "o1")[1].equipmentStatus)
        assertEquals(listOf("待机"), updates)

        val picker = open("1")
        // findViewById returns the first checkbox in the hierarchy. After this one click, the
        // result still lists both devices.
        picker.findViewById<android.view.View>(R.id.device_checkbox).performClick()
        picker.findViewById<android.view.View>(R.id.unqualified_determine).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // DeviceId comes back as a JSON array, which is parsed here only to count its entries.
        assertEquals(2, Gson().fromJson(shadowOf(picker).resultIntent.getStringExtra("DeviceId"), List::class.java).size)
    }

    /** 5.17: after a search, a status set on a shown row is stored on that device; a second search scans the whole class. */
    @Test
    fun searchedRowsStoreTheirOwnStatusAndSearchAgainFindsAll() {
        val activity = open(null)
        val list = activity.findViewById<RecyclerView>(R.id.device_list)
        // Sets the search text, taps search, then lays the list out again so the filtered rows get
        // view holders.
        fun search(text: String) {
            activity.findViewById<android.widget.EditText>(R.id.device_edit).setText(text)
            activity.findViewById<android.view.View>(R.id.device_search).performClick()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        }
        // Always taps row 0 of the current list. After a search, that is the first match, not the
        // first device.
        fun tapRow(option: Int) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.statusContainer).performClick()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(option).performClick()
        }
        // This text occurs only in e2's name, so row 0 is e2 and index 1 in the database changes.
        search("新风")
        tapRow(R.id.status_idle_option)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.status_confirm).performClick()
        assertEquals(listOf("0", "1"), InspectionDbUtils.getClassEquipmentsByThirdlyType("T1", "o1").map { it.equipmentStatus })

        // Choosing stopped opens a separate stop dialog, which is reached through the activity's
        // field rather than ShadowDialog.
        tapRow(R.id.status_stopped_option)
        val stop = activity.deviceStopDialog
        // Spinner position 1 gives the stop reason text that the assertion below expects first.
        stop.findViewById<android.widget.Spinner>(R.id.maintenance_type_spinner).setSelection(1)
        for (field in listOf(R.id.start_date, R.id.end_date)) {
            stop.findViewById<android.view.View>(field).performClick()
            val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            // DatePickerDialog months are zero-based, so month 4 is stored as month 5. The start
            // and end days differ, which makes a swap of the two fields visible.
            picker.updateDate(2024, 4, if (field == R.id.start_date) 1 else 3)
            picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
            // Runs queued main-thread work so the picked date reaches its field before the next
            // click.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        stop.findViewById<android.view.View>(R.id.maintenance_type_confirm).performClick()
        // Stopped is stored as "3" on e2, replacing the earlier "1", and e1 is untouched.
        assertEquals(listOf("0", "3"), InspectionDbUtils.getClassEquipmentsByThirdlyType("T1", "o1").map { it.equipmentStatus })
        // Reason, start and end are stored separately. Joined with spaces they must match this
        // text, which has no zero padding on month or day.
        assertEquals("维修 2024-5-1 2024-5-3", InspectionDbUtils.getClassEquipmentsByThirdlyType("T1", "o1")[1]
            .run { "$stopReason $stopStartTime $stopEndTime" })

        // This text occurs in both names, so the list goes back to two devices.
        search("机")
        assertEquals("设施设备列表(2)", activity.findViewById<TextView>(R.id.device_number).text)
        // The stop set on row 0 of the search is not shown on row 0 of the new list.
        assertEquals("在用", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.status).text)
    }
}
