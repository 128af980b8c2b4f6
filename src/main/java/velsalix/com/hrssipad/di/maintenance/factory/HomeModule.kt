/*
 * Keeps the home view from its constructor for getView. bindModel returns the HomeModel unchanged,
 * under the HomeModelContract type it implements.
 */
package velsalix.com.hrssipad.di.maintenance.factory

import velsalix.com.hrssipad.maintenance.contract.HomeModelContract
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract
import velsalix.com.hrssipad.modules.maintenance.mvp.model.HomeModel

/**
 * ================================================
 * 这个类是 view 与 model 直接的桥梁
 *
 */
class HomeModule(private val view: HomeViewContract) {
    fun getView(): HomeViewContract = view

    fun bindModel(model: HomeModel): HomeModelContract {
        return model
    }
}
