/*
 * RxJava Consumer singleton that receives a Disposable and does nothing with it.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableRetryConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}
