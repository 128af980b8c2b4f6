package velsalix.com.hrssipad.utils

import android.content.Context

/**
 * Reads bundled JSON.
 */
object JsonUtils {

    /** The asset's text (UTF-8), or null when it cannot be read. */
    @JvmStatic
    fun loadJSONFromAsset(context: Context, fileName: String): String? =
        try {
            context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: java.io.IOException) {
            null
        }
}
