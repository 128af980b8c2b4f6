/*
 * Holds a single Int named type as an immutable data class compared by value.
 */
package velsalix.com.hrssipad.model.params

data class BacklogTypeParams(
    val type: Int
)
