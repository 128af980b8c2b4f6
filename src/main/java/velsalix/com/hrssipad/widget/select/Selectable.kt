/*
 * An option exposing its display title and its own selected flag.
 */
package velsalix.com.hrssipad.widget.select

interface Selectable {
    val title: String
    fun selected(): Boolean
}
