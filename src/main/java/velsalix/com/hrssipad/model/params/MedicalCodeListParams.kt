package velsalix.com.hrssipad.model.params

/**
 * Query of the offline medical-waste codes of an organization.
 */
data class MedicalCodeListParams(
    var organizationId: String? = null,
    var wasteType: String? = null,
    var medicalCode: String? = null
)
