/*
 * Holds a mutable entrance tag and a limit of 100, both reassignable from anywhere.
 */
package velsalix.com.hrssipad.enums

object EntranceConfig{
    var entrance = "entrance"
    var limit = 100
}
