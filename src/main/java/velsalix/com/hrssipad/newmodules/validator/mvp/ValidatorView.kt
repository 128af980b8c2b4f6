/*
 * Adds validator callbacks to IView. getActivity casts the view itself, so implementers must be
 * Activities.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp

import android.app.Activity

import com.jess.arms.mvp.IView

interface ValidatorView : IView {

    fun getActivity(): Activity {
        return this as Activity
    }

    fun showNextStep()
    fun showVerifySuccess()
    fun hideWaitingDialog()

}
