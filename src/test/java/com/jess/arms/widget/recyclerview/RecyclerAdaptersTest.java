/*
 * Wraps a CommonAdapter in HeaderAndFooterWrapper with one header view and shows it in
 * VLRecyclerView at a fixed size. It checks that the header takes adapter position 0, which shifts
 * row text and click positions by one. It also checks that a change to the inner list appears
 * after the inner adapter is notified and the view is laid out again.
 */
package com.jess.arms.widget.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.R;
import com.jess.arms.widget.recyclerview.base.BaseViewHolder;
import com.jess.arms.widget.recyclerview.base.CommonAdapter;
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter;
import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdaptersTest {

    /**
     * Measure and layout run with exact sizes so child views exist for getChildAt. The helper runs
     * again after the data changes.
     */
    private static void layout(Activity activity, RecyclerView rv) {
        activity.setContentView(rv, new FrameLayout.LayoutParams(1080, 1920));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Under a header, rows and clicks count the header: the first row is position 1 (the screens rely on it). */
    @Test
    public void headerWrapperShiftsPositionsAndFollowsTheInnerList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, R.layout.arms_dialog_common_ui, items) {
            @Override
            protected void convert(BaseViewHolder holder, String s, int position) {
                // The text joins the position and the item, so "1a" shows that the first item is
                // bound at position 1.
                holder.setText(R.id.common_dialog_message, position + s);
            }
        };
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BaseViewHolder holder, int position) {
                clicked.add(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        HeaderAndFooterWrapper<String> wrapper = new HeaderAndFooterWrapper<>(adapter);
        wrapper.addHeaderView(new TextView(activity));
        VLRecyclerView rv = new VLRecyclerView(activity);
        rv.setAdapter(wrapper);
        layout(activity, rv);

        // Three children: the header plus two rows.
        assertEquals(3, rv.getChildCount());
        TextView first = rv.getChildAt(1).findViewById(R.id.common_dialog_message);
        assertEquals("1a", first.getText().toString());
        // The third child holds "b" and must be reported as position 2.
        rv.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), clicked);

        // items is the list given to the adapter, so adding to it and notifying the inner adapter
        // must be enough for the wrapper to show a header plus three rows.
        items.add("c");
        adapter.notifyDataSetChanged();
        layout(activity, rv);
        assertEquals(4, rv.getChildCount());
    }
}
