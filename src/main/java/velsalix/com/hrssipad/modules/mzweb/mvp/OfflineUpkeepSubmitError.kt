/*
 * Error callback that prints the throwable's stack trace, then logs a fixed "submit failed"
 * message.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import android.util.Log

internal object OfflineUpkeepSubmitError : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        Log.i("TAG", "提交失败")
    }
}
