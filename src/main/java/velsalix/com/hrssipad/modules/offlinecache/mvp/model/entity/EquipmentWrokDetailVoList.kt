/*
 * Holds one inspection item for a piece of equipment: its control settings, expected and recorded
 * values and qualification result. Only the var fields can change after construction. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity

import java.io.Serializable

data class EquipmentWrokDetailVoList(
    val controlType: String = "",
    val controlValue: String = "",
    var defaultValue: String = "",
    val equipmentId: String = "",
    val id: String = "",
    val inspectionMethod: String? = "",
    val inspectionName: String = "",
    val isPolling: String = "",
    var important: String = "",
    val normalValue: String = "",
    var resultValue: String = "",
    var unQualifiedReason: String = "",
    var qualified: String = "",
    val voiceId: String = "",
    val imagesId: String = "",
    val updated: String = "") : Serializable
