/*
 * Declares the injection entry point that fills a CTransportAct.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.CTransportAct

interface TransportActComponent {
    fun inject(activity: CTransportAct)
}
