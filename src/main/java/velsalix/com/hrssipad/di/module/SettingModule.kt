/*
 * Provides an UpdateView screen with its view, a SettingModel typed as VersionModel, an
 * RxPermissions instance, an UpdateDialog and two com.jess.arms.d.b objects set up with prompt
 * strings and colour resources. Each provider that takes a view calls getActivity() on that
 * parameter, not on the constructor's view. The !! and the cast make each of them throw if
 * getActivity() returns null.
 */
package velsalix.com.hrssipad.di.module

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.contract.UpdateView
import velsalix.com.hrssipad.di.contract.VersionModel
import velsalix.com.hrssipad.modules.my.mvp.model.SettingModel
import velsalix.com.hrssipad.widget.UpdateDialog

/**
 * 设置Module
 */
class SettingModule(val view: UpdateView) {

    fun provideView(): UpdateView = view

    fun provideSettingModel(model: SettingModel):VersionModel = model

    fun provideRxPermissions(view: UpdateView): RxPermissions {
        // RxPermissions is built from a FragmentActivity; the cast throws ClassCastException for
        // any other activity type.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

    fun provideUpdateDialog(view: UpdateView): UpdateDialog {
        return UpdateDialog(view.getActivity()!!)
    }


    fun provideArmsCache(view: UpdateView): com.jess.arms.d.b {
        val dialog =  com.jess.arms.d.b(view.getActivity()!!)
        return dialog.apply {
            b("提示")
            a("清除缓存，需要重新登录，是否继续？")
            a("取消",R.color.main_color)
            b("确定",R.color.red_color)
        }
    }

    fun provideArmsExtra(view: UpdateView): com.jess.arms.d.b{
        return com.jess.arms.d.b(view.getActivity()!!).apply {
            b("提示")
            a("由于你当前的网络环境不良，请到网络好的环境下清理缓存并跳到登录页面")
            a("暂不处理",R.color.main_color)
            b("强制处理",R.color.red_color)
        }
    }





}
