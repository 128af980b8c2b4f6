/*
 * Lets a host react to a page starting, changing URL or finishing.
 */
package velsalix.com.hrssipad.widget.webview

interface PageCallback {
    fun onPageStart(url: String?)
    fun onUrlChanged(url: String?)
    fun onPageDone(url: String?)
}
