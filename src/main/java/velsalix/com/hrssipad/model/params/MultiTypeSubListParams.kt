package velsalix.com.hrssipad.model.params

/**
 * Query of the sub-lists of several medical-waste types.
 */
data class MultiTypeSubListParams(
    var organizationId: String? = null,
    var wasteType: String? = null,
    var medicalTypes: List<String>? = null
)
