package velsalix.com.hrssipad.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap helpers of the watermark camera. */
public final class ImgUtils {
    private ImgUtils() {
    }

    /** The bitmap read from path, turned upright by the rotation its EXIF data records (the same bitmap when none). */
    public static Bitmap rotateImageIfRequired(String path, Bitmap img) {
        int degree = PhotoBitmapUtils.readPictureDegree(path);
        if (degree == 0) {
            return img;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }
}
