/*
 * Takes any Disposable and does nothing with it: it is neither stored nor disposed.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object DisposableNoOpConsumer2 : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // no-op
    }
}
