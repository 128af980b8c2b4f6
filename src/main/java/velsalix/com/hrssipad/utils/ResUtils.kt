package velsalix.com.hrssipad.utils

import com.jess.arms.util.ArmsUtils

/**
 * Resources of the app by id.
 */
object ResUtils {
    @JvmStatic
    fun getString(id: Int): String = ArmsUtils.getContext().getString(id)
}
