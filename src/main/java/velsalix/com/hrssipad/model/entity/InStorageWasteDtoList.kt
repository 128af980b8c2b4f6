package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * @Description: 入院转运暂存入库结果数据
 */
data class InStorageWasteDtoList(
        val department: String = "",
        val inFileDto: PhotoList,
        var inStorageWeight: Double = 0.0,
        val medicalCode: String = "",
        val medicalType: String = "",
        val medicalTypeSubId: String = "",
        val outSmallNumber: Double = 0.0,
        val outStorageWeight: Double = 0.0,
        val serialNo: Double = 0.0,
        val smallNumber: Int,
        val wasteInfoId: String = "",
        val departmentName: String = "",
        val medicalTypeName: String = ""
) : Serializable
