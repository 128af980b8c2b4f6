package velsalix.com.hrssipad.validator.di

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorDataSource
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorView

class ValidatorModule(val view: ValidatorView) {
    fun provideRxPermissions(view: ValidatorView): RxPermissions {
        // The cast throws unless the view's activity is a FragmentActivity, since RxPermissions
        // needs one.
        return RxPermissions(view.activity as FragmentActivity)
    }

    fun provideModel(model: ValidatorModel): ValidatorDataSource {
        return model
    }
}
