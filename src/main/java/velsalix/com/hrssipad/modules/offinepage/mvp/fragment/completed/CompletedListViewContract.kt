/*
 * Lets the presenter reach the hosting Activity and show a toast message.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed

import android.app.Activity
import com.jess.arms.mvp.IView

interface CompletedListViewContract : IView {

    fun getHostActivity(): Activity

    fun showToast(message: String)
}
