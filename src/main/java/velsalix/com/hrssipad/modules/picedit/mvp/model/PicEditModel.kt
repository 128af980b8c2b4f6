/*
 * Serves as the PicEditModelContract model for the picture-editing screen. Dagger builds it
 * through the @Inject constructor and passes the argument to BaseModel, then field-injects Gson
 * and Application after construction.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract
import javax.inject.Inject

class PicEditModel
@Inject
constructor(repositoryManager: m)// 构造方法
    : BaseModel(repositoryManager), PicEditModelContract {
    @Inject
    lateinit internal var gson: Gson
    @Inject
    lateinit internal var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
