/*
 * Supplies the validator screen with a runtime-permission helper and hands out the concrete
 * ValidatorModel as ValidatorModel2.
 */
package velsalix.com.hrssipad.validator.di

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel2
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorView

class ValidatorModule(val view: ValidatorView) {
    /**
     * The cast throws if the view's activity is null or is not a FragmentActivity, so call this
     * only from a FragmentActivity-hosted view.
     */
    fun provideRxPermissions(view: ValidatorView): RxPermissions {
        return RxPermissions(view.getActivity() as FragmentActivity)
    }

    fun provideModel(model: ValidatorModel): ValidatorModel2 {
        return model
    }
}
