/*
 * Model for this screen: it holds injected Gson and Application fields, adds nothing beyond
 * BaseModel, and onDestroy only calls super.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp

import android.app.Application

import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * 功能描述：应用服务MVP
 */
class AbilityModel(repositoryManager: m)
    : BaseModel(repositoryManager), IAbilityModel {
    @Inject
    lateinit var gson: com.google.gson.Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()

    }

}
