package velsalix.com.hrssipad.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal

/**
 * Clearing the app's cached data and measuring folders.
 */
object DataCleanUtils {

    /**
     * Empties the app's cache folders (internal and external) and each given folder; the folders themselves, the
     * databases and the settings stay.
     */
    @JvmStatic
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
        for (path in filepath) {
            deleteContents(File(path))
        }
    }

    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Bytes in the file, or in everything below the folder. */
    @JvmStatic
    fun getDirSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getDirSize(it) } ?: 0L else file.length()

    /** A byte count as B, KB, MB, GB or TB with two decimals, e.g. 1536.0 gives "1.50KB". */
    @JvmStatic
    fun getFormatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
