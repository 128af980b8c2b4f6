package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync

import android.app.Activity
import com.jess.arms.mvp.IView

interface SyncListViewContract : IView {

    fun showLoading()

    fun hideLoading()

    /**
     * Gives the presenter side access to the host Activity.
     */
    fun getActivity4(): Activity
}
