/*
 * Holds one medical code list item as a data class. Every String field defaults to an empty
 * string, so a caller must pass only printNum, processType, total and wasteType. It implements
 * java.io.Serializable.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * Only department, medicalTypeSubId, printBatchCode, printNum, processType and total can be
 * reassigned after construction. lastOperatorId is the only nullable field.
 */
data class MedicalCodeListItemEntity(
        val medicalTypeSubName: String = "", // 名称
        val medicalTypeName: String = "", // 种类名称
        val createBy: String = "",
        val createDate: String = "",
        var department: String = "",
        val employFlag: String = "",
        val id: String = "",
        val lastOperatorId: String? = "",
        val medicalCode: String = "",
        val medicalType: String = "", //种类ID
        var medicalTypeSubId: String = "", // id
        val organizationId: String = "",
        var printBatchCode: String = "",
        var printNum: Double, // 打印数量
        var processType: Int, // 处理方式
        val remark: String = "",
        var total: Double, // 总重量
        val updateTime: String = "",
        val wasteType: Double
) :Serializable
