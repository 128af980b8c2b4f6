package com.bravalor.lib_widget.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravalor.lib_widget.R;

/**
 * Title bar: a back control and a title (attribute {@code app:title}). A tap on the back control
 * goes to the listener set with setOnToolbarListener.
 */
public class Titlebar extends LinearLayout {

    private OnToolbarListener listener;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_titlebar, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Titlebar);
        ((TextView) findViewById(R.id.titlebar_title)).setText(ta.getText(R.styleable.Titlebar_title));
        ta.recycle();
        findViewById(R.id.titlebar_back).setOnClickListener(v -> {
            if (listener != null) listener.onBackClick(v);
        });
    }

    public void setOnToolbarListener(OnToolbarListener listener) {
        this.listener = listener;
    }

    /** Back control tapped. */
    public interface OnToolbarListener {
        void onBackClick(View view);
    }

    /** The same callback under the names the screens override: onBackClick, onClick or onToolbarClick. */
    public interface ToolbarListener extends OnToolbarListener {
        @Override
        default void onBackClick(View view) {
            onClick(view);
        }

        default void onClick(View view) {
            onToolbarClick(view);
        }

        default void onToolbarClick(View view) {
        }
    }
}
