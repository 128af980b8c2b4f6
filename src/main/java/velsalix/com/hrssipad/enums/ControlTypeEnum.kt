/*
 * Form control types whose key always equals the constant's own name. Only key is exposed; the
 * label is not stored.
 */
package velsalix.com.hrssipad.enums

enum class ControlTypeEnum(val key: String, label: String) {
    SINGLE("SINGLE", "单选"), STRING(
            "STRING",
            "文本框（字符）"
    ),
    NUMBER("NUMBER", "文本框（数字）"), TEXTAREA("TEXTAREA", "多行文本"), MULTIPLE(
            "MULTIPLE",
            "复选"
    ),
    /**
     * TIME, DATE and DATETIME have separate keys, so code that branches on key must handle each of
     * them.
     */
    SWITCH("SWITCH", "开关按钮"), TIME("TIME", "时间控件"), DATE("DATE", "日期控件"), DATETIME(
            "DATETIME",
            "日期+时间控件"
    ),
    IMG("IMG", "图片"), VOICE("VOICE", "语音");

}
