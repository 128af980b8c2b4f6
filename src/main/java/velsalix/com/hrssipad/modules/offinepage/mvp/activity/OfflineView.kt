/*
 * View contract for the offline screen, exposing its hosting Activity.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity

import android.app.Activity
import com.jess.arms.mvp.IView

interface OfflineView : IView{
    fun getActivity(): Activity
}
