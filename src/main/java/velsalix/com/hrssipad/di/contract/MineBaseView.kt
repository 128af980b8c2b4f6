package velsalix.com.hrssipad.di.contract

import com.jess.arms.mvp.IView

/**
 * Marker interface that adds nothing to IView.
 */
interface MineBaseView : IView {
    fun showLoadingMessage(msg: String)
}
