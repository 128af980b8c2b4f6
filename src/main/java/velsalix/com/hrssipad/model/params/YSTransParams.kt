/*
 * Pairs a read-only list of id strings with a single userId string.
 */
package velsalix.com.hrssipad.model.params

data class YSTransParams(
    val ids: List<String>,
    val userId: String
)
