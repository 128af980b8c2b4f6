/*
 * Maps a request failure to a Chinese message by exception type and shows it. The checks run in
 * order and the first match wins.
 */
package velsalix.com.hrssipad.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.jess.arms.util.ArmsUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/** Tells the user, in a toast, why a request failed. */
public class ResponseErrorHandler implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        String message = "未知错误";
        // An unresolved host and a refused connection both read as the network being unavailable.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            message = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            message = "请求网络超时";
        } else if (t instanceof HttpException) {
            // Only the HTTP status code is used; the response body is not read.
            message = httpMessage(((HttpException) t).code());
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            message = "数据解析错误";
        }
        ArmsUtils.showMessage(message);
    }

    private static String httpMessage(int code) {
        switch (code) {
            case 401:
                return "登录已过期";
            case 403:
                return "请求被服务器拒绝";
            case 404:
                return "请求地址不存在";
            case 500:
                return "服务器发生错误";
            default:
                // Any other status keeps its number, e.g. 502 gives 网络请求错误(502); a failure of no
                // listed type stays 未知错误.
                return "网络请求错误(" + code + ")";
        }
    }
}
