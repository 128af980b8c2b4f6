/*
 * A Consumer that ignores the value it receives. On accept it loads a JS callback, built from
 * callBack and the scan contents, into the web view; a null view makes it do nothing.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.presenter

import com.google.zxing.integration.android.IntentResult
import io.reactivex.functions.Consumer
import velsalix.com.hrssipad.api.js.JsCallBuilder
import velsalix.com.hrssipad.widget.webview.MzWebView

internal class ScanResultConsumer<T>(val view: MzWebView?, val callBack: String, val result: IntentResult) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {

         view?.loadUrl(JsCallBuilder.buildCallback(callBack,
                result.contents))
    }

}
