/*
 * All constructors funnel into the three-argument one, which installs a vertical, non-reversed
 * LinearLayoutManager when none is set yet.
 */
package com.jess.arms.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView laid out as a vertical list unless given another layout manager. */
public class VLRecyclerView extends RecyclerView {
    public VLRecyclerView(Context context) {
        this(context, null);
    }

    public VLRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The super constructor may already have set a manager from the XML layoutManager
        // attribute; that one is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}
