/*
 * Serializable holder of one photo's two URLs and its submodule name.
 */
package velsalix.com.hrssipad.model.entity

import java.io.Serializable

data class PhotoList(
    var fileIntranetUrl: String = "",
    var fileWebProxyUrl: String = "",
    var submoduleName: String = ""
) : Serializable
