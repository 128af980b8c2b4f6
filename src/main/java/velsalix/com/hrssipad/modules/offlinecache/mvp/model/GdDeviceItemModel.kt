/*
 * Model for the device item screen. It adds nothing to BaseModel and CacheModel except an injected
 * Application, which nothing here reads.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel

class GdDeviceItemModel @Inject constructor(repositoryManager: m) : BaseModel(repositoryManager), CacheModel {

    @Inject
    lateinit var application: Application
}
