/*
 * Declares the injection entry point that fills a TransportSubmitAct.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportSubmitAct

interface TransportSubmitComponent2 {
    fun inject(activity: TransportSubmitAct)
}
