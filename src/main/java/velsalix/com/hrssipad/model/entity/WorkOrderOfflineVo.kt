/*
 * Holds one work order's details plus two lists of level entries, all nullable and null until a
 * caller sets them.
 */
package velsalix.com.hrssipad.model.entity

import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo

/**
 * 获取工单办理详情 离线vo
 */
class WorkOrderOfflineVo {

    var workOrderDetailsVo: WorkOrderDetails? = null
    var level2: List<WorkOrderLevelEntityVo>? = null
    var level3: List<WorkOrderLevelEntityVo>? = null
}
