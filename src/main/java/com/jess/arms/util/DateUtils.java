package com.jess.arms.util;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date Time Utils
 */
public class DateUtils {

    /**
     * 将时间戳转换成date类型
     *
     * @param millis
     * @return ex: 2008-08-08 15:00:00
     */
    public static String formatDateTime(long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; default locale and
        // time zone apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * 将时间戳转换成date类型, 为 0 时使用当前时间
     *
     * @param millis
     * @return ex: 2008-08-08
     */
    public static String formatDate(long millis) {
        // 0 means the current time; any other value, negatives included, is formatted as given.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis == 0 ? new Date().getTime() : millis));
    }

    /**
     * 对时间进行格式化 String
     *
     * @param millis  时间
     * @param pattern 模板
     * @return CharSequence
     */
    public static CharSequence formatWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 得到当前时间
     *
     * @return
     */
    public static String getCurrentDateTime() {
        Time time = new Time();
        time.setToNow();
        // Time.month is 0-based, hence the +1.
        return padZero(time.year) + "-" + padZero(time.month + 1) + "-"
                + padZero(time.monthDay) + " " + padZero((time.hour)) + ":"
                + padZero(time.minute) + ":" + padZero(time.second);
    }

    /**
     * Anything below 10 gets a leading zero: 5 becomes "05", 12 stays "12".
     */
    public static String padZero(int i) {
        if (i < 10)
            return "0" + i;
        return "" + i;
    }
}
