/*
 * Plugs into the framework's global HTTP handler: each request is rewritten before it is sent, and
 * each response is returned as it arrived.
 */
package velsalix.com.hrssipad.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import velsalix.com.hrssipad.utils.SpUtils;

/** Every request the app sends carries the signed-in user's token; responses pass as they come. */
public class AppHttpInterceptor implements GlobalHttpHandler {
    private final Context context;

    public AppHttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        String token = SpUtils.getInstance().getToken();
        // An empty or missing stored token leaves the request as it is, and a request that already
        // carries a token header keeps its own value.
        if (TextUtils.isEmpty(token) || request.header("token") != null) {
            return request;
        }
        // OkHttp requests are immutable, so a copy with the header is built and returned.
        return request.newBuilder().header("token", token).build();
    }
}
