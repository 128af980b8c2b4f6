package velsalix.com.hrssipad.utils;

import android.media.ExifInterface;

import java.io.IOException;

/** Photo helpers of the watermark camera. */
public final class PhotoBitmapUtils {
    private PhotoBitmapUtils() {
    }

    /** The rotation the picture's EXIF data records, in degrees; 0 when it records none or the file can't be read. */
    public static int readPictureDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
