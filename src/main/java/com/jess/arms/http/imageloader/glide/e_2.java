/*
 * Glide bitmap transformation that turns a picture into a round avatar with an optional coloured
 * ring. transform crops the centred square, paints it as a circle inset by the border width, then
 * strokes the ring into the margin left over. updateDiskCacheKey folds both settings into the
 * cache key.
 */
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops a picture to a circle and draws a ring of the given width and colour around it. */
public class e_2 extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public e_2(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output is a square as wide as the source's shorter side, whatever outWidth and
        // outHeight ask for; a 400x300 source gives size 300 and a crop starting at (50, 0).
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createBitmap(toTransform,
                (toTransform.getWidth() - size) / 2, (toTransform.getHeight() - size) / 2, size, size),
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        // The picture circle is shrunk by the full border width to leave room for the ring.
        canvas.drawCircle(r, r, r - borderWidth, paint);
        if (borderWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderWidth);
            ring.setColor(borderColor);
            // A stroke is centred on its path, so radius r minus half the width puts the ring's
            // outer edge at r: size 300 and border 4 give a picture radius of 146 and a ring from
            // 146 to 150.
            canvas.drawCircle(r, r, r - borderWidth / 2f, ring);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Width and colour are in the key, so the same picture with a different ring is cached
        // separately.
        messageDigest.update(("circle" + borderWidth + "," + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
