package velsalix.com.hrssipad.widget.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import velsalix.com.hrssipad.api.js.JsCallUtils

/**
 * The app's web view (X5). A page calls the app with `android.doJsCall(json)`, json being
 * `{methodName, callBack, requestCode, parameters}`; the call reaches the listener's onUrlChanged on the main
 * thread. Page start and finish reach onPageStart / onPageDone. Replies go back as `javascript:` URLs
 * (JsCallUtils).
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class MzWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr) {

    private var listener: PageCallback? = null
    private var client: CacheWebViewClient? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Hands page events to the listener set at the time they happen. */
    private val pageEvents = object : PageCallback {
        override fun onPageStart(url: String?) {
            listener?.onPageStart(url)
        }

        override fun onUrlChanged(url: String?) {
            listener?.onUrlChanged(url)
        }

        override fun onPageDone(url: String?) {
            listener?.onPageDone(url)
        }
    }

    init {
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageEvents.onPageStart(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageEvents.onPageDone(url)
            }
        })
        addJavascriptInterface(JsBridge(), "android")
    }

    fun setOnJsCallListener(listener: PageCallback?) {
        this.listener = listener
    }

    fun setPageCallback(listener: PageCallback?) = setOnJsCallListener(listener)

    /**
     * Ties the view to its screen: the page client then shows an error view with a retry over the page, hands the
     * stored token to the page and dismisses the progress dialog when a page is done (if showProgress).
     */
    fun attachActivity(activity: Activity, showProgress: Boolean = true) {
        val current = client ?: CacheWebViewClient(this, activity, pageEvents).also {
            client = it
            setWebViewClient(it)
        }
        current.setProgressEnabled(showProgress)
    }

    @JvmOverloads
    fun bindActivity(activity: Activity, showProgress: Boolean = true) = attachActivity(activity, showProgress)

    fun refreshPage() = reload()

    fun refresh() = refreshPage()

    /** Replies {code, message, requestCode} to the page function jsCallName. */
    fun sendResultToJs(jsCallName: String?, code: Int, message: String?, requestCode: String?) {
        JsCallUtils.sendCodeResultToWeb(this, jsCallName, code, message, requestCode)
    }

    /** The object the page sees as `android`; its methods run on the bridge thread. */
    inner class JsBridge {
        @JavascriptInterface
        fun doJsCall(json: String?) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                pageEvents.onUrlChanged(json)
            } else {
                mainHandler.post { pageEvents.onUrlChanged(json) }
            }
        }
    }
}
