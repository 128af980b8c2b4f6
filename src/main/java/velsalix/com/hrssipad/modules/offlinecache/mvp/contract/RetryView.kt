/*
 * View contract with a single retry callback.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView

interface RetryView : IView {

    fun retry()
}
