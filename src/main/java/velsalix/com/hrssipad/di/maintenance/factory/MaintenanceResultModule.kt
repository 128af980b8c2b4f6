/*
 * Stores the maintenance-result view from its constructor and returns it from getView. bindModel
 * returns the given MaintenceResultModel as a MaintenanceResultModelContract, the same object with
 * no wrapping.
 */
package velsalix.com.hrssipad.di.maintenance.factory

import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultViewContract
import velsalix.com.hrssipad.modules.maintenance.mvp.model.MaintenceResultModel

/**
 * ================================================
 * 这个类是 view 与 model 直接的桥梁
 *
 */
class MaintenanceResultModule(private val view: MaintenanceResultViewContract) {
    fun getView(): MaintenanceResultViewContract = view

    fun bindModel(model: MaintenceResultModel): MaintenanceResultModelContract {
        return model
    }
}
