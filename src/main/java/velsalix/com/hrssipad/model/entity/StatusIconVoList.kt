package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * No field has a default, so all five must be passed; statusCount is held as a String.
 */
data class StatusIconVoList (
    var statusCode: String,   // 状态图标code
    var statusCodeIconUrl: String,   // 状图标 url
    var statusCodeName: String,    // 状态图标名称
    var statusCodeType: String,   // 状态图标类型
    var statusCount: String,  //状态标注 数量

): Serializable
