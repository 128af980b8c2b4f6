/*
 * Draws a watermark bitmap onto a new copy of a photo and can save any bitmap as a JPEG.
 * composeWatermark renders a WaterMaskView to a bitmap and uses pos to choose a corner helper.
 * Each helper computes a top-left offset and calls overlayBitmap. saveBitmap writes its input
 * under the app's external files directory in a water folder. Corner paddings are given in dp and
 * converted by dpToPx, while watermarkAtOffset takes pixel offsets as they are.
 */
package velsalix.com.hrssipad.watermark2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import velsalix.com.hrssipad.modules.watercamera.view.WaterMaskView;

public class WaterMarkUtil {

    // 左上角
    public static Bitmap watermarkAtOffset(Context context, Bitmap src,
                                           Bitmap watermark, int offsetX, int offsetY) {

        // context is not used; the offsets are passed through unchanged as pixels.
        return overlayBitmap(src, watermark, offsetX, offsetY);

    }

    /**
     * The result is a new ARGB_8888 bitmap the size of background, with the foreground drawn over
     * it at left and top; neither input is modified, and any part of the foreground past the edges
     * is clipped.
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap foreground,
                                        int left, int top) {
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        // 创建新的图片
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        cv.drawBitmap(background, 0, 0, null);
        cv.drawBitmap(foreground, left, top, null);

        cv.save();
        cv.restore();
        return newbmp;
    }


    // 右下角
    public static Bitmap watermarkBottomRight(Context context, Bitmap src,
                                              Bitmap watermark, int paddingRight, int paddingBottom) {

        int width = src.getWidth(); // 原始图片的宽
        int height = src.getHeight(); // 原始图片的高
        int markWidth = watermark.getWidth(); // 水印的宽
        int markHeight = watermark.getHeight(); // 水印的高

        // Example: with density 3, a padding of 10 dp becomes 30 px, so a 400x200 mark on a
        // 1080x1920 photo lands at left 650, top 1690.
        paddingRight = dpToPx(context, paddingRight); // 将 dp 转化为 像素
        paddingBottom = dpToPx(context, paddingBottom);

        return overlayBitmap(src, watermark, (width - markWidth - paddingRight),
                (height - markHeight - paddingBottom));

    }
    //右上角
    public static Bitmap watermarkTopRight(Context context, Bitmap src,
                                           Bitmap watermark, int paddingRight, int paddingTop) {

        int width = src.getWidth(); // 原始图片的宽
        int markWidth = watermark.getWidth(); // 水印的宽

        paddingRight = dpToPx(context, paddingRight); // 将 dp 转化为 像素
        paddingTop = dpToPx(context, paddingTop);

        // Only the x offset depends on the mark size; the top padding alone sets y.
        return overlayBitmap(src, watermark, (width - markWidth - paddingRight),
                paddingTop);

    }

    //左下角
    public static Bitmap watermarkBottomLeft(Context context, Bitmap src,
                                             Bitmap watermark, int paddingLeft, int paddingBottom) {

        int height = src.getHeight(); // 原始图片的高
        int markHeight = watermark.getHeight(); // 水印的高

        paddingLeft = dpToPx(context, paddingLeft); // 将 dp 转化为 像素
        paddingBottom = dpToPx(context, paddingBottom);

        // Only y depends on the mark height; with 100 dp at density 2, both paddings become 200
        // px.
        return overlayBitmap(src, watermark, paddingLeft,
                (height - markHeight - paddingBottom));

    }

    //dp转px
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(Context context, View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    public static Bitmap composeWatermark(Context context, WaterMaskView v, int pos, Bitmap dst, WaterMarkMouldEntity selectedMould) {
        Bitmap wm = viewToBitmap(context, v);

        int offsetX = 0;
        int offsetY = 0;
        int xxx = wm.getWidth();
        int yyy = wm.getHeight();
        Bitmap lastWm = null;

        switch (pos) {
            case 0:
                // The view's coordinates are scaled by fixed factors and then floored. For
                // example, screenWidth 540 and infoLeft 100 give 200; maxBottom 960 and infoTop
                // 300 give 600, minus 6, which is 594.
                offsetX = (int) Math.floor(v.getInfoLeft() * (1080f / v.screenWidth));
                offsetY = (int) Math.floor(v.getInfoTop() * (1920f/ v.maxBottom)) - 6 ;
                lastWm = watermarkAtOffset(context, dst, wm, offsetX, offsetY);
                break;

            case 1:
                // The corner cases use fixed paddings: none for pos 1 and 2, and 100 dp on each
                // side for pos 3.
                lastWm = watermarkTopRight(context, dst, wm, 0, 0);
                break;
            case 2:

                lastWm = watermarkBottomRight(context, dst, wm, 0, 0);
                break;
            case 3:
                lastWm = watermarkBottomLeft(context, dst, wm, 100, 100);
                break;
        }

        // A pos other than 0 to 3 leaves lastWm null, so null is returned.
        return lastWm;
    }

    //保存图片
    public static String saveBitmap(Context context, Bitmap bitmap, String pathName) {
        FileOutputStream fileOutputStream = null;
        // getExternalFilesDir needs no storage permission for this app-specific folder; mkdirs
        // creates any missing parents.
        String path = context.getExternalFilesDir(null).getPath() + File.separator + "water";
        File parentFile = new File(path);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // For example, pathName "a.jpg" gives <external files dir>/water/a.jpg, which is also the
        // return value.
        path = path + File.separator + pathName;
        File file = new File(path);
        try {
            // An IOException here is swallowed; FileOutputStream below creates the file, or
            // truncates it if it already exists.
            file.createNewFile();
        } catch (IOException e) {

        }
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Quality 100 is the highest JPEG setting, and the JPEG format drops any alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        try {
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
