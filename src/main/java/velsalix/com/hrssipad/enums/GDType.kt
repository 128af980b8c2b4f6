/*
 * Maps each work-order constant to a string code; desc is not stored.
 */
package velsalix.com.hrssipad.enums

enum class GDType(val code: String, desc: String) {
    XJGD("XJGD", "巡检工单"),
    SBGD("SBGD", ""),
    YYGD("YYGD", "资源预约代办");
    companion object {

    }
}
