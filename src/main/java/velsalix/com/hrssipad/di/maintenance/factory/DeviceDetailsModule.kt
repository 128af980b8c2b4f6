/*
 * Keeps the device-details view from its constructor and returns it from getView. bindModel hands
 * back the given DeviceDetailsModel unchanged, typed as the model contract it implements.
 */
package velsalix.com.hrssipad.di.maintenance.factory

import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsViewContract
import velsalix.com.hrssipad.modules.maintenance.mvp.model.DeviceDetailsModel

/**
 * ================================================
 * 这个类是 view 与 model 直接的桥梁
 *
 */
class DeviceDetailsModule(private val view: DeviceDetailsViewContract) {
    fun getView(): DeviceDetailsViewContract = view

    fun bindModel(model: DeviceDetailsModel): DeviceDetailsModelContract {
        return model
    }
}
