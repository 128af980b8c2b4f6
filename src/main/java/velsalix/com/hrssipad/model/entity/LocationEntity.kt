package velsalix.com.hrssipad.model.entity

/**
 * A location fix handed to the web page.
 */
data class LocationEntity(
    val lat: Double,
    val lon: Double,
    val address: String?,
    val city: String?,
    val province: String?
)
