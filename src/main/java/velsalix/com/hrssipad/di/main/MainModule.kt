/*
 * Gives the main screen its view and builds the dialogs and permission helper it uses, each new
 * and bound to the view's activity, and exposes the model under its interface type.
 */
package velsalix.com.hrssipad.di.main

import androidx.fragment.app.FragmentActivity
import com.jess.arms.d.a
import com.jess.arms.d.b
import com.tbruyelle.rxpermissions2.RxPermissions
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.main.mvp.MainModel
import velsalix.com.hrssipad.modules.main.mvp.MainModel2
import velsalix.com.hrssipad.modules.main.mvp.MainView
import velsalix.com.hrssipad.widget.UpdateDialog
import velsalix.com.hrssipad.widget.UpdateDialog2

/**
 *
 * 这个类是 view 与 model 直接的桥梁
 *
 */
class MainModule(private val view: MainView) {

    fun getView(): MainView = view

    /**
     * getActivity() must be non-null whenever a provider here calls it, because !! throws on null.
     */
    fun provideLoadingDialog(view: MainView): UpdateDialog2 {
        return UpdateDialog2(view.getActivity()!!)
    }

    fun provideProgressDialog(view: MainView): a {
        return a(view.getActivity()!!)
    }

    /**
     * 显示错误开始升级的提示框
     */
    fun provideUpgradeDialog(view: MainView): b {

        // Weak-network upgrade prompt: title 提示, a message asking the user to tap 继续升级 once on a
        // better network, and the labels 继续升级 and 暂不处理 with their colour resources.
        val publicDialog = b(view.getActivity()!!)
        publicDialog.b("提示")
        publicDialog.a("由于你当前网络环境不良，请到网络好的环境下点击'继续升级'按钮升级并清理缓存")
        publicDialog.b(true)
        publicDialog.b("继续升级", R.color.public_C1)
        publicDialog.a("暂不处理", R.color.public_gray2)

        return publicDialog
    }

    /**
     * 显示开启弹窗权限弹窗
     */
    fun providePermissionDialog(view: MainView): b {

        val publicDialog = b(view.getActivity()!!)
        publicDialog.b("提示")
        publicDialog.a("需要开启弹出提示权限，以便于更好的为您提供升级提示服务。")
        // Unlike the upgrade and network dialogs, this one passes false here and sets only the 去开启
        // label.
        publicDialog.b(false)
        publicDialog.b("去开启", R.color.public_C1)

        return publicDialog
    }

    fun provideRxPermissions(view: MainView): RxPermissions {
        // This uses a cast rather than !!, so the activity must be a FragmentActivity or the cast
        // throws.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

    fun provideProgressView(view: MainView): UpdateDialog {
        return UpdateDialog(view.getActivity()!!)

    }

    /**
     * 显示无网络情况的弹窗
     */
    fun provideNetworkErrorDialog(view: MainView): b {

        val publicDialog = b(view.getActivity()!!)
        // Sets an icon instead of a title, then the labels 取消 and 重试.
        publicDialog.a(R.drawable.icon_wwl)
        publicDialog.a("网路中断，检查网络连接并点击重试")
        publicDialog.b(true)
        publicDialog.a("取消", R.color.public_black4)
        publicDialog.b("重试", R.color.public_C1)

        return publicDialog
    }



    /**
     * Returns the same MainModel object, typed as MainModel2.
     */
    fun bindModel(model: MainModel): MainModel2 {
        return model
    }
}
