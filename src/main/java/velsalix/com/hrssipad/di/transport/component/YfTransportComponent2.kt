/*
 * Declares the injection entry point that fills a YfTransportAct.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.YfTransportAct

interface YfTransportComponent2 {
    fun inject(activity: YfTransportAct)
}
