/*
 * Activity-scoped model that Dagger creates through the injected constructor and then
 * field-injects with Gson and Application. It adds no request methods, and onDestroy only defers
 * to BaseModel.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.maintenance.contract.DeviceDetailsModelContract

@ActivityScope
class DeviceDetailsModel
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), DeviceDetailsModelContract {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
