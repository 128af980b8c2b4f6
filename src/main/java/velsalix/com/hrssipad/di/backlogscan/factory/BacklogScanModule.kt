/*
 * Dagger module that serves BacklogScanModel wherever a QrcodeModel is requested, and keeps the
 * QrcodeView passed to its constructor in a public field.
 */
package velsalix.com.hrssipad.di.backlogscan.factory

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.workbench.mvp.model.BacklogScanModel
import velsalix.com.hrssipad.qrcode.contract.QrcodeModel
import velsalix.com.hrssipad.qrcode.contract.QrcodeView

@Module
class BacklogScanModule(val view: QrcodeView){

    @Provides
    fun provideModule(model: BacklogScanModel):QrcodeModel{
        return model
    }
}
