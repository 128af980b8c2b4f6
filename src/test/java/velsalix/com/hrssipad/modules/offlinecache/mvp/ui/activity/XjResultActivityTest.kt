/*
 * Marks one check item of order xj1 unqualified with a cause and checks that it is saved. The
 * screen is opened on point 0, group 0 and child 0, after the order is cached and loaded into
 * CacheHolder. The result then shows up in three places: an attachment row, the stored point links
 * JSON and the in-memory point links.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.CacheFixtures
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.CacheHolder

/** Job 6.24: a check item marked unqualified with a cause is kept with the point links. */
@RunWith(RobolectricTestRunner::class)
class XjResultActivityTest {
    @After
    fun tearDown() = CacheFixtures.close()

    @Test
    fun unqualifiedResultWithCauseIsSaved() {
        CacheFixtures.login()
        CacheFixtures.cacheXjOrder()
        // Loads the cached order into CacheHolder, whose pointLinks the test reads at the end.
        CacheFixtures.loadXjCache()
        val intent = Intent(RuntimeEnvironment.getApplication(), XjResultActivity::class.java).putExtra("serviceId", "xj1")
            .putExtra("pointPosition", 0).putExtra("parentPosition", 0).putExtra("childrenPosition", 0).putExtra("storiedName", "门诊楼")
            .putExtra("importance", 1).putExtra("localtionVal", "一楼大厅").putExtra("localtionId", "L1").putExtra("canEdit", true)
        val controller = Robolectric.buildActivity(XjResultActivity::class.java, intent).setup()
        val a = controller.get()
        // The child name fills in asynchronously, so the test waits for it before checking that it
        // is 灭火器.
        CacheFixtures.settle { a.findViewById<TextView>(R.id.tv_xj_child).text.isNotEmpty() }
        assertEquals("灭火器", a.findViewById<TextView>(R.id.tv_xj_child).text.toString())
        // Turning sb off marks the item unqualified, and the text in et_cause is saved as
        // unqualifiedVal.
        a.findViewById<CompoundButton>(R.id.sb).isChecked = false
        a.findViewById<EditText>(R.id.et_cause).setText("压力不足")
        a.findViewById<View>(R.id.bt_submit_exception).performClick()
        // The success toast reads 提交成功.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // One attachment row is stored under xj1 and c1 even though no photo was added.
        assertEquals(1, CacheFixtures.rows("XJGD_SUBMIT_ATTACH", "xj1", "c1").size)
        val links = CacheFixtures.rows("XJGD_DETAIL_POINT_LINK", "xj1").single().data
        assertTrue(links.contains("\"unqualifiedVal\":\"压力不足\""))
        // An unqualified item is stored with inspectionResult 0.
        assertEquals(0, CacheHolder.pointLinks[0].needChecks[0].childrens[0].inspectionResult)
        controller.destroy()
    }
}
