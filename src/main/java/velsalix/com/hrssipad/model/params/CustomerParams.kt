package velsalix.com.hrssipad.model.params

/**
 * A client's own record (address and avatar), as the personal-data screen saves it.
 */
class CustomerParams {
    var id: String? = null
    var userId: String? = null
    var customerContactId: String? = null
    var telephone: String? = null
    var organizationId: String? = null
    var buildingId: String? = null
    var floorId: String? = null
    var roomId: String? = null
    var customerName: String? = null
    var avatarPathUrl: String? = null
}
