/*
 * Consumer of Disposable that does nothing with the handle passed in.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object NoOpDisposableConsumer: Consumer<Disposable> {

    override fun accept(t: Disposable?) {
    }
}
