package velsalix.com.hrssipad.maintenance.contract

import android.app.Activity
import com.jess.arms.mvp.d_2

/**
 * The device screen gives the presenter side its activity.
 */
interface DeviceDetailsViewContract : d_2 {

    fun getActivity(): Activity

}
