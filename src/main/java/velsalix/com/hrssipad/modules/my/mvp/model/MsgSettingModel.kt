/*
 * A MineModel with no requests of its own. gson and application are lateinit fields that injection
 * fills after the constructor runs, so reading them before then throws.
 */
package velsalix.com.hrssipad.modules.my.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import velsalix.com.hrssipad.di.contract.MineModel

class MsgSettingModel @Inject
constructor(repositoryManager: m) : BaseModel(repositoryManager), MineModel {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
