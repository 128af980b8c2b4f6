/*
 * Holds one waste in-storage batch as a serializable record; only the three list fields have no
 * defaults and must be supplied.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Equality includes the var fields, so changing syncStatus or selectCheckItem also changes equals
 * and hashCode.
 */
data class SyncWasteInStorage (
    val actualBatchWeight: Double = 0.0,
    val batchNo: String = "",
    var batchOutStorageMethod: Double = 0.0,
    val inStorageType: Double = 0.0,
    val inStorageWasteDtoList: ArrayList<InStorageWasteDtoList>,
    val organizationId: String = "",
    val outStorageType: Double = 0.0,
    val photoList: ArrayList<PhotoList>,
    val receiverId: String = "",
    val signPhotoList: ArrayList<PhotoList>,
    val wasteTotalNum: Double = 0.0,
    val wasteTotalWeihgt: Double = 0.0,
    val wasteType: Int = 0,
    var submitTime: String = "",
    var selectCheckItem: Boolean = false,
    var syncStatus: String = ""
): Serializable{

}
