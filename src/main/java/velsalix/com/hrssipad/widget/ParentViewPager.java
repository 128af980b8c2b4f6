/*
 * A ViewPager whose finger swiping can be turned off with setScanScroll(false); page changes
 * through setCurrentItem still go through the base class either way.
 */
package velsalix.com.hrssipad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ParentViewPager extends ViewPager {

    /**
     * Swiping starts enabled.
     */
    private boolean scanEnabled = true;

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scanEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false without calling the base class means the pager never claims a gesture,
        // so touches stay with its children and, when nothing handles them, pass up to the parent.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scanEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScanScroll(boolean enabled) {
        scanEnabled = enabled;
    }


    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
