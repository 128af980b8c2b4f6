/*
 * Consumer that has the web view run a JavaScript call to jsFunction, passing the IntentResult
 * contents as a quoted argument.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.functions.Consumer

import velsalix.com.hrssipad.api.js.JsCallUtils
import velsalix.com.hrssipad.widget.webview.MzWebView

/**
 * The emitted item is ignored; only jsFunction with result.contents is sent.
 */
internal class LoadUrlConsumer(private val view: MzWebView?,
                               private val jsFunction: String,
                               private val result: com.google.zxing.integration.android.IntentResult): Consumer<Any> {

    override fun accept(t: Any?) {
        // With a null view the call does nothing, so the result is dropped silently.
        if (view != null) {
            view.loadUrl(JsCallUtils.buildQuotedJsCall(jsFunction, result.contents))
        }
    }
}
