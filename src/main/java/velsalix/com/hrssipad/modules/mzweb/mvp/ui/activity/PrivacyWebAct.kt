/*
 * Shows the service policy page in the WebView of the activity_watch layout. onCreate sets that
 * layout and then calls initWebSettings, which requests the page and configures the same WebView.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import velsalix.com.hrssipad.R

class PrivacyWebAct : AppCompatActivity() {

    private fun initWebSettings() {

        // The page is requested before the settings block below runs.
        findViewById<WebView>(R.id.webview).loadUrl("https://www.service.example/ftp/file/servicepolicy.html")

        findViewById<WebView>(R.id.webview).settings.apply {
            //优先使用缓存，没有缓存时再从网络获取
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //开启应用缓存
            setAppCacheEnabled(true)
            setSupportZoom(true)
            //设置自适应屏幕，两者合用
            useWideViewPort = true //将图片调整到适合webview的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            //支持自动加载图片
            loadsImagesAutomatically = true
            domStorageEnabled = true
            //设置跨域
            allowContentAccess = true
            allowFileAccessFromFileURLs = true
            useWideViewPort = true
            builtInZoomControls = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This setting is applied only on API 21 and above.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch)
        initWebSettings()
    }
}
