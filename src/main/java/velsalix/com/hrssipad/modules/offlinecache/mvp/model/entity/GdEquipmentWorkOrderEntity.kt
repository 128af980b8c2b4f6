/*
 * Holds one equipment entry of a work order as a serializable data object: its status, address,
 * sign-skip and record fields, plus a list of detail records.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity

import java.io.Serializable

/**
 * Java serialization also writes the elements of the nested list, so EquipmentWrokDetailVoList
 * must be Serializable too. Equals and hashCode use every constructor property, including the var
 * ones, so changing any of them changes the hash.
 */
data class GdEquipmentWorkOrderEntity(
        val equipmentStatus: String,
        var equipmentStatusName: String,
        val homeAddressName: String?,
        val equipmentName: String,
        val equipmentWorkOrderId: String,
        val equipmentNo: String,
        val homeAddress: String,
        val id: String,
        val haveRecord: String,
        var police: String,
        var skipSign: String = "",
        var skipSignData: String = "",
        var updateTime: String,
        var qualified: String,
        var skipRemake: String,
        var attributeIdentify: String,
        var equipmentWorkOrderEquipmentDetailVoList: ArrayList<EquipmentWrokDetailVoList>

) : Serializable
