/*
 * Logs only the isSuccess flag of a submit response at info level; the response body itself is
 * never read.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp

import android.util.Log
import velsalix.com.hrssipad.model.entity.BaseEntity

internal object OfflineUpkeepSubmitLogger : Function1<BaseEntity<Any>, Unit> {
    private fun logSubmitResult(it: BaseEntity<Any>) {
        Log.i("TAG", "提交:" + it.isSuccess)
    }

    override fun invoke(p1: BaseEntity<Any>) {
        logSubmitResult(p1)
    }
}
