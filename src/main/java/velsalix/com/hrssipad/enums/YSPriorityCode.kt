/*
 * Priority levels map to codes "0" to "2"; desc is not stored.
 */
package velsalix.com.hrssipad.enums

enum class YSPriorityCode(val code: String, desc: String) {
    MIN("0", "一般"),
    NORMAL("1", "紧急"),
    HEIGHT("2", "特急");
    companion object {

    }
}
