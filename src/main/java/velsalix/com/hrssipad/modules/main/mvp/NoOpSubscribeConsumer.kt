/*
 * Supplies a Disposable Consumer that does nothing, used by switchOrganization's doOnSubscribe.
 */
package velsalix.com.hrssipad.modules.main.mvp

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object NoOpSubscribeConsumer: Consumer<Disposable> {
    override fun accept(t: Disposable?) {

    }
}
