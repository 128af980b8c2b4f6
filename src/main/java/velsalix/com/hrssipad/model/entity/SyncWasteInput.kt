/*
 * Holds one waste input submission as a serializable record; wasteType and the three lists have no
 * defaults and must be supplied.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike SyncWasteInStorage, syncStatus is nullable here, so readers must handle null.
 */
data class SyncWasteInput (
    val organizationId: String = "",
    val photoList: ArrayList<PhotoList>,
    val processId: String = "",
    var receiverId: String = "",
    val signPhotoList: ArrayList<PhotoList>,
    val wasteInfolist: ArrayList<WasteInfolist>,
    val wasteType: Int,
    var submitTime: String = "",
    var selectCheckItem: Boolean = false,
    var syncStatus: String? = ""
): Serializable
