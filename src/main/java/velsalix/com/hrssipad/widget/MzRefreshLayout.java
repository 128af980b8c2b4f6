/*
 * A SwipeRefreshLayout whose spinner uses the single accent colour resource, applied in both
 * constructors so inflated and code-created instances look the same.
 */
package velsalix.com.hrssipad.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velsalix.com.hrssipad.R;

public class MzRefreshLayout extends SwipeRefreshLayout {

    public MzRefreshLayout(Context context) {
        super(context);
        setupColors(context);
    }

    public MzRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColors(context);
    }

    private void setupColors(Context context) {
        setColorSchemeResources(R.color.colorAccent);
    }
}
