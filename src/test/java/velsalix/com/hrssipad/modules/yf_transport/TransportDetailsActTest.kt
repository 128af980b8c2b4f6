/*
 * Robolectric tests of a saved transport task's two screens. Each test inserts a task built by the
 * shared task() helper into the local database, records the new row id in base_id, and starts the
 * screen with the task as JSON in the data extra; the database is closed after each test. One test
 * checks a delivered task's details and deletes it through the confirm dialog. The other completes
 * delivery by answering the code check, two signature pads, a photo pick and a location scan, then
 * reads the updated row back. A local answer() overload serves the signature pads, whose trigger
 * view sits inside each signature block.
 */
package velsalix.com.hrssipad.modules.yf_transport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.YfysDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportDetailsAct
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportSubmitAct
import java.io.File

/** Jobs 9.6 (a delivered task's details, then deleting it) and 9.7 (deliver: codes, signatures, photo, destination). */
@RunWith(RobolectricTestRunner::class)
class TransportDetailsActTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeDb() = DbUtil.getInstance(app).close()

    /**
     * insert returns the new row id, stored on the task before it is serialised, so the screens
     * can find and change that row.
     */
    private fun saved(status: Int) = task(status).also { it.base_id = DbUtil.getInstance(app).insert(it) }

    private fun open(screen: Class<out Activity>, data: Any) =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra("data", Gson().toJson(data))).setup().get()

    @Test
    fun deliveredTaskShowsAndIsDeletedAfterTheConfirm() {
        // w_pic is set after the insert, so only the copy passed to the screen carries the empty
        // JSON array, not the stored row.
        val task = saved(1).apply { w_pic = "[]" }
        val activity = open(TransportDetailsAct::class.java, task)
        assertEquals("检验科", activity.findViewById<TextView>(R.id.details_destination_name_tv).text.toString())
        // A delivered task shows no submit button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.submit_order_btn).visibility)
        activity.findViewById<View>(R.id.tv_tb_right).performClick()
        // The toolbar's right action deletes only after the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.common_dialog_positive).performClick()
        assertTrue(activity.isFinishing)
        YfysDbUtils.init(app)
        // After deletion no task is left for org1 and u1.
        assertTrue(YfysDbUtils.getYfysByProjectAndUser("org1", "u1").isEmpty())
    }

    @Test
    fun deliveryAtTheDestinationCompletesTheTask() {
        val task = saved(0)
        val activity = open(TransportSubmitAct::class.java, task)
        // The code check answers with one of the two codes scanned, which the screen shows as 1 of
        // 2.
        answer(activity, R.id.check_code_btn, Intent().putExtra("data", """[{"taskCode":"BC001","isScan":1},{"taskCode":"BC002","isScan":0}]"""))
        assertEquals("(1/2)", activity.findViewById<TextView>(R.id.barcode_tv).text.toString())
        // The signature files are never created; only their paths are stored and compared.
        val signs = listOf("k.jpeg", "y.jpeg").map { File(app.cacheDir, it).path }
        // Both signature blocks use the same inner id, so the block is found first and the pad
        // trigger inside it.
        answer(activity.findViewById<View>(R.id.ksry_signature_ll).findViewById<View>(R.id.sign_ll_1), activity, signs[0])
        answer(activity.findViewById<View>(R.id.ysy_signature_ll).findViewById<View>(R.id.sign_ll_1), activity, signs[1])
        choosePhoto(activity, "/sdcard/DCIM/w1.jpg")
        // Scanning LOC-D1, the destination's code, is the last step; the screen returns RESULT_OK
        // after it without a separate submit tap.
        answer(activity, R.id.scan_ll, scanned("LOC-D1"))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        YfysDbUtils.init(app)
        // Looked up by the row id from the insert; single() requires exactly that one row.
        val done = YfysDbUtils.getYfysById(task.base_id).single()
        assertEquals(1, done.status)
        assertTrue(done.trackEndTime.isNotEmpty() && done.w_pic.contains("w1.jpg"))
        // The first path is stored as ksry_sign and the second as ysy_sign, in the order the
        // blocks were signed.
        assertEquals(signs, listOf(done.ksry_sign, done.ysy_sign))
        // The scan mark 1 from the code check is kept in the stored code list.
        assertTrue(done.orderTaskCodeListStr.contains("\"isScan\":1"))
    }

    /** The signature pad started by the view, answering with the saved signature's path. */
    private fun answer(add: View, activity: Activity, path: String) {
        add.performClick()
        // The started pad's intent is what receiveResult matches the answer to, so it must be
        // taken before answering.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("data", path))
    }
}
