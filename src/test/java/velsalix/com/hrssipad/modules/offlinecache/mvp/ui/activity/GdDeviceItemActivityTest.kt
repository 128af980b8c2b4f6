/*
 * Checks the device item screen, which opens on item 0 of device 0 from GD_DEVICES and judges the
 * typed result against that item's rule. On submit, the screen writes the result back into that
 * same item in WorkOrderCache. The first test also listens on tag gdRefreshDeviceList to see which
 * row index the screen reports after saving. A refused submit leaves the activity open; an
 * accepted one finishes it.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

/** Job 6.15: a device item's result judged against its rule, then written back to the device list. */
@RunWith(RobolectricTestRunner::class)
class GdDeviceItemActivityTest {
    /**
     * -1 is never a valid position, so reading 0 later proves the handler ran with the position
     * extra.
     */
    private var refreshed = -1

    /**
     * Receives the position the screen posts under this tag after a successful submit.
     */
    @Subscriber(tag = "gdRefreshDeviceList")
    fun onRefresh(position: Int) {
        refreshed = position
    }

    @After
    fun tearDown() {
        com.jess.arms.c.j_2.a().b(this)
        CacheFixtures.close()
    }

    @Test
    fun resultBelowTheRuleIsUnqualifiedAndNeedsAReason() {
        CacheFixtures.login()
        WorkOrderCache.workOrders = Gson().fromJson(CacheFixtures.GD_DEVICES, object : TypeToken<ArrayList<GdEquipmentWorkOrderEntity>>() {}.type)
        com.jess.arms.c.j_2.a().a(this)
        val intent = Intent(RuntimeEnvironment.getApplication(), GdDeviceItemActivity::class.java)
            .putExtra("data", WorkOrderCache.workOrders[0].equipmentWorkOrderEquipmentDetailVoList[0])
            .putExtra("position", 0).putExtra("devicePosition", 0).putExtra("equipmentStatusName", "未巡检").putExtra("police", "")
        val controller = Robolectric.buildActivity(GdDeviceItemActivity::class.java, intent).setup()
        val a = controller.get()
        // The fixture rule for this item is GTE 10, the text the second test replaces, so 5 fails
        // it and the reason field appears.
        a.findViewById<EditText>(R.id.tv_result_value).setText("5")
        assertEquals("不合格", a.findViewById<TextView>(R.id.tv_qualified).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_input).visibility)
        // The first submit has no reason and is refused with a toast, leaving the activity open.
        a.findViewById<View>(R.id.bt_submit).performClick()
        assertEquals("请输入不合格原因", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.findViewById<EditText>(R.id.tv_input).setText("压力不足")
        a.findViewById<View>(R.id.bt_submit).performClick()
        // The result is checked on the item in WorkOrderCache, not on the activity, so the
        // write-back itself is what is tested.
        val item = WorkOrderCache.workOrders[0].equipmentWorkOrderEquipmentDetailVoList[0]
        assertEquals("5", item.resultValue)
        assertEquals("N", item.qualified)
        assertEquals("压力不足", item.unQualifiedReason)
        // 0 matches the position extra.
        assertEquals(0, refreshed)
        assertTrue(a.isFinishing)
        controller.destroy()
    }

    @Test
    fun resultAmongTheContainedValuesIsQualified() {
        CacheFixtures.login()
        // The GTE 10 rule is swapped for a CONTAIN rule whose allowed values are separated by a
        // semicolon; a result equal to one of them is qualified.
        WorkOrderCache.workOrders = Gson().fromJson(CacheFixtures.GD_DEVICES.replace("""{\"normalType\":\"GTE\",\"normalValue\":\"10\"}""",
            """{\"normalType\":\"CONTAIN\",\"normalValue\":\"正常;良好\"}"""), object : TypeToken<ArrayList<GdEquipmentWorkOrderEntity>>() {}.type)
        val intent = Intent(RuntimeEnvironment.getApplication(), GdDeviceItemActivity::class.java)
            .putExtra("data", WorkOrderCache.workOrders[0].equipmentWorkOrderEquipmentDetailVoList[0])
            .putExtra("position", 0).putExtra("devicePosition", 0).putExtra("equipmentStatusName", "未巡检").putExtra("police", "")
        val controller = Robolectric.buildActivity(GdDeviceItemActivity::class.java, intent).setup()
        val a = controller.get()
        // 良好 is the second of the two allowed values, so the label reads 合格 (qualified).
        a.findViewById<EditText>(R.id.tv_result_value).setText("良好")
        assertEquals("合格", a.findViewById<TextView>(R.id.tv_qualified).text.toString())
        // A qualified result needs no reason, so a single submit finishes the screen.
        a.findViewById<View>(R.id.bt_submit).performClick()
        assertEquals("Y", WorkOrderCache.workOrders[0].equipmentWorkOrderEquipmentDetailVoList[0].qualified)
        assertTrue(a.isFinishing)
        controller.destroy()
    }
}
