package velsalix.com.hrssipad.api.js;

/**
 * Result codes sent back to the page with a message. Read as code / msg / message (getCode(), getMsg(),
 * getMessage()); a() and b() are the short names of code and message. Companion.getMsg(code) finds the message of a
 * code.
 */
public enum JsCode {
    SUCCESS(200, "成功"),
    FAILED(500, "失败"),
    USB_DISCONNECT(1001, "USB设备已断开"),
    USB_SUCCESS(1002, "USB设备连接成功"),
    USB_CONNECTING(1003, "USB设备连接中"),
    USB_FAILED(1004, "USB设备连接失败"),
    NO_USB(1005, "未检测到USB设备"),
    DELETE_DATA_SUCCESS(2001, "删除成功"),
    DELETE_DATA_FAILED(2002, "删除失败"),
    INFORMATION_ALREADY_EXISTS(2003, "信息已存在"),
    SEND_BLE_PRINT_DATA_SUCCESS(3001, "打印数据发送成功"),
    SEND_BLE_PRINT_DATA_FAILED(3002, "打印数据发送失败");

    private final int code;
    private final String msg;

    JsCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public int a() {
        return code;
    }

    public String b() {
        return msg;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The message of the code, or "" for a code that has none. */
        public static String getMsg(int code) {
            for (JsCode jsCode : values()) {
                if (jsCode.code == code) {
                    return jsCode.msg;
                }
            }
            return "";
        }
    }
}
