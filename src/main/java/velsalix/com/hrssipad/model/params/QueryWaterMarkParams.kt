package velsalix.com.hrssipad.model.params

/**
 * Water-mark templates of the given business codes in one organization.
 */
data class QueryWaterMarkParams(
    val businessCodes: List<String>,
    val organizationId: String
)
