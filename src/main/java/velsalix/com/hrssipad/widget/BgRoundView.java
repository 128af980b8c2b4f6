/*
 * Lays out children like a LinearLayout but first paints a filled circle behind them;
 * setCircleColor recolors the shared paint and triggers a redraw.
 */
package velsalix.com.hrssipad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BgRoundView extends LinearLayout {
    Paint paint;

    public BgRoundView(Context context) {
        this(context, null);
    }

    public BgRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#264aff"));
        // Giving the layout a background, even a transparent one, keeps the framework from
        // skipping onDraw, so the circle is actually painted.
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is half the smaller side and the centre sits at (radius, radius): a 200x120 view
        // gets radius 60 at (60, 60), touching the left, top and bottom edges rather than centred.
        int size = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(size, size, size, paint);
        super.onDraw(canvas);
    }

    public void setCircleColor(String color) {
        paint.setColor(Color.parseColor(color));
        this.invalidate();
    }
}
