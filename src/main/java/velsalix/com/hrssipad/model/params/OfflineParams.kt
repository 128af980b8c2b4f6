package velsalix.com.hrssipad.model.params

/**
 * A call of the offline web bridge: the method, its cache keys and its parameters.
 */
class OfflineParams {
    var methodName: String? = null
    var userId: String? = null
    var pageCode: String? = null
    var serviceId: String? = null
    var extra: String? = null
    var parameters: Any? = null
    var requestCode: String? = null
    var id: String? = null
    var equipmentWorkOrderId: String? = null
    var name: String? = null
    var password: String? = null
}
