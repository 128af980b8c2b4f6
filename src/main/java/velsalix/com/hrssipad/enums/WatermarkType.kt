/*
 * Yes/no flag stored as the string codes "1" and "2".
 */
package velsalix.com.hrssipad.enums

enum class WatermarkType(val code: String, label: String) {
    Y("1", "是"),
    N("2", "否");
}
