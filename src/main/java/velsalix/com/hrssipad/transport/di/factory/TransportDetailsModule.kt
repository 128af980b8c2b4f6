/*
 * Keeps the DownloadModel passed in at construction for getView, and provideModel returns the
 * given TransportDetailsModel typed as DownloadView.
 */
package velsalix.com.hrssipad.transport.di.factory

import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadModel
import velsalix.com.hrssipad.modules.yf_transport.contract.DownloadView
import velsalix.com.hrssipad.modules.yf_transport.mvp.model.TransportDetailsModel

class TransportDetailsModule(private val view: DownloadModel) {
    fun getView(): DownloadModel {
        return view
    }
    /**
     * No new object is made; the same model is returned.
     */
    fun provideModel(model: TransportDetailsModel): DownloadView {
        return model
    }
}
