/*
 * Dagger module that serves DetailsHandlerModel wherever a DetailsHandlerModelContract is
 * requested, and keeps the DetailsHandlerView given at construction.
 */
package velsalix.com.hrssipad.di.workorder.factory

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView
import velsalix.com.hrssipad.modules.work_order.mvp.model.DetailsHandlerModel

@Module
class DetailsHandlerModule(val view: DetailsHandlerView) {

    @Provides
    fun provideModel(model: DetailsHandlerModel): DetailsHandlerModelContract {
        return model
    }
}
