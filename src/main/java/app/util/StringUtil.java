package app.util;

/**
 * StringUtil
 * 字符串工具类
 */
public class StringUtil{

    /**
     * 判断字符串是否为空
     * @param value 值
     * @return 如果字符串为空则返回true,否则返回false
     */
    public static boolean isNullOrEmpty(String value) {
        // Whitespace-only strings count as not empty.
        if (value == null)
            return true;
        return value.isEmpty();
    }

    /**
     * 重复字符指定次数，返回字符串结果
     * @param ch 字符
     * @param count 次数
     * @return 字符串结果
     */
    public static String repeat(char ch, int count) {
        // A count of 0 or less gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++)
            sb.append(ch);
        return sb.toString();
    }

    /**
     * 左侧填充至指定宽度
     * @param value
     * @param ch
     * @param width
     * @return
     */
    public static String padLeft(String value, char ch, int width) {
        // Longer values are never truncated; e.g. ("7", '0', 3) gives "007".
        int len = value.length();
        if (len >= width)
            return value;
        return StringUtil.repeat(ch, width - len) + value;
    }

}
