/*
 * Holds one history entry of an equipment fault work order: who performed which operation, when,
 * on which equipment, and who receives it next. As a data class, its equality, hashCode, toString
 * and copy cover all fifteen constructor fields. Being Serializable lets instances go through Java
 * serialization as a whole.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity

import java.io.Serializable

/**
 * Every field is a non-null String, timestamps and status code included, so callers must supply
 * text values and parse any numbers themselves.
 */
data class GdTrackRecordVoListEntity(val createBy: String, //创建人
                                     val createTime: String, //创建时间
                                     val currentTimeMillis: String, //当前时间戳
                                     val equipmentWorkOrderId: String, //故障设备工单id
                                     val equipmentName:String, //故障设备名称
                                     val id: String, //id
                                     val nextPerson: String, //接收人id
                                     val nextPersonName: String, //接收人
                                     val operateType: String, //操作类型
                                     val operateTypeName: String,
                                     val operateUser: String,
                                     val operateUserName: String,
                                     val reason: String,
                                     val remark: String, //备注
                                     val status: String //状态码
                                     ) : Serializable{

}
