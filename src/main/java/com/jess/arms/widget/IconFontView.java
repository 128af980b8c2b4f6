/*
 * Plain AppCompatTextView subclass with the three standard constructors, so it can be inflated
 * from XML; it adds no behaviour of its own.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose text is icon glyphs. */
public class IconFontView extends AppCompatTextView {
    public IconFontView(Context context) {
        super(context);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
