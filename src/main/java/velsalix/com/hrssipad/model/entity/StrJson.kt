/*
 * Holds one record's fields as a plain data class, where id and the next five fields can be
 * reassigned and the rest stay fixed.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable

/**
 * Only auditCount and rejectNumber may be null; Serializable allows Java serialization of
 * instances.
 */
data class StrJson(
    var id: String,
    var structureNo: String,
    var projectId: String,
    var telephone: String,
    var businessId: String,
    var categoryId: String,
    val departureId: String,
    val auditCount: Int?,
    val rejectNumber: Int?,
    val destinationId: String,
    val responseType: String,
    val overTimeStatus: String,
    val orderType: String,
    val subSystemCode: String,
    val readerFlag: String,
    val smallCode: String,
    val smallName: String,
    val singleStatusCod: String
) : Serializable
