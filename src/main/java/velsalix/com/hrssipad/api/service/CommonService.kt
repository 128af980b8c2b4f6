package velsalix.com.hrssipad.api.service

/**
 * The SMS validator's name for CommonApi2, which declares every call it makes.
 */
typealias CommonService = velsalix.com.hrssipad.api.CommonApi2
