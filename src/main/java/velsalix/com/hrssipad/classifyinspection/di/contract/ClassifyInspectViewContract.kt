/*
 * View contract that adds the hosting Activity, which may be null, to the base IView.
 */
package velsalix.com.hrssipad.classifyinspection.di.contract

import android.app.Activity
import com.jess.arms.mvp.IView

interface ClassifyInspectViewContract :
    IView {
    val activity: Activity?
}
