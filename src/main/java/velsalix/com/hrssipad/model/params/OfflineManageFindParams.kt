package velsalix.com.hrssipad.model.params

/**
 * Query of the offline-management settings of an organization.
 */
data class OfflineManageFindParams(
    var organizationId: String? = null,
    var wasteType: String? = null
)
