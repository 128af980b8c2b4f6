package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * Serializable, so the PhotoList in coFileDto must be serializable too; coFileDto is the only
 * argument without a default, and medicalCode the only var.
 */
data class WasteInfolist(
    val coFileDto: PhotoList,//照片
    val department: String="",//科室
    val isSubmit: Double=0.0,
    var medicalCode: String="",//条码
    val medicalType: String="",//类型
    val medicalTypeSubId: String="",//类型次id
    val medicalWeight: Double=0.0,//重量
    val organizationId: String="",//机构id
    val processId: String="",//流程id
    val receiverId: String="",//回收人id
    val serialNo: Double=0.0,//医疗废物流水号
    val smallNumber: Double=0.0,
    val source: String="",
    val wasteType: Double=0.0,//0医用垃圾 1感染性垃圾 2损伤性垃圾 3药物性垃圾 4化学性垃圾
    val departmentName: String="",//科室名称
    val medicalTypeName: String=""//废物类型名称
):Serializable
