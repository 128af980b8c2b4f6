package velsalix.com.hrssipad.utils.mz

import velsalix.com.hrssipad.enums.UserType
import velsalix.com.hrssipad.utils.SpUtils

/**
 * The signed-in user (SpUtils "mzUser").
 */
object UserUtils {
    /** Whether the stored user is staff (not a client or visitor). */
    @JvmStatic
    fun checkStaff(): Boolean = SpUtils.getInstance().user?.userType == UserType.STAFF.code
}
