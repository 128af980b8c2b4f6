/*
 * A finger-drawing board that keeps finished strokes in an off-screen 1080x1920 bitmap and the
 * stroke in progress in a Path. Touch events extend the Path; on finger up the Path is drawn into
 * the bitmap and reset. onDraw paints the bitmap, then the live Path on top. Only the two-argument
 * constructor creates the bitmap, canvas, path and paint; the one-argument constructor reaches it
 * with null attrs.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jess.arms.util.LogUtils;

public class WritingBoardView extends View {

    public Paint mPaint = null;
    Bitmap mCacheBitmap = null;
    Canvas mCacheCanvas = null;
    float preX;
    float preY;

    private Path mPath;

    public WritingBoardView(Context context) {
        this(context, null);
    }


    /**
     * Scales separately on each axis, so the aspect ratio changes when the ratios differ. For
     * example, 540x960 to 1080x1920 gives factors 2.0 and 2.0. The float cast keeps 540/1080 from
     * becoming 0.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        // Passing true filters the pixels while scaling.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    public void clear() {
        if (mCacheBitmap != null) {
            // Resetting the path also drops a stroke still in progress.
            mPath.reset();
            mCacheCanvas.drawColor(Color.WHITE);
            invalidate();
        }
    }

    public Bitmap getPaintBitmap() {
        // At the cache's own size both scale factors are 1.
        return resizeImage(mCacheBitmap, 1080, 1920);
    }

    public WritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The cache size is fixed and does not depend on the view size. Strokes outside 1080x1920
        // are clipped when committed.
        mCacheBitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas();
        mPath = new Path();

        mCacheCanvas.setBitmap(mCacheBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The cache is filled white so it starts opaque rather than transparent.
        mCacheCanvas.drawRect(0, 0, 1080, 1920, paint);

        mPaint = new Paint(Paint.DITHER_FLAG);

        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 20 pixels wide.
        mPaint.setStrokeWidth(20);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);


    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint bmpPaint = new Paint();
        canvas.drawBitmap(mCacheBitmap, 0, 0, bmpPaint);
        // The live path is drawn over the cache because it is not committed until finger up.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.logDebug(String.format("widthMeasureSpec===>%s,heightMeasureSpec===>%s", widthMeasureSpec, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPath.moveTo(x, y);
                preX = x;
                preY = y;

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The control point equals the segment's start point, so each segment is a
                // straight line from the previous touch point to the current one.
                mPath.quadTo(preX, preY, x, y);
                preX = x;
                preY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Resetting after the commit stops onDraw from painting the stroke twice and gives
                // the next touch a fresh path.
                mCacheCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
            }
        }
        invalidate();

        // Returning true consumes ACTION_DOWN, so the view keeps receiving the MOVE and UP events
        // of that gesture.
        return true;
    }

}
