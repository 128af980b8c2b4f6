/*
 * Stand-in for CacheWebView (ren.yale.android:cachewebviewlib, not served by any registry): its resource interceptor
 * (WebViewCacheInterceptorInst) under the short names the app calls: b() the instance, a(url) / a(request) the
 * cached response. It keeps no cache: every answer is null, so the web view loads each resource itself.
 */
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public WebResourceResponse a(String url) {
        return null;
    }

    public WebResourceResponse a(WebResourceRequest request) {
        return null;
    }
}
