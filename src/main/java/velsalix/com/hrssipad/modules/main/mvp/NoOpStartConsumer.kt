/*
 * Supplies a Disposable Consumer that does nothing, used by checkAppUpdate's doOnSubscribe.
 */
package velsalix.com.hrssipad.modules.main.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object NoOpStartConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
    }
}
