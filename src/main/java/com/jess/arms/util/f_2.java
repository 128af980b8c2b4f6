package com.jess.arms.util;



/** {@link DateUtils} under a short name: a() is now, a(millis) date and time, b(millis) the date. */
public final class f_2 {
    private f_2() {
    }

    /** yyyy-MM-dd HH:mm:ss, now */
    public static String a() {
        return DateUtils.getCurrentDateTime();
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String a(long millis) {
        return DateUtils.formatDateTime(millis);
    }

    public static String a(long millis, String pattern) {
        return DateUtils.formatWithPattern(millis, pattern).toString();
    }

    /** yyyy-MM-dd */
    public static String b(long millis) {
        return DateUtils.formatDate(millis);
    }
}
