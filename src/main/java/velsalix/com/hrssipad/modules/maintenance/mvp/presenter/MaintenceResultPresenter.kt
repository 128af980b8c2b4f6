/*
 * Activity-scoped presenter for the maintenance result contracts. Dagger supplies the model and
 * view through the constructor and then fills the error handler and Application fields. It issues
 * no requests, and onDestroy only defers to BasePresenter.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class MaintenceResultPresenter
@Inject
constructor(
    model: MaintenanceResultModelContract,
    rootView: MaintenanceResultViewContract
) : BasePresenter<MaintenanceResultModelContract, MaintenanceResultViewContract>(model, rootView) {

    // Like application below, this is lateinit and set by field injection after construction, so
    // it is usable only once Dagger has finished.
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
