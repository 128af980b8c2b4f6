/*
 * Each status maps to a single-digit string code, "0" to "9" in declaration order; desc is
 * discarded after construction.
 */
package velsalix.com.hrssipad.enums

//运送-我的任务-对应任务类型
enum class YSOrderStatus(val code: String, desc: String) {
    NOT_SEND("0", "未派单"),
    NOT_RECEIVING("1", "未接单"),
    NOT_BEGIN("2", "未开始"),
    DOING("3", "进行中"),
    FINISH("4", "已完成"),
    NOT_APPRAISE("5", "未评价"),
    APPRAISED("6", "已评价"),
    CANCELED("7", "已取消"),
    CHARGEBACK("8", "已退单"),
    EXCEPTION("9", "异常关闭")
}
