/*
 * Serves as the register screen's IRegisterModel. The @Inject constructor passes its argument to
 * BaseModel, Gson and Application are field-injected afterwards, and onDestroy only defers to
 * BaseModel.
 */
package velsalix.com.hrssipad.modules.register.mvp

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

class RegisterModel
@Inject
constructor(repositoryManager: m)// 构造方法
    : BaseModel(repositoryManager), IRegisterModel {
    @Inject
    lateinit internal var gson: Gson
    @Inject
    lateinit internal var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
