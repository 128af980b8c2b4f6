/*
 * Converts milliseconds since the Unix epoch into a Date by adding them to a UTC calendar set to
 * the epoch. The zone is applied afterwards and does not change the instant that getTime returns.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 从1970/1/1 开始的毫秒数
     * @param millisecond
     * @param zone
     * @return
     */
    public static Date toDate(long millisecond, TimeZone zone){

        //以UTC时间为准
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.set(1970, 0, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);

        //设置毫秒数
        c.setTimeInMillis(c.getTime().getTime() + millisecond);
        //设置时区
        c.setTimeZone(zone);

        return c.getTime();
    }
}
