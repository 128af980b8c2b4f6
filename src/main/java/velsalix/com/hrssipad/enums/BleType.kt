/*
 * Two device kinds keyed by an integer code; the title argument is not stored.
 */
package velsalix.com.hrssipad.enums

enum class BleType(val code: Int, title: String) {

    SJC(3, "三角秤"),
    TC(2, "台秤");

    companion object {

    }
}
