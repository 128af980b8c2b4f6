package velsalix.com.hrssipad.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import com.jess.arms.util.ArmsUtils
import java.io.File

/**
 * Files of the app, and the comparisons the inspection rules use.
 */
object FileUtils {

    /**
     * Compares value with limit by the operator "==", ">", "<", ">=" or "<="; any other operator, or no limit, fails.
     */
    @JvmStatic
    fun operatorFun(value: Double, operator: String?, limit: Double?): Boolean {
        if (limit == null) return false
        return when (operator) {
            "==" -> value == limit
            ">" -> value > limit
            "<" -> value < limit
            ">=" -> value >= limit
            "<=" -> value <= limit
            else -> false
        }
    }

    /** Writes the Base64 picture to a new file in the app's picture folder and returns its path. */
    @JvmStatic
    fun base64ToFile(base64: String): String {
        val context = ArmsUtils.getContext()
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.png")
        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
        return file.absolutePath
    }

    /** Path of a file Uri; a content Uri is copied into the app's cache first (under its display name). */
    @JvmStatic
    fun getUriPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path!!
        }
        var name = "file_${System.currentTimeMillis()}"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                val shown = it.getString(0).substringAfterLast('/')
                if (shown.isNotEmpty() && shown != "." && shown != "..") name = shown
            }
        }
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }
}
