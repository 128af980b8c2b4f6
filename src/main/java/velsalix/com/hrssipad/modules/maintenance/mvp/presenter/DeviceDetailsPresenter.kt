/*
 * Activity-scoped presenter that Dagger builds from the device details model and view contracts.
 * It holds an injected error handler and Application but starts no requests.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class DeviceDetailsPresenter
@Inject
constructor(model: DeviceDetailsModelContract, rootView: DeviceDetailsViewContract) : BasePresenter<DeviceDetailsModelContract, DeviceDetailsViewContract>(model, rootView) {

    // This field is injected after construction, so reading it from the constructor would throw
    // for an uninitialized lateinit.
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
