/*
 * Builds what the login screen needs from a LoginView: a permission helper, dialogs bound to the
 * view's activity, and the view and model contracts. The dialog and permission providers read the
 * activity from the view argument they are given, and only provideView returns the stored view.
 * Two providers set up the same dialog type in different ways: one shows the confirm_logout text,
 * and the other reports a lost network with cancel and retry buttons.
 */
package velsalix.com.hrssipad.di.module.login

import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView
import velsalix.com.hrssipad.modules.login.mvp.model.LoginModel
import velsalix.com.hrssipad.widget.UpdateDialog

//构建LoginModule时,将View的实现类传进来,用于创建dialog
class LoginModule(private val view: LoginView) {

    fun provideProgressDialog(view: LoginView): com.jess.arms.d.a {
        return com.jess.arms.d.a(view.getActivity())
    }

    fun provideRxPermissions(view: LoginView): RxPermissions {
        // The cast throws if the activity is null or is not a FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

    fun provideLoadingDialog(view: LoginView): UpdateDialog {
        return UpdateDialog(view.getActivity())
    }

    fun provideConfirmDialog(view: LoginView): com.jess.arms.d.b {
        // The !! throws when the view has no activity, and provideNetErrorDialog does the same.
        val dialog = com.jess.arms.d.b(view.getActivity()!!)
        dialog.a(false)
        dialog.a(com.jess.arms.e.b.a(R.string.confirm_logout))
        dialog.b(false)
        dialog.b(com.jess.arms.e.b.a(R.string.confirm), R.color.colorPrimary)
        return dialog
    }

    fun provideNetErrorDialog(view: LoginView): com.jess.arms.d.b {
        val dialog = com.jess.arms.d.b(view.getActivity()!!)
        dialog.a(false)
        dialog.a(R.mipmap.icon_error)
        dialog.a("网路中断，检查网络连接并点击重试")
        dialog.b(true)
        dialog.a("取消", R.color.gray_cc)
        dialog.b("重试", R.color.colorPrimary)
        return dialog
    }




    fun provideView(): LoginView {
        return view
    }

    fun provideModel(model: LoginModel): LoginModelContract {
        return model
    }


}
