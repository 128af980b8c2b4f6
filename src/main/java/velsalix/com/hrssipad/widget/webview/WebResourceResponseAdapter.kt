package velsalix.com.hrssipad.widget.webview

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

/** A platform WebResourceResponse (what the resource cache gives) as X5's. */
object WebResourceResponseAdapter {
    @JvmStatic
    fun adapter(response: android.webkit.WebResourceResponse?): WebResourceResponse? {
        if (response == null) return null
        return WebResourceResponse(response.mimeType, response.encoding, response.statusCode,
            response.reasonPhrase, response.responseHeaders, response.data)
    }
}
