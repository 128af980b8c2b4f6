/*
 * RxJava Consumer singleton whose accept ignores the Disposable passed to it.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableStartConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {}
}
