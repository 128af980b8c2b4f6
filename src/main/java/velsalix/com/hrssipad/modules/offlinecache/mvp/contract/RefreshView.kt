/*
 * View contract for a list that can show empty, toggle refreshing and end a refresh.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView

interface RefreshView : IView {

    fun showEmpty()

    fun setRefreshing(refresh: Boolean)

    fun finishRefresh()
}
