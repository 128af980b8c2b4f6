package velsalix.com.hrssipad.modules.work_order

import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.di.workorder.util.toSubmitMap

/** Jobs 8.10-8.13: offline repair work orders (维修工单). */
@RunWith(RobolectricTestRunner::class)
class WorkOrderJobsTest {

    /** 8.13: the handling saved on the order becomes the disposeOrder body. */
    @Test
    fun submitBodyTakesTheReasonImagesAndSignature() {
        val details = WorkOrderDetails().apply {
            id = "w1"
            disposeRemark = "r"
            disposeImageUrls = mutableListOf("http://h/1.jpg")
            outerNetSignatureImagerUrl = "http://h/sign.jpg"
        }
        val map = toSubmitMap(details)
        assertEquals("r", map["applyAddTimeReason"])
        assertEquals(listOf("http://h/1.jpg", "http://h/sign.jpg"), map["disposeImgs"])
        assertEquals("w1", map["workOrderId"])
        assertEquals(1, map["offOrder"])
    }
}
