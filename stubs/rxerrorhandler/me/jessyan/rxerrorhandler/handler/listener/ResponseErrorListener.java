/*
 * Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served by any registry): what the app does with an
 * error that reaches a subscriber.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
