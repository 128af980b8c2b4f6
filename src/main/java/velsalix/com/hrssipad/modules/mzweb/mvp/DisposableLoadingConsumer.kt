/*
 * RxJava Consumer singleton that accepts a Disposable and ignores it entirely.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableLoadingConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}
