/*
 * Holds the preference key fragments, log tag and save-count limits shared by the offline cache
 * extensions.
 */
package velsalix.com.hrssipad.utils.data

object YfParams {
    /**
     * 日志标题
     */
    val TAG = "医辅运送离线数据"
    val SHIP_TOOL_SELECT_KEY = "ship_tool_select"
    val ORDER_LARGER_TYPES_KEY = "orderLargerTypes"
    val LOCATION_KEY = "yf_location"

//    次数
    val SHIP_TOOL_SELECT_SUM = 1
    val ORDER_LARGER_TYPES_SUM = 1
    val LOCATION_SUM = 1

}
