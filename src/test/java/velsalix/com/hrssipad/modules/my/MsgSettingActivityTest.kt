/*
 * Opens MsgSettingActivity with the audio flag preset to true and checks that the open radio shows
 * it. It then checks that tapping the close radio writes false back to SP, and that moving the
 * seek bar to 3 sets the music stream volume to 3.
 */
package velsalix.com.hrssipad.modules.my

import android.media.AudioManager
import android.widget.RadioButton
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.MsgSettingActivity
import velsalix.com.hrssipad.utils.SpUtils

/** Job 11.16: message sound on/off goes to SP audioIsOpen, the bar sets the music volume. */
@RunWith(RobolectricTestRunner::class)
class MsgSettingActivityTest {

    @Test
    fun soundChoiceIsStoredAndTheBarSetsTheVolume() {
        SpUtils.getInstance().setAudioOpen(true)
        val activity = Robolectric.buildActivity(MsgSettingActivity::class.java).setup().get()
        assertTrue(activity.findViewById<RadioButton>(R.id.openAudio).isChecked)

        activity.findViewById<RadioButton>(R.id.closeAudio).performClick()
        assertFalse(SpUtils.getInstance().getAudioOpen())

        // Setting progress in code still calls the bar's change listener, with fromUser false, so
        // no touch is needed.
        activity.findViewById<SeekBar>(R.id.seekBar).progress = 3
        assertEquals(3, activity.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
