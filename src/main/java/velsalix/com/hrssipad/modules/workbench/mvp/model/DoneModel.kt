/*
 * Implements DoneModelContract with no data methods of its own. It holds only the injected
 * Application and Gson fields and passes onDestroy straight to BaseModel.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.model

import android.app.Application
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import velsalix.com.hrssipad.feature.workbench.mvp.contract.DoneModelContract
import javax.inject.Inject

/**
 * 已办
 */
class DoneModel
@Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), DoneModelContract {
    @Inject
    lateinit var  application: Application
    @Inject
    lateinit var gson: com.google.gson.Gson

    override fun onDestroy() {
        super.onDestroy()
    }


}
