/*
 * View contract that displays a single BacklogEntity, which may be null.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.model.entity.BacklogEntity

interface BacklogView : IView {

    fun showBacklog(data: BacklogEntity?)
}
