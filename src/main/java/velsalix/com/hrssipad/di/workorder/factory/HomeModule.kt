/*
 * Dagger module that serves HomeModel as the DetailsHandlerRepository, so upload and submit calls
 * made through that interface reach HomeModel.
 */
package velsalix.com.hrssipad.di.workorder.factory

import dagger.Module
import dagger.Provides
import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository
import velsalix.com.hrssipad.di.workorder.contract.HomeView
import velsalix.com.hrssipad.modules.work_order.mvp.model.HomeModel

@Module
class HomeModule(val view: HomeView) {

    @Provides
    fun provideModel(model: HomeModel): DetailsHandlerRepository {
        return model
    }
}
