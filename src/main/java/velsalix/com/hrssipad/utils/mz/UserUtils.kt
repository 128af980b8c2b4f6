package velsalix.com.hrssipad.utils.mz

import velsalix.com.hrssipad.enums.UserType
import velsalix.com.hrssipad.utils.SpUtils

/** Questions about the signed-in user (SpUtils' stored user). */
object UserUtils {
    /** Whether the signed-in user is staff rather than a client. */
    @JvmStatic
    fun checkStaff(): Boolean = SpUtils.getInstance().user.userType == UserType.STAFF.code
}
