package velsalix.com.hrssipad.modules.menus.mvp.contract

import com.jess.arms.mvp.IView

/** The view of the menus page: what its page load tells it besides IView's messages. */
interface MenusView : IView {
    fun showError(msg: String)
    fun onLoadStart()
    fun onRetry()
}
