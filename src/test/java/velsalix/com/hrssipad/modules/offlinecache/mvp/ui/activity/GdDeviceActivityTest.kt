/*
 * Drives the facility work-order device screen under Robolectric against the fixture server and
 * cache. Every test starts from the same state built in setUp: a logged-in user, a cached order
 * gd1, WorkOrderCache filled from GD_DEVICES, and the activity opened on device 0 with that
 * device's extras. Tests act through clicks, dialogs and injected activity results. They then read
 * either the activity's photo list or the device row saved under GD_DETAIL_LIST. Network loss is
 * simulated per test with offline(), so every step before that call runs online.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.EquipmentWrokDetailVoList
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity
import java.io.File
import java.io.FileOutputStream

/** Jobs 6.11 to 6.14 and 6.26: a facility device's photos, alarm, skip and sign-in. */
@RunWith(RobolectricTestRunner::class)
class GdDeviceActivityTest {
    private lateinit var controller: ActivityController<GdDeviceActivity>
    /**
     * Created per test instance and stopped in tearDown; tests read what it received through
     * server.store.
     */
    private val server = CacheFixtures.server()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CacheFixtures.login()
        CacheFixtures.cacheGdOrder()
        // Filled before the intent is built because the extras below are copied from device 0 of
        // this list.
        WorkOrderCache.workOrders = Gson().fromJson(CacheFixtures.GD_DEVICES, object : TypeToken<ArrayList<GdEquipmentWorkOrderEntity>>() {}.type)
        val device = WorkOrderCache.workOrders[0]
        // alarmPhone is the number the alarm test later expects to be dialled as tel:110.
        val intent = Intent(app, GdDeviceActivity::class.java).putExtra("equipmentName", device.equipmentName)
            .putExtra("detailVoList", device.equipmentWorkOrderEquipmentDetailVoList).putExtra("id", device.id)
            .putExtra("equipmentStatus", device.equipmentStatus).putExtra("status", "ORDER_DOING").putExtra("devicePosition", 0)
            .putExtra("equipmentWorkOrderId", "gd1").putExtra("equipmentStatusName", device.equipmentStatusName)
            .putExtra("alarmPhone", "110").putExtra("police", "")
        // setup() takes the activity through create, start and resume, so its views exist when a
        // test begins.
        controller = Robolectric.buildActivity(GdDeviceActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
        CacheFixtures.close()
    }

    /**
     * A getter, read on each access, so it returns the activity held by the current controller.
     */
    private val a get() = controller.get()

