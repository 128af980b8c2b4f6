/*
 * OkHttp interceptor that lets the app's GlobalHttpHandler rewrite each request and response, and
 * logs to logcat as the Level says. The handler edits the request, the request line may be logged,
 * the chain proceeds, then a text body is peeked, logged and handed as a string to the handler,
 * whose returned response is what the caller gets.
 */
package com.jess.arms.http.log;

import android.util.Log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Hands each request and response to the app's GlobalHttpHandler, and logs them as the level says. */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        // A null level logs everything.
        this.level = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.ALL || level == Level.REQUEST) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        // With no handler and no response logging, the body is never read.
        if (handler == null && level != Level.ALL && level != Level.RESPONSE) {
            return response;
        }
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // "application/json" counts by subtype and "text/html" by type; "image/png" or a missing
        // body leaves result null.
        boolean text = type != null && ("json".equals(type.subtype()) || "text".equals(type.type()));
        // peekBody copies the body without consuming it, so later readers still get it;
        // Long.MAX_VALUE buffers the whole body in memory.
        String result = text ? response.peekBody(Long.MAX_VALUE).string() : null;
        if (level == Level.ALL || level == Level.RESPONSE) {
            Log.d(TAG, response.code() + " " + request.url() + (result != null ? " " + result : ""));
        }
        // The handler's return value replaces the original response.
        return handler != null ? handler.onHttpResultResponse(result, chain, response) : response;
    }
}
