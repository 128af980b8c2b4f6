/*
 * A progress bar that paints a centered white text label over its own drawing. Each setProgress
 * call rebuilds the label from the new value and then passes the value to the base bar, so the
 * next onDraw shows matching text. A value of -1 selects a fixed upgrade prompt instead of a
 * percentage.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jess.arms.util.ArmsUtils;

public class UpdateProgress extends ProgressBar {
    String text;
    Paint mPaint;

    public UpdateProgress(Context context) {
        super(context);
        initText();
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        // The 15sp size is converted to pixels, so the label follows the user's font scale.
        mPaint.setTextSize(ArmsUtils.sp2px(getContext(), 15.0F));
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is rebuilt before the base call, which refreshes the bar, so any redraw shows
        // text for the new value.
        setText(progress);
        super.setProgress(progress);

    }

    private void setText() {
        setText(getProgress());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Text bounds are measured from the baseline origin, so subtracting their center from the
        // view's center centers the text box. For example, bounds top -30 and bottom 0 give
        // centerY -15, and a height of 100 gives a baseline y of 65.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
        canvas.drawText(this.text, x, y, this.mPaint);
    }

    private void setText(int progress) {
        if (progress == -1) {
            text = "立即升级";
        } else {
            // This is integer percent, truncated. For example, progress 30 with max 200 gives 15.
            int i = (progress * 100) / getMax();
            this.text = "升级中（" + String.valueOf(i) + "%）";
        }
    }

    public UpdateProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public UpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }
}
