/*
 * Holds one maintenance upkeep order together with its offline equipment list, both mutable and
 * nullable.
 */
package velsalix.com.hrssipad.model

import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo

class MaintenanceEntity {
    var equipmentUpkeepOrderVo: MaintenanceEquipmentUpkeepOrderVo? = null
    /**
     * Starts null, like the order, until a caller assigns it.
     */
    var offlineEquipmentVoList: List<MaintenanceOfflineEquipmentVo>? = null
}
