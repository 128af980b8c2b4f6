/*
 * Exercises the RFID reader and manager against a fake field of tags held in UHFRManager.inField,
 * with time advanced on Robolectric's main looper. One shared callback collects each reported tag
 * list and each mode change, and the assertions count those entries afterwards. In the reader
 * tests, unregistering the key receiver stands for the page going off screen and registering it
 * again for coming back. The manager test sends side-key broadcasts and checks the resulting
 * modes. The in-field list is static, so it is cleared after each test.
 */
package velsalix.com.hrssipad.rfid

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.handheld.uhfr.UHFRManager
import com.mzkc.lib_udf.entity.TagInfo
import com.uhf.api.cls.Reader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RfidReaderTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every tag list the reader hands back, one entry per poll that reported.
     */
    private val reads = mutableListOf<List<TagInfo>>()
    /**
     * Each mode passed to onScanStatusChanged, in the order received.
     */
    private val modes = mutableListOf<Int>()
    private val callback = object : RfidReader.Callback {
        override fun onTagsRead(list: List<TagInfo>) {
            reads.add(list)
        }

        override fun onScanStatusChanged(mode: Int) {
            modes.add(mode)
        }
    }

    @After
    fun clearField() = UHFRManager.inField.clear()

    /**
     * Builds a fake in-field tag from hex EPC and TID strings and an RSSI value.
     */
    private fun tag(epc: String, tid: String, rssi: Int) = Reader.q().apply {
        j = cn.pda.serialport.Tools.HexString2Bytes(epc); e = cn.pda.serialport.Tools.HexString2Bytes(tid); m = rssi
    }

    /** 12.12: scanRfidStart near two tags; each 50 ms poll hands the page the tag list. */
    @Test
    fun pollsReportTagsInField() {
        UHFRManager.inField.add(tag("E2801160", "A1B2C3D4", -52))
        UHFRManager.inField.add(tag("E2801161", "0A0B0C0D", -60))
        val reader = RfidReader()
        reader.setCallback(callback)
        reader.registerKeyReceiver(context)
        reader.startReading()
        // With the 50 ms poll described above, 120 ms of looper time lets polls run at 50 and 100
        // ms, which is the count of two asserted below.
        ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.MILLISECONDS)
        reader.stopReading()

        assertEquals(2, reads.size)
        // Each tag is reported with its EPC, its TID, its RSSI as a string, type 6C and a count of
        // one, in the order the tags were added to the field.
        assertEquals(
            "[{\"epc\":\"E2801160\",\"tid\":\"A1B2C3D4\",\"rssi\":\"-52\",\"type\":\"6C\",\"count\":1}," +
                    "{\"epc\":\"E2801161\",\"tid\":\"0A0B0C0D\",\"rssi\":\"-60\",\"type\":\"6C\",\"count\":1}]",
            Gson().toJson(reads[0])
        )
        reader.unregisterKeyReceiver(context)
    }

    /** 12.12: while the page is stopped no poll runs on the closed reader; back on screen, reading goes on. */
    @Test
    fun readingPausesWhileStoppedAndGoesOnAfter() {
        UHFRManager.inField.add(tag("E2801160", "A1B2C3D4", -52))
        val reader = RfidReader()
        reader.setCallback(callback)
        reader.registerKeyReceiver(context)
        reader.startReading()
        // 60 ms allows one poll. Unregistering then stands for the page stopping, and the further
        // 120 ms must add no read.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS)
        reader.unregisterKeyReceiver(context)
        ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, reads.size)

        // Registering again resumes reading without another startReading call; 60 ms more gives
        // the second read.
        reader.registerKeyReceiver(context)
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS)
        reader.stopReading()
        reader.unregisterKeyReceiver(context)
        assertEquals(2, reads.size)
    }

    /** 12.13: the side key (keydown 133/134/137) flips the app reader's mode; other keys don't. */
    @Test
    fun sideKeyTogglesMode() {
        // The manager comes from getInstance rather than being built here, so its mode is the one
        // shared instance's state.
        val manager = RfidManager.getInstance()
        manager.setCallback(callback)
        manager.register(context)
        fun key(code: Int, down: Boolean = true) = context.sendBroadcast(
            Intent("android.rfid.FUN_KEY").putExtra("keyCode", code).putExtra("keydown", down)
        )
        // Only the keydown of an accepted code toggles: 134 down flips the mode to 1, while code
        // 20 and the 134 key-up are ignored.
        key(134)
        key(20)
        key(134, down = false)
        ShadowLooper.idleMainLooper()
        // This broadcast uses a different action and the lower-case extra name "keycode". Code 137
        // flips the mode back to 0, giving the recorded sequence 1, 0.
        context.sendBroadcast(Intent("android.intent.action.FUN_KEY").putExtra("keycode", 137).putExtra("keydown", true))
        ShadowLooper.idleMainLooper()
        manager.unregister(context)

        assertEquals(listOf(1, 0), modes)
        assertEquals(0, manager.getMode())
    }
}
