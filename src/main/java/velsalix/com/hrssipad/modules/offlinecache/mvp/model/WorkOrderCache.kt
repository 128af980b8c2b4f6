/*
 * Holds one replaceable list of equipment work orders, shared process-wide through the companion
 * object.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity

class WorkOrderCache {
    companion object {
        var workOrders = ArrayList<GdEquipmentWorkOrderEntity>()
    }
}
