/*
 * Point statuses that keep only their label; code and key are not stored as properties.
 */
package velsalix.com.hrssipad.enums

enum class GdPointStatus(code: Int, val label: String, key: String?) {
    XJWC(0, "巡检完成", ""), SKIP(1, "已跳过", ""), SIGN(2, "正常签到", ""), XJXYC(3, "巡检项异常", ""), CSQD(
            4,
            "超时签到",
            ""
    ),
    XJXYC2(5, "巡检项异常", ""), CSQD2(6, "超时签到", ""), BJZZ(7, "报警终止", ""), YWC(8, "已完成", "EQUIPMENT_YWC"),
    /**
     * XJZ repeats code 0, which XJXYC, but nothing here looks statuses up by code.
     */
    WXJ(9, "未巡检", "EQUIPMENT_WXJ"), XJZ(
            0,
            "巡检中",
            ""
    );

    companion object {
    }
}
