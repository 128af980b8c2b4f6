/*
 * Implements the details-handling model contract on BaseModel with an injected Gson and
 * Application, adding no requests of its own; teardown only forwards to the base class.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract

class DetailsHandlerModel(repositoryManager: m) : BaseModel(repositoryManager), DetailsHandlerModelContract {
    @Inject
    internal lateinit var gson: Gson
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
