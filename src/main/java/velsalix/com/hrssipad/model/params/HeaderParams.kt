/*
 * Wraps one read-only headImg string in a data class compared by value.
 */
package velsalix.com.hrssipad.model.params

data class HeaderParams(
    val headImg: String
)
