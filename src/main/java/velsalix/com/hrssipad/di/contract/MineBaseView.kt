package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IView

/**
 * IView with a loading message hook.
 */
interface MineBaseView : IView {
    fun showLoadingMessage(msg: String)
}
