/*
 * Puts an Observable on io and main threads with retries and loading callbacks, then subscribes it
 * through an RxErrorHandler-backed subscriber.
 */
package velsalix.com.hrssipad.utils.net

import com.jess.arms.util.o
import com.jess.arms.mvp.d_2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

fun <T, V : d_2> Observable<T>.request(
    mRootView: V, startLoading: () -> Unit = {}, hideLoading: () -> Unit = {},
    bindView: Boolean = true
): Observable<T> {
    // retryWhen sits above doOnSubscribe, so startLoading runs once per subscription on the main
    // thread, not once per attempt. doFinally calls hideLoading on completion, error or disposal.
    var observable = this.subscribeOn(Schedulers.io())
        .retryWhen(RetryWithDelay(3, 2))
        .doOnSubscribe { startLoading() }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { hideLoading() }
    if (bindView) {
        observable = observable.compose(o.a(mRootView))
    }
    return observable
}

fun <T> Observable<T>.result(
    mErrorHandler: RxErrorHandler,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {
    this.subscribe(object : ErrorHandleSubscriber<T>(mErrorHandler) {
        override fun onNext(t: T) {
            onNext(t)
        }

        override fun onError(t: Throwable) {
            // A supplied onError fully replaces the RxErrorHandler path.
            if (onError == null) super.onError(t) else onError.invoke(t)
        }
    })
}
