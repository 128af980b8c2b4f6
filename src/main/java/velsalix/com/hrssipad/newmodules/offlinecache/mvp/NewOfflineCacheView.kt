/*
 * Presenter callbacks for content visibility, list redraw and the refresh spinner.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp

import com.jess.arms.mvp.IView

interface NewOfflineCacheView : IView {
    fun setContentVisible(visible: Boolean)
    fun refreshAdapter()
    fun showRefreshing()
}
