/*
 * Serializable record of one sub-list item; string fields default to empty, while wasteType,
 * status and medicalTypeList have no default and must be given.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable
import java.util.ArrayList

data class QueryMultiTypeSubListItem(
    val id: String = "",
    val organizationId: String = "",
    var wasteType: Double,  // 废物 类型
    val name: String = "",
    val medicalType: String = "",
    val status: Double,
    val remark: String = "",
    val creatorId: String = "",
    val creatorTime: String = "",
    val updateTime: String = "",
    val lastOperatorId: String = "",
    val medicalTypeList:ArrayList<String>
) : Serializable
