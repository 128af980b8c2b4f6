package velsalix.com.hrssipad.utils;

/** How many times the X5 core may be loaded or downloaded again in one run of the app. */
public final class MaxLoadUtils {
    public static final int MAX_TENCENT_X5_UPLOAD = 3;
    public static int TENCENT_X5_UPLOAD = 0;

    private MaxLoadUtils() {
    }
}
