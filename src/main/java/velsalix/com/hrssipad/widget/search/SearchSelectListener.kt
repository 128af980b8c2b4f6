/*
 * Called with the item the user picked from a SearchDialog.
 */
package velsalix.com.hrssipad.widget.search

interface SearchSelectListener<T> {
    fun onItemSelected(item: T)
}
