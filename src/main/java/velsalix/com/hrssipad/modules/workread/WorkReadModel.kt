/*
 * Activity-scoped model for the file-reading screen; Dagger builds it from the repository manager
 * and fills in Gson and Application, but it adds no data methods.
 */
package velsalix.com.hrssipad.modules.workread

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@ActivityScope
class WorkReadModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager),WorkReadModelContract{
    @Inject
    lateinit var  gson :Gson
    @Inject
    lateinit var application: Application
}
