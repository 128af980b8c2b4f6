/*
 * Tests the watermark template editor in two ways. One test opens it with a one-item template,
 * renames the item through a popup, saves, and waits both for the returned result and for the
 * StubServer's "watermarks" store. The other opens a template whose item list was never set and
 * expects an empty row list. Both pass the template as the "moduleList" extra, along with weather
 * and temperature extras.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

/** Job 10.5: rename a template item in the popup and save the template to the server. */
@RunWith(RobolectricTestRunner::class)
class EditWaterActivityTest {

    @Test
    fun renamedItemIsSavedAndReturned() {
        // Started inside the test and stopped in finally, so a failed assertion does not leave it
        // running.
        val server = StubServer.start(0)
        try {
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            val mould = WaterMarkMouldEntity().apply { id = "w1"; templateName = "默认水印"; list = arrayListOf() }
            // WaterMarkListEntity is built through the mould instance, as an inner class of that
            // template, and added to its list.
            mould.list.add(mould.WaterMarkListEntity().apply { subCode = "remark"; itemTitile = "备注"; itemContent = "巡检" })
            val intent = Intent(ApplicationProvider.getApplicationContext(), EditWaterActivity::class.java)
                .putExtra("moduleList", mould).putExtra("wea", "晴").putExtra("tem", "25")
            val activity = Robolectric.buildActivity(EditWaterActivity::class.java, intent).setup().get()
            // Runs posted work so the item rows are bound before the view holder at position 0 is
            // requested.
            shadowOf(Looper.getMainLooper()).idle()

            val rows = activity.findViewById<RecyclerView>(R.id.edit_model_rv)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.mark_item_edit_layout).performClick()
            // The rename editor is a PopupWindow, and the shadow application records the latest
            // one shown.
            val popup = shadowOf(activity.application).latestPopupWindow.contentView
            popup.findViewById<EditText>(R.id.edit_text).setText("地点")
            popup.findViewById<Button>(R.id.confirm_button).performClick()
            // The save's result comes back asynchronously, so the result code is polled below.
            activity.findViewById<Button>(R.id.edit_save_btn).performClick()

            // Waits up to 10 s, idling the main looper every 20 ms so the server's reply can be
            // handled and the result set.
            val deadline = System.currentTimeMillis() + 10_000
            while (shadowOf(activity).resultCode != Activity.RESULT_OK && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val saved = shadowOf(activity).resultIntent.getSerializableExtra("data") as WaterMarkMouldEntity
            // Both the returned extra and the server's stored item must carry the new title.
            assertEquals("地点", saved.list[0].itemTitile)
            assertTrue(server.store.list("watermarks").any { it.asJsonObject["itemTitile"].asString == "地点" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun templateWithoutItemsOpens() {
        // list is left at the entity's default, and the screen must still open with it.
        val mould = WaterMarkMouldEntity().apply { id = "w3"; templateName = "空白水印" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditWaterActivity::class.java)
            .putExtra("moduleList", mould).putExtra("wea", "晴").putExtra("tem", "25")
        val activity = Robolectric.buildActivity(EditWaterActivity::class.java, intent).setup().get()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.edit_model_rv).adapter!!.itemCount)
    }
}
