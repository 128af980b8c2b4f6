/*
 * Drives a WebView's page lifecycle. Page start and finish go to the PageCallback, a load error
 * sets a flag that shows a full-size error overlay, and the overlay's reload control clears the
 * flag and reloads. Each finished page gets the stored token written into window.localStorage, and
 * finishLoading dismisses the progress dialog when that is enabled. Both shouldInterceptRequest
 * variants hand requests through the adapters to a cache library call, and tel: links leave the
 * page as an intent. The overlay is added to the WebView's parent at construction, so the WebView
 * must already sit in a ViewGroup.
 */
package velsalix.com.hrssipad.widget.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.jess.arms.c.j_2
import com.jess.arms.util.b
import com.jess.arms.util.i_2
import com.jess.arms.util.p
import com.jess.arms.widget.ProgresDialog
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.functions.Consumer
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.utils.SpUtils

class CacheWebViewClient(private val webView: WebView?, private val activity: Activity?, private val callback: PageCallback?) : WebViewClient() {
    /**
     * Set only by onReceivedError and cleared only by retry; it decides the overlay's visibility
     * in updateErrorView and whether onPageFinished hides it.
     */
    private var hasError: Boolean = false
    private val progressDialog: ProgresDialog = ProgresDialog(activity!!)
    /**
     * When false, finishLoading leaves the dialog alone, but onPageDone still reaches the
     * callback.
     */
    private var progressEnabled: Boolean = true

    private var errorView: View? = null

    init {
        initErrorView()
    }

    /**
     * init error view append to web view
     */
    private fun initErrorView() {
        // The overlay goes in at child index 1 of the WebView's parent with match-parent size;
        // index 1 is valid because the WebView is already a child there.
        errorView = View.inflate(activity, R.layout.layout_web_error, null)
        errorView?.findViewById<TextView>(R.id.tv_reload)?.setOnClickListener { retry() }
        (webView?.parent as ViewGroup).addView(errorView, 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun updateErrorView() {
        errorView?.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        i_2.a("SJZ", "onPageFinished:$url")
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (url != null) {
            // Only these two URL patterns trigger the showBottom call; any other page skips it.
            if (url!!.contains("/home") || url!!.contains("clientOrderList?tag=1&isApp=1")) {
                j_2.a().a(true, "showBottom");
            }
        }
        // The token is pushed again after every finished page, so script that reads TOKEN_APP sees
        // the currently stored value after each load.
        syncToken()
        p.a(Consumer<Any> {
            // If an error was recorded, the overlay stays as onReceivedError showed it; otherwise
            // a clean load hides it.
            if (!hasError)
                updateErrorView()
            finishLoading(url)
        })
    }


    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        i_2.a("SJZ", "onPageStarted:$url")
        super.onPageStarted(view, url, bitmap)
        callback?.onPageStart(url)

    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        j.a.a.c("onReceivedError: ------->errorCode" + errorCode + ":" + description)
        // Shows the overlay and ends loading at once, so onPageDone reaches the callback with the
        // failing URL.
        hasError = true
        updateErrorView()
        finishLoading(failingUrl)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Every SSL error cancels the load; no page is ever shown past a certificate error.
        handler?.cancel()
    }


    override fun shouldInterceptRequest(webView: WebView, url: String?): WebResourceResponse? {
        j.a.a.a("shouldInterceptRequest url========$url")
        return WebResourceResponseAdapter.adapter(ren.yale.android.cachewebviewlib.a.b().a(url))
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Same path as the URL variant, except the whole request is first converted by
        // WebResourceRequestAdapter; Gson serialises it only for the log line.
        j.a.a.a("shouldInterceptRequest webResourceRequest========${Gson().toJson(request)}")
        return WebResourceResponseAdapter.adapter(ren.yale.android.cachewebviewlib.a.b().a(WebResourceRequestAdapter.adapter(request)))
    }

    fun retry() {
        // The flag is cleared before reloading so the overlay hides at once; a new failure during
        // the reload sets it again.
        hasError = false
        updateErrorView()
        webView?.reload()
    }

    fun syncToken() {
        val token = SpUtils.getInstance().token
        // API 19 and above run the script through evaluateJavascript, older versions through a
        // javascript: URL load; both write the same localStorage key.
        if (Build.VERSION.SDK_INT >= 19) {
            val expression = "window.localStorage.setItem('TOKEN_APP','$token');"
            webView?.evaluateJavascript(expression, null)
        } else {
            webView?.loadUrl("javascript:localStorage.setItem('TOKEN_APP','$token');")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        j.a.a.a("shouldOverrideUrlLoading url========" + url)
        if (url == null) throw NullPointerException()
        // tel: links go out as an ACTION_VIEW intent, and returning true stops the WebView loading
        // them; every other URL gets the default handling.
        if (url.startsWith("tel:")) {
            b.a(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    fun finishLoading(url: String?) {
        progressDialog?.let {
            if (progressEnabled) progressDialog.dismiss()
        }
        callback?.onPageDone(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request);
    }

    fun setProgressEnabled(progressEnabled: Boolean) {
        this.progressEnabled = progressEnabled
    }


}