    /**
     * Writes a real 40x30 JPEG into the cache dir, named by nanoTime so successive calls get
     * distinct files. It then wraps that path in the result intent PictureSelector returns.
     */
    private fun photo(): Intent {
        val file = File(app.cacheDir, "p${System.nanoTime()}.jpg")
        FileOutputStream(file).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = file.path }))
    }

    /**
     * Clearing the active network info makes the device look offline for every later step of the
     * test.
     */
    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /**
     * single() fails the test unless exactly one GD_DETAIL_LIST row exists for gd1; the row's data
     * is a JSON list and device 0 is read from it.
     */
    private fun savedDevice(): GdEquipmentWorkOrderEntity =
        Gson().fromJson<List<GdEquipmentWorkOrderEntity>>(CacheFixtures.rows("GD_DETAIL_LIST", "gd1").single().data,
            object : TypeToken<List<GdEquipmentWorkOrderEntity>>() {}.type)[0]

    @Test
    fun photoIsUploadedOnlineAndKeptLocallyOffline() {
        // Request code 1 is the code this screen takes as a picture result.
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo())
        // Online, the upload is asynchronous, so the test waits until the list holds the photo
        // plus a trailing null add slot.
        CacheFixtures.settle { a.imgList.size == 2 }
        assertNotNull(a.imgList[0]!!.netUrl)
        assertEquals(1, server.store.list("files").size)
        // From here on the second photo is added at once without a netUrl, and the null add slot
        // moves to index 2.
        offline()
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo())
        assertEquals(3, a.imgList.size)
        assertNull(a.imgList[1]!!.netUrl)
        assertNull(a.imgList[2])
    }

    @Test
    fun deletingAPhotoBringsBackTheAddSlot() {
        offline()
        // Offline, each add is synchronous; after five photos index 4 holds a photo, so a full
        // list has no add slot.
        repeat(5) { shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo()) }
        assertEquals(5, a.imgList.size)
        assertNotNull(a.imgList[4])
        val rv = a.findViewById<RecyclerView>(R.id.rv_img)
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        rv.measure(0, 0); rv.layout(0, 0, 2000, 300)
        rv.getChildAt(0).findViewById<View>(R.id.iv_delImg).performClick()
        // Deleting photo 0 keeps the size at five because the null add slot comes back at index 4.
        assertEquals(5, a.imgList.size)
        assertNull(a.imgList[4])
    }

    @Test
    fun alarmStopsTheDeviceAndDialsTheAlarmPhone() {
        a.findViewById<View>(R.id.tv_alarm).performClick()
        // The alarm only takes effect after the confirm dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
        val device = savedDevice()
        // The saved row, not only the activity, must carry police Y and the status 报警终止 (alarm
        // terminated).
        assertEquals("Y", device.police)
        assertEquals("报警终止", device.equipmentStatusName)
        assertTrue(a.isFinishing)
        // The dial uses the alarmPhone extra set in setUp.
        assertEquals("tel:110", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun skipKeepsTheReasonAndThePhotos() {
        a.findViewById<View>(R.id.tv_jump).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The reason typed into the bottom dialog is saved as skipRemake.
        dialog.findViewById<EditText>(R.id.bottom_edit_content).setText("设备故障")
        dialog.findViewById<View>(R.id.bottom_edit_confirm).performClick()
        val device = savedDevice()
        assertEquals("Y", device.skipSignData)
        assertEquals("已完成", device.equipmentStatusName)
        assertEquals("设备故障", device.skipRemake)
        // A skip still stores one attachment row for gd1 and d1 in XJGD_SUBMIT_ATTACH.
        assertEquals(1, CacheFixtures.rows("XJGD_SUBMIT_ATTACH", "gd1", "d1").size)
        assertTrue(a.isFinishing)
    }

    @Test
    fun signInNeedsAPhotoAndThisDevicesQr() {
        a.findViewById<View>(R.id.tv_sign).performClick()
        // Sign-in with no photo is refused with the "please upload a picture" toast.
        assertEquals("请上传图片！", ShadowToast.getTextOfLatestToast())
        offline()
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, photo())
        a.findViewById<View>(R.id.tv_sign).performClick()
        // Once a photo exists, sign-in launches a scanner whose result must come back on request
        // code 49374.
        assertEquals(49374, shadowOf(a).nextStartedActivityForResult.requestCode)
        // The scanner result is a Base64 JSON object holding equipmentNo, put under SCAN_RESULT.
        fun scan(no: String) = shadowOf(a).callOnActivityResult(49374, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", Base64.encodeToString("""{"equipmentNo":"$no"}""".toByteArray(), Base64.DEFAULT)))
        // E9 does not match device 0 and is refused with the QR-error toast; E1 matches and
        // completes the device with skipSignData N.
        scan("E9")
        assertEquals("设备二维码错误！", ShadowToast.getTextOfLatestToast())
        scan("E1")
        assertEquals("已完成", savedDevice().equipmentStatusName)
        assertEquals("N", savedDevice().skipSignData)
        assertTrue(a.isFinishing)
    }

    @Test
    fun rangeItemNotYetFilledIsListedAsUnqualified() {
        // One NUMBER item whose rule is the open range above 1 and below 9, with resultValue still
        // empty.
        val items: ArrayList<EquipmentWrokDetailVoList> = Gson().fromJson("""[{"id":"i2","inspectionMethod":"测量","inspectionName":"温度",
            "controlType":"NUMBER","isPolling":"","important":"N","resultValue":"","defaultValue":null,"qualified":"",
            "normalValue":"{\"normalType\":\"SECTION\",\"sectionTypeLeft\":\"GT\",\"sectionValueLeft\":\"1\",\"sectionTypeRight\":\"LT\",\"sectionValueRight\":\"9\"}"}]""",
            object : TypeToken<ArrayList<EquipmentWrokDetailVoList>>() {}.type)
        // A second activity is built from a copy of the first one's intent with only detailVoList
        // replaced. It is destroyed in finally so that a failed assert does not leave it running.
        val other = Robolectric.buildActivity(GdDeviceActivity::class.java, Intent(a.intent).putExtra("detailVoList", items)).setup()
        try {
            val rv = other.get().findViewById<RecyclerView>(R.id.rv)
            rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
            // An empty result is shown as 不合格 (unqualified) rather than left blank.
            assertEquals("不合格", rv.getChildAt(0).findViewById<android.widget.TextView>(R.id.standard_state_tv).text.toString())
        } finally {
            other.destroy()
        }
    }
}
