/*
 * Robolectric tests of the widget library, each run on a fresh resumed Activity. They click the
 * title bar's back button under both listener forms, and read the views of a shown success toast.
 * They also drive the interval calendar dialog through a warning and a picked range, lay out a
 * list adapter after a refresh, and check one preference write.
 */
package com.bravalor.lib_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.widget.CalendarView;
import com.bravalor.lib_sp.base.AppContext;
import com.bravalor.lib_sp.base.UserSpUtils;
import com.bravalor.lib_widget.adapter.BaseListAdapter;
import com.bravalor.lib_widget.dialog.CalendarIntervalDialog;
import com.bravalor.lib_widget.toast2.ToastUtils2;
import com.bravalor.lib_widget.widget.toolbar.Titlebar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibWidgetTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so views and dialogs can
        // attach to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void titlebarBackReachesEachListenerForm() {
        Titlebar bar = new Titlebar(activity);
        List<String> calls = new ArrayList<>();
        // The lambda form and the ToolbarListener form are set in turn, and each replaces the one
        // before it. The expected order shows that each click reaches only the listener set at
        // that moment.
        bar.setOnToolbarListener(v -> calls.add("back"));
        bar.findViewById(R.id.titlebar_back).performClick();
        bar.setOnToolbarListener(new Titlebar.ToolbarListener() {
            @Override public void onToolbarClick(View view) { calls.add("toolbar"); }
        });
        bar.findViewById(R.id.titlebar_back).performClick();
        assertEquals(Arrays.asList("back", "toolbar"), calls);
    }

    @Test
    public void successToastCarriesTextOnTintedFrame() {
        ToastUtils2.successShort(activity, "ok").show();
        // ShadowToast holds the toast most recently shown, so the test reads its custom view
        // directly.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("ok", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(View.VISIBLE, toast.getView().findViewById(R.id.toast_icon).getVisibility());
    }

    @Test
    public void intervalDialogReportsPickedRange() {
        CalendarIntervalDialog dialog = new CalendarIntervalDialog(activity);
        List<String> got = new ArrayList<>();
        dialog.setOnIntervalListener(new CalendarIntervalDialog.OnIntervalListener() {
            @Override public void onWarning(String msg) { got.add(msg); }
            @Override public void onIntervalSelected(String startDate, String endDate) { got.add(startDate + "~" + endDate); }
        });
        dialog.show();
        // Confirming before any day is picked is expected to report the warning text through
        // onWarning and leave the dialog open.
        dialog.findViewById(R.id.confirm_tv).performClick();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        // Days 1 and 5 of the month the calendar shows, which the expected value takes to be the
        // current month.
        clickDay(calendar, "1");
        clickDay(calendar, "5");
        dialog.findViewById(R.id.confirm_tv).performClick();

        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The warning text is compared exactly. The range is expected as yyyy-MM-dd on both ends,
        // joined here by "~".
        assertEquals(Arrays.asList("请选择日期", month + "-01~" + month + "-05"), got);
        assertTrue(!dialog.isShowing());
    }

    /**
     * Scans the calendar's direct children, each cast to TextView, and clicks the first whose text
     * equals the day. If none matches, nothing is clicked and the later assertion fails.
     */
    private static void clickDay(CalendarView calendar, String day) {
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView cell = (TextView) calendar.getChildAt(i);
            if (day.contentEquals(cell.getText())) {
                cell.performClick();
                return;
            }
        }
    }

    @Test
    public void listAdapterRebindsRefreshedRows() {
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(activity) {
            @Override public void bindItem(ItemViewHolder holder, int position, String s) {
                holder.setText2(android.R.id.text1, s);
            }
            @Override public int getLayoutId(int viewType) { return android.R.layout.simple_list_item_1; }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The fixed 480 by 800 size, together with the explicit measure and layout below, makes
        // the RecyclerView create its rows now. Without them the child count would still be 0.
        activity.setContentView(list, new LinearLayout.LayoutParams(480, 800));
        // Data is given after the adapter is attached; the layout pass that follows binds both
        // rows.
        adapter.refreshDatas(Arrays.asList("甲", "乙"));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // The second row must show the second item, so bindItem received the refreshed list by
        // position.
        assertEquals("乙", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void userSpSavesTestValue() {
        // AppContext is initialised first so that UserSpUtils has a context to reach its
        // preferences file.
        AppContext.initContext(activity.getApplication());
        new UserSpUtils().saveTestValue();
        // The value is read straight from the "mz_data_user" preferences file under the key
        // "test".
        assertEquals("111111", activity.getApplication()
                .getSharedPreferences("mz_data_user", Context.MODE_PRIVATE).getString("test", null));
    }
}
