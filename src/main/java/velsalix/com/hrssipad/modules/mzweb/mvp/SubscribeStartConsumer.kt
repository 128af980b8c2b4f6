/*
 * Its accept ignores the Disposable it receives; nothing is stored, disposed or started.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object SubscribeStartConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // no-op
    }
}
