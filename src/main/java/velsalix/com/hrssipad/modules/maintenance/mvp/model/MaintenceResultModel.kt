/*
 * Implements MaintenanceResultModelContract with no members of its own. Dagger constructs it with
 * the repository manager and then fills the lateinit Gson and Application fields, and onDestroy
 * just defers to BaseModel.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract

@ActivityScope
class MaintenceResultModel
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), MaintenanceResultModelContract {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
