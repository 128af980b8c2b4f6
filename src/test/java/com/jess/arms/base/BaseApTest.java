/*
 * Tests the BaseAp adapter base through TextAp, a small subclass that binds text and reports
 * clicks, and through com.jess.arms.base.l.a. The list helper lays out a RecyclerView at a fixed
 * 1080x1920 so its rows exist at once. The checks cover three things: refreshDatas keeps its own
 * copy of the list, clicks drive the selection and the listener, and removal works by index and by
 * value.
 */
package com.jess.arms.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseApTest {

    /** Rows show the text; a click selects the row's item and tells the listener. */
    static class TextAp extends BaseAp<String> {
        TextAp(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.arms_dialog_common_ui;
        }

        @Override
        public void onBind(a holder, int position, String data) {
            holder.a(R.id.common_dialog_message, data);
            // The click handler is set at bind time and captures that row's position and item, so
            // the listener hears the position the row was bound at.
            holder.itemView.setOnClickListener(v -> {
                // selected runs before the listener, so isSelected already holds when the listener
                // is called.
                selected(data);
                if (listener != null) {
                    listener.a(v, position, data);
                }
            });
        }
    }

    private RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Measure and layout run by hand with exact sizes, so getChildAt returns bound rows right
        // after this call.
        activity.setContentView(rv, new FrameLayout.LayoutParams(1080, 1920));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void refreshCopiesTheListAndSelectionFollowsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextAp ap = new TextAp(activity);
        List<String> source = new ArrayList<>(Arrays.asList("a", "b", "c"));
        ap.refreshDatas(source);
        // Clearing the caller's list afterwards must leave three items, which shows the adapter
        // does not share that list.
        source.clear();
        assertEquals(3, ap.getItemCount());

        List<Object> heard = new ArrayList<>();
        ap.setOnItemListener((view, position, data) -> heard.add(position + ":" + data));
        RecyclerView rv = list(activity, ap);
        View second = rv.getChildAt(1);
        assertEquals("b", ((TextView) second.findViewById(R.id.common_dialog_message)).getText().toString());

        second.performClick();
        assertEquals(Arrays.asList("1:b"), heard);
        assertTrue(ap.isSelected("b"));
        assertFalse(ap.isSelected("a"));
        // assertSame checks that the selection holds the same String instance that was clicked.
        assertSame("b", ap.getSelectedData());

        // Selecting "c" clears "b", so only one item is selected at a time.
        ap.selected("c");
        assertFalse(ap.isSelected("b"));
        // remove(0) drops "a" by index and removeData drops "b" by value, leaving only "c".
        ap.remove(0);
        ap.removeData("b");
        assertEquals(Arrays.asList("c"), ap.getDatas());
    }

    @Test
    public void pictureRowsReportTheirUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.jess.arms.base.l.a pictures = new com.jess.arms.base.l.a(activity);
        List<String> heard = new ArrayList<>();
        pictures.setOnItemListener((view, position, url) -> heard.add(url));
        pictures.refreshDatas(Arrays.asList("file:///a.jpg", "file:///b.jpg"));
        RecyclerView rv = list(activity, pictures);
        // Clicking the second row must pass the second URL to the listener.
        rv.getChildAt(1).performClick();
        assertEquals(Arrays.asList("file:///b.jpg"), heard);
    }
}
