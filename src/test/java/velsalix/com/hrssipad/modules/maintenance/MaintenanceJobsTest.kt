/*
 * Robolectric tests of offline upkeep-order data. Items are stored through DbUtil after
 * MaintenanceDbUtils.init, then read back by MaintenceResultAct, turned into a submit payload by
 * buildSubmitData, or queried through MaintenanceDbUtils. Each test runs on a freshly initialised
 * database, which is closed afterwards. item() builds order items that all belong to upkeep order
 * m1 and differ only in id, device and submitted flag.
 */
package velsalix.com.hrssipad.modules.maintenance

import android.content.Intent
import android.widget.TextView
import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderImgVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderVo
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.MaintenanceDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.maintenance.mapper.buildSubmitData
import velsalix.com.hrssipad.modules.maintenance.mvp.beta.MAINTENANCE_DATA
import velsalix.com.hrssipad.modules.maintenance.mvp.ui.MaintenceResultAct

/** Jobs 8.5, 8.8, 8.9: offline upkeep orders (保养工单): item result, submit payload, demo order. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks DbUtil for the instance tied to the current application.
     */
    private val db get() = DbUtil.getInstance(app)

    @Before
    fun init() = MaintenanceDbUtils.init(app)

    @After
    fun close() = db.close()

    /**
     * Every item shares upkeepOrderId m1, the same texts and qualified Y; only the id, device id
     * and submitted flag vary.
     */
    private fun item(id: String, equipment: String, submitted: Boolean) = MaintenanceOrderVo().apply {
        this.id = id
        upkeepOrderEquipmentId = equipment
        upkeepOrderId = "m1"
        upkeepName = "清洗滤网"
        statusName = "已完成"
        resultValue = "正常"
        qualified = "Y"
        isSubmit = submitted
    }

    /** 8.5: the item result screen, from DeviceDetailsAct's item tap. */
    @Test
    fun itemResultScreenShowsTheStoredItem() {
        db.saveAll(listOf(item("i1", "e1", true)))
        // The activity looks up the item by the id extra, i1 here, among the rows saved above.
        val intent = Intent(app, MaintenceResultAct::class.java).putExtra("id", "i1")
        val act = Robolectric.buildActivity(MaintenceResultAct::class.java, intent).setup().get()
        assertEquals("清洗滤网", act.findViewById<TextView>(R.id.tv_upkeep_name).text.toString())
        assertEquals("已完成", act.findViewById<TextView>(R.id.status_tv).text.toString())
        // A qualified value of Y is shown as the 合格 label after the fixed prefix.
        assertEquals("是否合格：合格", act.findViewById<TextView>(R.id.tv_qualified).text.toString())
    }

    /** 8.8: only submitted devices and items go out, items with status YWC and their photos. */
    @Test
    fun submitPayloadKeepsSubmittedDevicesAndItems() {
        // Puts two items on device e1: i1 is submitted and has a before photo, while i2 is not
        // submitted.
        db.saveAll(listOf(item("i1", "e1", true).apply { beforeImgList = "/sdcard/a.jpg" }, item("i2", "e1", false)))
        val order = MaintenanceEquipmentUpkeepOrderVo().apply { id = "m1" }
        val done = MaintenanceOfflineEquipmentVo().apply { id = "e1"; equipmentId = "eq1"; isSubmit = true; imgListStr = "/sdcard/e.jpg" }
        // e2 is never submitted, so it must be left out of the payload.
        val untouched = MaintenanceOfflineEquipmentVo().apply { id = "e2"; equipmentId = "eq2" }

        val data = buildSubmitData(order, listOf(done, untouched))

        // Only the submitted device e1 remains, giving a single entry.
        assertEquals(1, data.size)
        val device = data[0]
        assertEquals("m1", device["upkeepWorkOrderId"])
        assertEquals("Y", device["isCommit"])
        // imgListStr becomes the device's imageUrls list, with the path under filePath.
        assertEquals("/sdcard/e.jpg", (device["imageUrls"] as List<Map<String, Any>>)[0]["filePath"])
        val items = device["itemList"] as List<Map<String, Any?>>
        // i2 is dropped because it was not submitted, leaving only i1.
        assertEquals(listOf("i1"), items.map { it["upkeepOrderItemId"] })
        assertEquals("YWC", items[0]["status"])
        val photo = (items[0]["upkeepOrderPhotoRelatedVoList"] as List<MaintenanceOrderImgVo>)[0]
        // A before photo is marked with isUpkeepAhead Y and carries its path as photoId.
        assertEquals("Y", photo.isUpkeepAhead)
        assertEquals("/sdcard/a.jpg", photo.photoId)
    }

    /** 8.9: the demo order of the asset, inserted the way SettingActivity does, is what HomeAct reads. */
    @Test
    fun demoOrderFromTheAssetGoesIntoTheTables() {
        val entity = MAINTENANCE_DATA
        // Inserts the order first, then each device followed by its items, which the queries below
        // read back by id.
        db.insert(entity.equipmentUpkeepOrderVo)
        entity.offlineEquipmentVoList?.forEach {
            db.insert(it)
            db.saveAll(it.orderItemVoList)
        }
        val order = MaintenanceDbUtils.getUpkeepOrderById(entity.equipmentUpkeepOrderVo!!.id)
        assertEquals("保养中", order.statusName)
        val devices = MaintenanceDbUtils.getOfflineEquipmentsByUpkeepOrder(order.id)
        // The demo data holds exactly one device, and that device must have stored maintenance
        // items.
        assertEquals(1, devices.size)
        assertFalse(MaintenanceDbUtils.getMaintenanceOrdersByEquipment(devices[0].id).isEmpty())
    }
}
