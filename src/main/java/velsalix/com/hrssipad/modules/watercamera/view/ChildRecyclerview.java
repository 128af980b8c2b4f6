/*
 * A RecyclerView that hands every touch gesture back to its parent.
 */
package velsalix.com.hrssipad.modules.watercamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerview extends RecyclerView {


    public ChildRecyclerview(Context context) {
        super(context);
    }

    public ChildRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because super.dispatchTouchEvent is never called, neither item clicks nor this list's own
     * scrolling run. Returning false on ACTION_DOWN stops the rest of that gesture from being sent
     * here, so it goes to the parent's own handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //允许父控件拦截，自身不接受触摸事件
        getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

}
