/*
 * Task types map to codes "0" to "3" in declaration order; only code is kept.
 */
package velsalix.com.hrssipad.enums

//运送-我的任务-任务类型
enum class YSOrderType(val code: String, desc: String) {
    DISPATCH("0", "调度单"),
    OWN("1", "自主单"),
    CLIENT("2", "客户单"),
    SYSTEM("3", "系统单");
    companion object {

    }
}
