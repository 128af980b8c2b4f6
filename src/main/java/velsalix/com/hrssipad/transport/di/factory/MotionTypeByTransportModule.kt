/*
 * Keeps the OfflineCacheModel2 given at construction and returns it from getView, while
 * provideModel hands back a MotionTypeByTransportModel typed as OfflineCacheView.
 */
package velsalix.com.hrssipad.transport.di.factory

import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.MotionTypeByTransportModel

class MotionTypeByTransportModule constructor(private val view:OfflineCacheModel2){
    fun getView(): OfflineCacheModel2 {
        return view
    }
    /**
     * The argument comes back unchanged, only widened to the interface type.
     */
    fun provideModel(model: MotionTypeByTransportModel): OfflineCacheView {
        return model
    }
}
