/*
 * Declares the injection entry point that fills a MotionTypeByTransportAct.
 */
package velsalix.com.hrssipad.di.transport.component

import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.MotionTypeByTransportAct

interface MotionTypeComponent {
    fun inject(activity: MotionTypeByTransportAct)
}
