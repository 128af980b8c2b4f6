/*
 * RxJava Consumer singleton that ignores the Disposable it receives, doing nothing.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableCancelConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}
