/*
 * Dagger module for the scan screen that supplies a parameter map, an RxPermissions instance built
 * from the scan view's activity, and ScanModel as the ScanModelContract.
 */
package velsalix.com.hrssipad.di.scan

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.modules.scan.mvp.ScanModel
import velsalix.com.hrssipad.modules.scan.mvp.ScanModelContract
import velsalix.com.hrssipad.modules.scan.mvp.ScanView

/**
 * 扫码
 */
@Module
class ScanModule(val view: ScanView) {

    @Provides
    fun provideParams() = hashMapOf<String, Any>()

    @Provides
    fun provideRxPermissions(view: ScanView)
        = RxPermissions(view.getActivity() as FragmentActivity)

    @Provides
    fun provideModel(model: ScanModel): ScanModelContract {
        return model
    }
}
