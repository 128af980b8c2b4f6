/*
 * Model contract that returns equipment work orders filtered by a keyword and a status string,
 * directly as an ArrayList.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

interface WorkOrderCacheModel : IModel {

    fun queryWorkOrders(keyword: String, status: String): ArrayList<GdEquipmentWorkOrderEntity>
}
