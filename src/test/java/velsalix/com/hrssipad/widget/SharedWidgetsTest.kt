/*
 * Exercises the app's shared widgets and dialogs inside a bare Robolectric Activity built before
 * each test. Dialogs are shown, their views are found by id and clicked, and each listener appends
 * what it hears to a local list that the test compares in order. RecyclerViews inside dialogs are
 * measured and laid out by hand at a fixed 1080×1920, so their rows exist as children to click.
 * The countdown test advances the main looper clock through the whole countdown, and the agreement
 * test hosts a DialogFragment in a FragmentActivity.
 */
package velsalix.com.hrssipad.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.widget.custom.rate.OnRateConfirmListener
import velsalix.com.hrssipad.widget.dialog.service_type.ServiceTypeDialog
import velsalix.com.hrssipad.widget.input.rate.RateDialog
import velsalix.com.hrssipad.widget.search.SearchDialog
import velsalix.com.hrssipad.widget.search.SearchItem
import velsalix.com.hrssipad.widget.search.SearchSelectListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedWidgetsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // A fresh activity for each test, so views and dialogs from one test don't carry into the
        // next.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Without a measure and layout pass a RecyclerView creates no child views, and getChildAt
     * would return null.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    /**
     * Subscriber for the closeTextInput tag; heard keeps the last value received.
     */
    class CloseTextInput {
        var heard = false

        @Subscriber(tag = "closeTextInput")
        fun onClose(close: Boolean) {
            heard = close
        }
    }

    @Test
    fun countdownButtonCountsDownThenFreesItself() {
        val button = CountdownButton(activity)
        activity.setContentView(button)
        val bus = CloseTextInput()
        com.jess.arms.c.j_2.a().a(bus)
        try {
            button.performClick()
            // Two seconds in, the button is disabled and shows a label from 170s to 179s,
            // consistent with a countdown starting near 180 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(button.isEnabled)
            assertTrue(button.text.toString(), button.text.matches(Regex("17[0-9]s")))
            // A further 180 s carries it past zero. The label returns to its send-code text, the
            // button is enabled again, and true has been received on closeTextInput.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180))
            assertEquals("发送验证码", button.text.toString())
            assertTrue(button.isEnabled)
            assertTrue(bus.heard)
        } finally {
            com.jess.arms.c.j_2.a().b(bus)
        }
    }

    /**
     * Builds a service level for the dialog. A null parentId marks a top level, and a parentId
     * places the entry under that top level.
     */
    private fun level(id: String, parentId: String?, name: String) = WorkOrderLevelEntityVo().apply {
        this.id = id; this.parentId = parentId; serviceName = name
    }

    @Test
    fun serviceTypeDialogReportsParentAndChild() {
        val dialog = ServiceTypeDialog(activity)
        val picked = mutableListOf<String>()
        dialog.setOnItemSelectedListener { parent, child -> picked.add(parent.serviceName + "/" + child.serviceName) }
        dialog.setData(listOf(level("1", null, "水电"), level("2", null, "土建")),
            listOf(level("11", "1", "漏水"), level("12", "1", "断电")))
        dialog.show()
        val left = dialog.findViewById<RecyclerView>(R.id.level_rv)
        val right = dialog.findViewById<RecyclerView>(R.id.level2_rv)
        layOut(left)
        layOut(right)
        // The right list shows two rows, the two children whose parentId is 1.
        assertEquals(2, right.childCount)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming before any child is picked reports nothing.
        assertTrue(picked.isEmpty())

        // The second right row is the second child of the first parent, reported as parent/child.
        right.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(listOf("水电/断电"), picked)

        dialog.show()
        // The second parent has no children. Picking it and confirming reports that parent as both
        // parent and child, and the dialog closes.
        left.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("土建/土建", picked[1])
        assertFalse(dialog.isShowing)
    }

    class Place(private val name: String) : SearchItem {
        override fun title() = name
    }

    @Test
    fun searchDialogFiltersByKeywordAndReportsThePick() {
        val dialog = SearchDialog<Place>(activity)
        var chosen: Place? = null
        dialog.listener = object : SearchSelectListener<Place> {
            override fun onItemSelected(item: Place) {
                chosen = item
            }
        }
        dialog.setItems(listOf(Place("一号楼"), Place("二号楼"), Place("食堂")))
        dialog.show()
        // Filtering happens as the text is set, with no further call: two of the three titles
        // contain the keyword.
        dialog.findViewById<EditText>(R.id.keyword_et).setText("号楼")
        assertEquals(2, dialog.adapter.itemCount)
        val rv = dialog.findViewById<RecyclerView>(R.id.dialog_item_rv)
        layOut(rv)
        // Clicking a filtered row passes that item to the listener and dismisses the dialog.
        // Clearing the keyword afterwards restores all three items.
        rv.getChildAt(1).performClick()
        assertEquals("二号楼", chosen!!.title())
        assertFalse(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.keyword_et).setText("")
        assertEquals(3, dialog.adapter.itemCount)
    }

    @Test
    fun rateDialogConfirmsOnlyAFilledRate() {
        val dialog = RateDialog(activity)
        val rates = mutableListOf<Double>()
        dialog.setOnRateConfirmListener(object : OnRateConfirmListener {
            override fun onConfirm(rateDialog: RateDialog, rate: Double) {
                rates.add(rate)
                rateDialog.dismiss()
            }
        })
        dialog.show()
        // Confirming with the rate field empty reaches no listener.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(rates.isEmpty())
        // Once 2.5 is typed, confirm passes it as a Double; the listener itself dismisses the
        // dialog.
        dialog.findViewById<EditText>(R.id.et_rate).setText("2.5")
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(listOf(2.5), rates)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun statusAndMaintenanceTypeDialogsReportTheChoice() {
        val heard = mutableListOf<String?>()
        val status = StatusDialog(activity).setListener(object : StatusDialog.StatusListener {
            override fun onStopped() {
                heard.add("stopped")
            }

            override fun onConfirm(status: String?) {
                heard.add(status)
            }
        })
        status.showStatus("待机")
        // Choosing the stopped option calls onStopped at once; confirm then reports that option's
        // status text.
        status.findViewById<View>(R.id.status_stopped_option).performClick()
        status.findViewById<View>(R.id.status_confirm).performClick()
        assertEquals(listOf("stopped", "停用"), heard)

        val type = MaintenanceTypeDialog(activity).setCallback(object : MaintenanceTypeDialog.SubmitCallback {
            override fun onSubmit(type: String?, startTime: String?, endTime: String?, pos: Int) {
                heard.add("$type $startTime $endTime $pos")
            }

            override fun close() {
                heard.add("close")
            }
        })
        type.show()
        // Position 2 of the type spinner is reported with its label and with null start and end
        // times, since none were picked.
        type.findViewById<android.widget.Spinner>(R.id.maintenance_type_spinner).setSelection(2)
        type.findViewById<View>(R.id.maintenance_type_confirm).performClick()
        assertEquals("保养 null null 2", heard[2])
        // The close icon calls close(), and the time selector's left text is still null
        // afterwards.
        type.findViewById<View>(R.id.dialog_close_iv).performClick()
        assertEquals("close", heard[3])
        assertNull(type.findViewById<DoubleTimeSelectorView>(R.id.maintenance_type_time).leftText)
    }

    @Test
    fun agreementDialogReportsLinksAndTheAnswer() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String?>()
        val dialog = velsalix.com.hrssipad.widget.dialog.ArrowDialog.newInstance()
        dialog.setListener(object : velsalix.com.hrssipad.widget.dialog.ArrowDialog.ArrowDialogListener {
            override fun onAgree() { heard.add("agree") }
            override fun onRefuse() { heard.add("refuse") }
            override fun onPrivacyClick(string: String?) { heard.add(string) }
            override fun onUserAgreementClick(string: String?) { heard.add(string) }
        })
        dialog.show(host.supportFragmentManager, "")
        host.supportFragmentManager.executePendingTransactions()
        val content = dialog.requireView().findViewById<TextView>(R.id.arrow_content)
        val spans = (content.text as android.text.Spanned)
            .getSpans(0, content.text.length, android.text.style.ClickableSpan::class.java)
        // Each clickable span in the content text is clicked in span order. The expected list
        // shows the user agreement link comes before the privacy link.
        spans.forEach { it.onClick(content) }
        dialog.requireView().findViewById<View>(R.id.arrow_agree).performClick()
        assertEquals(listOf("《用户协议》", "《隐私政策》", "agree"), heard)
        // Back presses and outside touches can't dismiss it; only the agree and refuse answers
        // close it.
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun theOtherDialogsAndViewsOpenWithTheirLayouts() {
        // These are only opened: each show and setContentView must not throw, and all four views
        // must be added.
        UpdateDialog(activity).show()
        UpdateDialog2(activity).show()
        WasteSummaryDialog(activity).show()
        WordRestDialog(activity).show()
        velsalix.com.hrssipad.widget.input.InputDialog(activity).setupInput("备注", "请输入", "", {}).show()
        val views = FrameLayout(activity)
        views.addView(MzRefreshLayout(activity))
        views.addView(ParentViewPager(activity))
        // BgRoundView and MzEditText are built through their attribute-set constructors with null
        // attributes.
        views.addView(BgRoundView(activity, null, 0))
        views.addView(MzEditText(activity, null))
        activity.setContentView(views)
        assertEquals(4, views.childCount)
    }
}
