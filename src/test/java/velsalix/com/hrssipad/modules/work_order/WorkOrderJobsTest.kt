/*
 * Tests the offline repair work order screens on records put straight into the offline database.
 * order() builds a WorkOrderDetails with one handler and encrypted phone numbers and inserts it,
 * and open() starts a screen for work id w1. The tests then read the screen, drive its dialogs and
 * activity results, and read the database back. The database helper is set up before each test and
 * closed after it. Two tests send to the StubServer, one of them to a stopped one, and the last
 * test checks toSubmitMap on its own.
 */
package velsalix.com.hrssipad.modules.work_order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import com.mz.offlinecache.db.model.work_order.WorkOrderUser
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.WorkOrderDbUtils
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
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.workorder.util.toSubmitMap
import velsalix.com.hrssipad.modules.work_order.mvp.ui.DetailsHandlerAct
import velsalix.com.hrssipad.modules.work_order.mvp.ui.HomeAct
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SM4Tools
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File

/** Jobs 8.10-8.13: offline repair work orders (维修工单), cached by the offline list (6.1 initialises the DB helper). */
@RunWith(RobolectricTestRunner::class)
class WorkOrderJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks DbUtil.getInstance again, including the close() in teardown.
     */
    private val db get() = DbUtil.getInstance(app)

    @Before
    fun init() = WorkOrderDbUtils.init(app)

    @After
    fun close() = db.close()

    private fun user(id: String, name: String) = WorkOrderUser().apply {
        // Phone numbers are stored encrypted with SM4Tools.encryptEcb, so the screens must decrypt
        // them to show or dial them.
        userId = id; userName = name; telephone = SM4Tools.encryptEcb("13800000000")
    }

    /**
     * The defaults are set first, then block may override them, and only then is the order
     * inserted, so the overrides reach the database.
     */
    private fun order(block: WorkOrderDetails.() -> Unit = {}) = WorkOrderDetails().apply {
        id = "w1"
        userId = "u1"
        workOrderNo = "WX001"
        orderLargerTypeName = "空调"
        homeAddressName = "门诊楼1层"
        phone = SM4Tools.encryptEcb("13700000000")
        currentDealUserList = listOf(user("u1", "张三"))
        receivedOrderUserList = listOf(user("u1", "张三"))
        block()
        db.insert(this)
    }

    /**
     * workId w1 matches the id that order() stores.
     */
    private inline fun <reified T : Activity> open(): T =
        Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).putExtra("workId", "w1")).setup().get()

    /** The text of the latest Toasty toast (a custom view). */
    private fun toasted() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    /**
     * Writes a real 20x20 PNG into the cache directory, so any code that reads or uploads the path
     * finds a file there.
     */
    private fun picture(name: String): String {
        val file = File(app.cacheDir, name)
        val bitmap = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** 8.10 */
    @Test
    fun detailsShowDecryptedPhoneAndDialTheHandler() {
        order()
        val act = open<HomeAct>()
        // The phone is shown decrypted from the stored ciphertext.
        assertEquals("13700000000", act.findViewById<TextView>(R.id.phone_tv).text.toString())
        assertEquals("空调", act.findViewById<TextView>(R.id.tv_service_name).text.toString())
        // The toolbar's right button is expected hidden for an order with no saved handling.
        assertEquals(View.GONE, act.findViewById<View>(R.id.tv_tb_right).visibility)
        act.findViewById<View>(R.id.handler_name_ll).performClick()
        // Tapping the handler row dials the handler's decrypted number, not the order's phone.
        assertEquals("tel:13800000000", shadowOf(app).nextStartedActivity.dataString)
    }

    /** 8.11 */
    @Test
    fun handlingIsSavedOnTheOrder() {
        // Two current handlers, so the handler list below has two rows.
        order { currentDealUserList = listOf(user("u1", "张三"), user("u2", "李四")) }
        // One service level for w1. The service type dialog offers it, and btn_confirm picks it.
        db.insert(WorkOrderLevelEntityVo().apply { id = "l1"; workId = "w1"; serviceName = "空调维修"; manHour = 2; type = 2 })
        val act = open<DetailsHandlerAct>()
        act.findViewById<EditText>(R.id.et_handle_info_content).setText("已更换")
        act.findViewById<View>(R.id.ll_service_type).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("空调维修", act.findViewById<TextView>(R.id.tv_service_type).text.toString())
        // Measured and laid out by hand so the RecyclerView creates a view holder for position 1.
        val rows = act.findViewById<RecyclerView>(R.id.rv_handler_per).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Tapping the second handler's account opens a rate dialog, where 3 is entered for that
        // handler.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_account_id).performClick()
        val rate = ShadowDialog.getLatestDialog()
        rate.findViewById<EditText>(R.id.et_rate).setText("3")
        rate.findViewById<View>(R.id.tv_confirm).performClick()
        val photo = picture("p.png")
        // Request code 102 delivers the photo list under "result", and 100 delivers the signature
        // path under "data".
        shadowOf(act).callOnActivityResult(102, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo)))
        shadowOf(act).callOnActivityResult(100, Activity.RESULT_OK, Intent().putExtra("data", picture("s.png")))
        act.findViewById<View>(R.id.submit_order_btn).performClick()
        // Saving works locally in this test, since no server is started.
        assertEquals("保存成功", toasted())
        val saved = WorkOrderDbUtils.getWorkOrderDetails("w1")
        assertEquals("已更换", saved.disposeCourse)
        assertEquals(listOf(photo), saved.disposeImageUrls)
        // The first handler is expected at 7.0 once the second is set to 3, and the two rates add
        // up to 10.
        assertEquals(listOf(7.0, 3.0), saved.orderServiceTimeRateDtoList.map { it.rage })
        assertTrue(act.isFinishing)
    }

    /** 8.12 */
    @Test
    fun uploadSendsImagesSignatureThenTheHandling() {
        // Started inside the test and stopped in finally, so a failed assertion does not leave it
        // running.
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            // An order with saved handling: one photo and a signature, both real files.
            order { disposeCourse = "已更换"; disposeImageUrls = listOf(picture("p.png")); outerNetSignatureImagerUrl = picture("s.png") }
            val act = open<HomeAct>()
            act.findViewById<View>(R.id.tv_tb_right).performClick()
            // Allows up to 20 s for the upload chain to finish the screen. The assertion inside
            // the loop fails with a message when time runs out.
            val end = System.currentTimeMillis() + 20000
            while (!act.isFinishing) {
                assertTrue("upload timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val sent = server.store.list("workOrders")[0].asJsonObject
            // Two images are sent: the one photo plus the signature.
            assertEquals(2, sent["disposeImgs"].asJsonArray.size())
            // Each entry is a URL on the server's host, so the local paths were uploaded and
            // replaced before the handling was sent.
            assertTrue(sent["disposeImgs"].asJsonArray.all { it.asString.startsWith("http://127.0.0.1") })
            assertEquals("上传成功", toasted())
            // After a successful upload, the order no longer exists for user u1.
            assertTrue(WorkOrderDbUtils.getWorkOrderDetailsByUser("w1", "u1").isEmpty())
        } finally {
            server.stop()
        }
    }

    /** 8.12, server unreachable: the failed photo upload is reported and the order stays. */
    @Test
    fun failedUploadIsReportedAndTheOrderKept() {
        val server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        // Stopped at once, so java_ip names an address where nothing is listening. No finally is
        // needed here.
        server.stop()
        order { disposeCourse = "已更换"; disposeImageUrls = listOf(picture("p.png")) }
        val act = open<HomeAct>()
        act.findViewById<View>(R.id.tv_tb_right).performClick()
        val end = System.currentTimeMillis() + 20000
        // Waits up to 20 s for a toast whose view has toast_text.
        while (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text) == null) {
            assertTrue("no failure shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("网络错误", toasted())
        // The screen stays open, and the saved handling stays in the database.
        assertTrue(!act.isFinishing)
        assertEquals("已更换", WorkOrderDbUtils.getWorkOrderDetails("w1").disposeCourse)
    }

    /** 8.13: the handling saved on the order becomes the disposeOrder body. */
    @Test
    fun submitBodyTakesTheReasonImagesAndSignature() {
        // Built in memory and never inserted, since toSubmitMap works on the object alone.
        val details = WorkOrderDetails().apply {
            id = "w1"
            disposeRemark = "r"
            disposeImageUrls = mutableListOf("http://h/1.jpg")
            outerNetSignatureImagerUrl = "http://h/sign.jpg"
        }
        val map = toSubmitMap(details)
        // disposeRemark becomes applyAddTimeReason.
        assertEquals("r", map["applyAddTimeReason"])
        // The signature URL is appended after the image URLs, in one list.
        assertEquals(listOf("http://h/1.jpg", "http://h/sign.jpg"), map["disposeImgs"])
        assertEquals("w1", map["workOrderId"])
        // offOrder comes out as 1 even though the details set nothing for it.
        assertEquals(1, map["offOrder"])
    }
}
