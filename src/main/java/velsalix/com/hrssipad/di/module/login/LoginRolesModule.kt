/*
 * Supplies the roles screen with an update dialog, a permission helper, its view contract, and an
 * UpdateModelContract backed by LoginRolesModel. The dialog and permission providers use the
 * activity of the view passed to them.
 */
package velsalix.com.hrssipad.di.module.login

import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView
import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract
import velsalix.com.hrssipad.modules.login.mvp.model.LoginRolesModel
import velsalix.com.hrssipad.widget.UpdateDialog

//构建LoginRolesModule时,将View的实现类传进来,用于创建dialog
class LoginRolesModule(private val view: LoginRolesView) {

    fun provideLoadingDialog(view: LoginRolesView): UpdateDialog {
        return UpdateDialog(view.getActivity())
    }

    fun provideRxPermissions(view: LoginRolesView): RxPermissions {
        // Throws if the activity is null or is not a FragmentActivity.
        return RxPermissions(view.getActivity() as FragmentActivity)
    }



    fun provideView(): LoginRolesView {
        return view
    }

    fun provideModel(model: LoginRolesModel): UpdateModelContract {
        return model
    }


}
