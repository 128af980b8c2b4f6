/*
 * A RecyclerView that never takes touch events away from its children, yet still scrolls through
 * its own onTouchEvent when no child consumes a gesture.
 */
package velsalix.com.hrssipad.modules.watercamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {
    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Returning false for every event means a child that consumes ACTION_DOWN keeps the whole
     * gesture; only gestures no child consumes reach this view's scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        return false;
    }

}
