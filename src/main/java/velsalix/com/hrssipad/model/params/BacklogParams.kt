package velsalix.com.hrssipad.model.params

/**
 * Query of the doing relations (tasks) of one business.
 */
data class BacklogParams(
    val businessId: String
)
