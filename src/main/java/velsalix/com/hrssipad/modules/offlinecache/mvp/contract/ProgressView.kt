/*
 * View contract exposing a possibly null host activity and a call that dismisses progress.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView

interface ProgressView : IView {

    fun getDialog(): androidx.appcompat.app.AppCompatActivity?

    fun dismissProgress()
}
