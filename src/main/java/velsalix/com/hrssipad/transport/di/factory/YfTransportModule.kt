/*
 * Keeps the UploadResultView passed in at construction for getView, and provideModel returns the
 * given YfTransportModel typed as FileUploadModel.
 */
package velsalix.com.hrssipad.transport.di.factory

import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.YfTransportModel

class YfTransportModule constructor(private val view: UploadResultView) {
    fun getView(): UploadResultView {
        return view
    }
    /**
     * No new object is made; the same model is returned.
     */
    fun provideModel(model: YfTransportModel):FileUploadModel{
        return model
    }
}
