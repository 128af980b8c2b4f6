/*
 * Model contract that returns the track entries for a task and order pair as a read-only list.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity

interface OrderTrackModel : IModel {

    fun queryOrderTracks(taskId: String, orderId: String): List<XjOrderTrackEntity>
}
