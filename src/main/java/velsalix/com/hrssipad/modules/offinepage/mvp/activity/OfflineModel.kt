/*
 * Model for the offline screen, built on the repository manager passed to BaseModel, with Gson and
 * Application injected as fields and no data operations of its own.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

class OfflineModel constructor(repositoryManager: m) :
    BaseModel(repositoryManager), OfflineModelContract {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application : Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
