/*
 * dismissLoading and onVerificationCodeSent have empty defaults, so implementers must override
 * only the rest.
 */
package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IView

interface MineView : IView {
    fun showSpeedResult()
    fun dismissLoading() {}
    fun onVerificationCodeSent() {}
    fun closeActivity()
    fun showToast(message: String)
}
