/*
 * Turns one upkeep work order and its offline device records into a list of maps. For each device
 * it queries that device's upkeep items from the local database, keeps only the submitted ones,
 * and attaches their before and after photos. It logs the whole list as JSON before returning it.
 */
package velsalix.com.hrssipad.maintenance.mapper

import android.text.TextUtils
import com.jess.arms.util.j_2
import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderImgVo
import com.mz.offlinecache.utils.MaintenanceDbUtils
import velsalix.com.hrssipad.widget.toJson2

/**
 * Builds the payload of devices and their submitted upkeep items; a device is only
 * included when it was submitted itself or has at least one submitted item.
 */
fun buildSubmitData(
    data: MaintenanceEquipmentUpkeepOrderVo,
    deviceList: List<MaintenanceOfflineEquipmentVo>
): ArrayList<Map<String, Any?>> {

    val upkeepOrders = ArrayList<Map<String, Any?>>()

    for (device in deviceList) {
        val param = HashMap<String, Any>()
        param["upkeepWorkOrderId"] = data.id
        param["upkeepOrderEquipmentId"] = device.id
        param["equipmentId"] = device.equipmentId
        // The submit flag is sent twice: as the string "Y"/"N" and as a boolean. A submitted
        // device gives isCommit "Y" and commit true.
        param["isCommit"] = if (device.isSubmit) "Y" else "N"
        param["commit"] = device.isSubmit
        // Only a submitted device gets fileType. It gets imageUrls only when imgListStr is
        // non-empty.
        if (device.isSubmit) {
            param["fileType"] = "equipmentImage"
            if (!TextUtils.isEmpty(device.imgListStr)) {
                val imgList = ArrayList<Map<String, Any>>()
                // "a.jpg,b.jpg" becomes two maps: filePath "a.jpg" and filePath "b.jpg".
                for (path in device.imgListStr.split(",")) {
                    imgList.add(HashMap<String, Any>().apply { put("filePath", path as Any) })// 照片路径地址
                }
                param["imageUrls"] = imgList
            }
        }


        val subItems = ArrayList<Map<String, Any?>>()
        // This runs one database query per device, keyed by device.id.
        val itemList = MaintenanceDbUtils.getMaintenanceOrdersByEquipment(device.id)
        for (item in itemList) {
            if (!item.isSubmit) continue
            val map = HashMap<String, Any?>()
            map["equipmentId"] = item.equipmentId
            map["id"] = item.id
            // A null flag defaults to "N", and a null resultValue becomes "". Other fields are
            // passed through even when null.
            map["isSign"] = item.isSign?:"N"
            map["isValid"] = item.isValid?:"N"
            map["isSkip"] = item.isSkip?:"N"
            map["isPhoto"] = item.isPhoto?:"N"
            map["planStartTime"] = item.planStartTime
            map["planEndTime"] = item.planEndTime
            map["unQualifiedReason"] = item.unQualifiedReason
            map["qualified"] =  item.qualified
            map["rejectNumber"] =  item.rejectNumber
            map["resultValue"] = item.resultValue?:""
            map["upkeepItemId"] = item.upkeepItemId
            map["upkeepItemPlanId"] = item.upkeepItemPlanId
            map["upkeepOrderEquipmentId"] = item.upkeepOrderEquipmentId
            map["upkeepOrderId"] = item.upkeepOrderId
            map["upkeepOrderItemId"] = item.id
            // Every included item is sent with the same fixed status "YWC".
            map["status"] = "YWC"

            // Before photos come first, with isUpkeepAhead "Y", then after photos with "N". fileId
            // is always empty. upkeepItemId takes item.id, not item.upkeepItemId.
            val photoList = ArrayList<MaintenanceOrderImgVo>()
            if (!TextUtils.isEmpty(item.beforeImgList)) {
                for (img in item.beforeImgList.split(",")) {
                    photoList.add(MaintenanceOrderImgVo().apply {
                        this.equipmentId = item.equipmentId
                        this.fileId = ""
                        this.isUpkeepAhead = "Y"
                        this.photoId = img
                        this.upkeepItemId = item.id
                        this.upkeepOrderEquipmentId = item.upkeepOrderEquipmentId
                        this.upkeepOrderId = item.upkeepOrderId
                    })
                }
            }

            if (!TextUtils.isEmpty(item.afterImgList)) {
                for (img in item.afterImgList.split(",")) {
                    photoList.add(MaintenanceOrderImgVo().apply {
                        this.equipmentId = item.equipmentId
                        this.fileId = ""
                        this.isUpkeepAhead = "N"
                        this.photoId = img
                        this.upkeepItemId = item.id
                        this.upkeepOrderEquipmentId = item.upkeepOrderEquipmentId
                        this.upkeepOrderId = item.upkeepOrderId
                    })
                }
            }
            // The photo list is attached even when it is empty.
            map["upkeepOrderPhotoRelatedVoList"] = photoList
            subItems.add(map)
        }

        // The itemList key is left out entirely when no item was submitted.
        if (!subItems.isEmpty()) {
            param["itemList"] = subItems
        }

        // An unsubmitted device with two submitted items is kept, with an itemList but no images.
        // With no submitted items it is dropped.
        if (device.isSubmit || !subItems.isEmpty()) {
            upkeepOrders.add(param)
        }
    }

    j_2.a(
        "TAG","待提交的数据===>"+upkeepOrders.toJson2()
    )
    // Returns an empty list when deviceList is empty or no device qualifies.
    return upkeepOrders
}
