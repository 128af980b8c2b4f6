package app.util;

/**
 * Logger
 * 日志程序
 */
public class Logger
{
    /**
     * 跟踪日志
     *
     * @param msg 消息
     */
    public static void debug(String msg) {
        // Both levels print to standard output, told apart only by the prefix.
        System.out.println("[acme-debug]"+msg);
    }

    /**
     * 错误日志
     *
     * @param msg 消息
     */
    public static void error( String msg) {
        System.out.println("[acme-error]"+msg);
    }
}
