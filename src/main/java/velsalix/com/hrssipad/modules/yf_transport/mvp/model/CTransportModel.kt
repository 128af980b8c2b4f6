/*
 * Activity-scoped model for the transport module that implements FileUploadView but declares
 * nothing beyond onDestroy, which only runs BaseModel's cleanup. Its constructor has no @Inject,
 * so whoever creates it must pass the repository manager.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadView
import javax.inject.Inject

@ActivityScope
class CTransportModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager),
    FileUploadView {
    @Inject
    lateinit var  gson :Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()

    }
}
