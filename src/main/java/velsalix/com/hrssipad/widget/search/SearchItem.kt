/*
 * Supplies the title a search row shows and the keyword filter matches.
 */
package velsalix.com.hrssipad.widget.search

interface SearchItem {
    fun title(): String
}
