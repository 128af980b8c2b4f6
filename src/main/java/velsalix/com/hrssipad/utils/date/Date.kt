/*
 * Takes a string's first ten characters, or empty when shorter.
 */
package velsalix.com.hrssipad.utils.date

/**
 *
 * 截取字符串的前 10 个字符，失败时返回空字符串
 *
 * */
fun String.toYmd(): String {
    try {
        return this.substring(0, 10)
    } catch (e: Exception) {
        return ""
    }
}
