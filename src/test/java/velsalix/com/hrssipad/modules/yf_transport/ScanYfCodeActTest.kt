/*
 * Robolectric tests of the two code lists of a transport task; both screens start with a JSON
 * array of codes in the data extra and answer with the updated array. The collecting screen adds a
 * scanned code once and refuses a repeat with a toast. The checking screen marks each listed code
 * by how it was confirmed. Scans go through the shared answer helper, which taps the scan view and
 * feeds back a canned scan result.
 */
package velsalix.com.hrssipad.modules.yf_transport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CheckYfCodeAct
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.ScanYfCodeAct

/** Jobs 9.5 (collect the task's codes, a repeat refused) and 9.8 (verify them at delivery: scanned or tapped off). */
@RunWith(RobolectricTestRunner::class)
class ScanYfCodeActTest {

    @Test
    fun repeatedCodeIsRefused() {
        // An empty JSON array starts the list with no codes.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ScanYfCodeAct::class.java).putExtra("data", "[]")
        val activity = Robolectric.buildActivity(ScanYfCodeAct::class.java, intent).setup().get()
        answer(activity, R.id.scan_ll, scanned("BC001"))
        // The same code a second time must not be added.
        answer(activity, R.id.scan_ll, scanned("BC001"))
        assertEquals("条形码重复,请重新扫描", toastText())
        assertEquals("合计:1", activity.findViewById<TextView>(R.id.sum_tv).text.toString())
        activity.findViewById<View>(R.id.submit_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A collected code comes back with mark 0, the same value that unchecked codes carry in
        // the input.
        assertEquals(listOf("BC001" to 0), marks(shadowOf(activity).resultIntent.getStringExtra("data")!!))
    }

    @Test
    fun scannedAndTappedCodesAreMarked() {
        val codes = """[{"taskCode":"BC001","isScan":0},{"taskCode":"BC002","isScan":0}]"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckYfCodeAct::class.java).putExtra("data", codes)
        val activity = Robolectric.buildActivity(CheckYfCodeAct::class.java, intent).setup().get()
        // BC001 is confirmed by scan.
        answer(activity, R.id.scan_ll, scanned("BC001"))
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // Idled so the list has laid out its holders before one is requested.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Tapping the row button for BC002 confirms it by hand instead of by scan.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn).performClick()
        activity.findViewById<View>(R.id.submit_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned JSON keeps the input order: mark 1 for the scanned code, 2 for the tapped
        // one.
        assertEquals(listOf("BC001" to 1, "BC002" to 2), marks(shadowOf(activity).resultIntent.getStringExtra("data")!!))
    }
}
