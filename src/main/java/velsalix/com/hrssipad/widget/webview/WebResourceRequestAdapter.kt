/*
 * Wraps an X5 request in an anonymous platform WebResourceRequest whose six getters each forward
 * to the matching X5 getter.
 */
package velsalix.com.hrssipad.widget.webview

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceRequest

/** An X5 WebResourceRequest as the platform's (what the resource cache reads). */
object WebResourceRequestAdapter {
    @JvmStatic
    fun adapter(request: WebResourceRequest?): android.webkit.WebResourceRequest? {
        // A null request gives null, not a wrapper. Otherwise every getter reads the X5 request at
        // the moment it is called.
        if (request == null) return null
        return object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = request.url
            override fun isForMainFrame(): Boolean = request.isForMainFrame
            override fun isRedirect(): Boolean = request.isRedirect
            override fun hasGesture(): Boolean = request.hasGesture()
            override fun getMethod(): String = request.method
            override fun getRequestHeaders(): Map<String, String> = request.requestHeaders
        }
    }
}
