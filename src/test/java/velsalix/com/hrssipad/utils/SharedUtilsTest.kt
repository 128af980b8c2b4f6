/*
 * Covers two helpers. DataCleanUtils measures, formats and clears the app's cache and file
 * folders, working on real files written into the Robolectric app folders. FileUtils.operatorFun
 * compares two readings by an operator string.
 */
package velsalix.com.hrssipad.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {

    /** The cache size shown in settings and its clearing: cache and given folders emptied, the folders kept. */
    @Test
    fun cacheSizeIsMeasuredFormattedAndCleared() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // 1536 bytes nested under cacheDir plus 512 in filesDir sum to 2048, which formats as
        // 2.00KB.
        File(app.cacheDir, "web/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536))
        File(app.filesDir, "b.bin").writeBytes(ByteArray(512))
        val size = DataCleanUtils.getDirSize(app.cacheDir) + DataCleanUtils.getDirSize(app.filesDir)
        assertEquals(2048L, size)
        assertEquals("2.00KB", DataCleanUtils.getFormatSize(size.toDouble()))
        // 1536 × 1024 bytes is 1.5 × 1024 KB, so the formatter moves up a unit and gives 1.50MB.
        assertEquals("1.50MB", DataCleanUtils.getFormatSize(1536.0 * 1024))

        // filesDir is passed as an extra folder to clean; afterwards both totals are zero, yet
        // filesDir itself still exists.
        DataCleanUtils.cleanApplicationData(app, app.filesDir.absolutePath)
        assertEquals(0L, DataCleanUtils.getDirSize(app.cacheDir) + DataCleanUtils.getDirSize(app.filesDir))
        assertTrue(app.filesDir.isDirectory)
    }

    /** The comparison the inspection rules judge a reading with. */
    @Test
    fun operatorsCompareAndUnknownOnesFail() {
        assertTrue(FileUtils.operatorFun(5.0, "==", 5.0))
        assertTrue(FileUtils.operatorFun(3.5, ">=", 3.0))
        assertFalse(FileUtils.operatorFun(10.0, ">", 10.0))
        assertTrue(FileUtils.operatorFun(10.0, "<=", 10.0))
        // An empty operator or a null right-hand value gives false rather than a result or an
        // exception.
        assertFalse(FileUtils.operatorFun(1.0, "", 2.0))
        assertFalse(FileUtils.operatorFun(1.0, "<", null))
    }
}
