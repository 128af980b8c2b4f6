/*
 * Consumer of Disposable that ignores the subscription handle it receives.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableNoOpConsumer: Consumer<Disposable> {

    override fun accept(t: Disposable?) {
    }
}
