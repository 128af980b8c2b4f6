/*
 * Declares the injection entry point that fills a TransportDetailsAct.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.TransportDetailsAct

interface TransportDetailsComponent2 {
    fun inject(activity: TransportDetailsAct)
}
