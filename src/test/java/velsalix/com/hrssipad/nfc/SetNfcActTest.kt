/*
 * Runs the NFC writing screen under Robolectric in two setups. With the NFC hardware flag off, the
 * screen must show its unsupported-device toast and finish. With hardware and the NFC system
 * feature on, it must enable foreground dispatch for itself. A new intent carrying a mock tag must
 * then produce the write-failure toast.
 */
package velsalix.com.hrssipad.nfc

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.utils.NfcUtils

/** Job 11.15: the NFC screen writes the tags held to it; without NFC it says so and closes. */
@RunWith(RobolectricTestRunner::class)
class SetNfcActTest {

    /**
     * The hardware flag is static shadow state that outlives the test, so it is switched off again
     * for whatever test runs next.
     */
    @After
    fun reset() = ShadowNfcAdapter.setNfcHardwareExists(false)

    @Test
    fun writesHeldTagsOrClosesWithoutNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val noNfc = Robolectric.buildActivity(SetNfcAct::class.java).setup().get()
        assertEquals("该设备不支持NFC", ShadowToast.getTextOfLatestToast())
        assertTrue(noNfc.isFinishing)

        ShadowNfcAdapter.setNfcHardwareExists(true)
        // Both the shadow hardware flag and the package manager's FEATURE_NFC are set before the
        // second activity is built, because the screen's NFC check runs during setup, as the toast
        // check above shows.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val controller = Robolectric.buildActivity(SetNfcAct::class.java).setup()
        val activity = controller.get()
        // The adapter kept in NfcUtils must have this activity enabled for foreground dispatch, so
        // that held tags reach it as new intents.
        assertEquals(activity, shadowOf(NfcUtils.mNfcAdapter).enabledActivity)
        // a tag that takes no NDEF can't be written
        controller.newIntent(Intent().putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()))
        assertEquals("写入失败", ShadowToast.getTextOfLatestToast())
    }
}
