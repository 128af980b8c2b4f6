package velsalix.com.hrssipad.widget.webview

/**
 * PageCallback under the names some screens use: onPageStarted = onPageStart, doJsCall = onUrlChanged (a page
 * call), onPageFinished = onPageDone. A JsCallListener is a PageCallback, so it is set with setOnJsCallListener.
 */
interface JsCallListener : PageCallback {
    fun onPageStarted(s: String?)
    fun doJsCall(s: String?)
    fun onPageFinished(s: String?)

    override fun onPageStart(url: String?) = onPageStarted(url)
    override fun onUrlChanged(url: String?) = doJsCall(url)
    override fun onPageDone(url: String?) = onPageFinished(url)
}
