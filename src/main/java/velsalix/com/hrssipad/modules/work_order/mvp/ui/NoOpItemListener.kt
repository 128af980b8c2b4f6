/*
 * An item listener that ignores every tap, used for handling images.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.ui

import android.view.View
import com.jess.arms.base.BaseAp

object NoOpItemListener : BaseAp.b<String> {
    override fun a(view: View, position: Int, data: String) {

    }
}
