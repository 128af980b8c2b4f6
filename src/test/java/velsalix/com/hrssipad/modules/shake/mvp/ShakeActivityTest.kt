/*
 * Checks how the shake screen answers one accelerometer reading under Robolectric. The test adds
 * an accelerometer to the shadow SensorManager, registers the raw shake sound with the shadow
 * media player, builds the screen, pauses and resumes it, then sends a single reading to the
 * registered listeners and checks the vibrator and the player.
 */
package velsalix.com.hrssipad.modules.shake.mvp

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.util.DataSource
import velsalix.com.hrssipad.R

@RunWith(RobolectricTestRunner::class)
class ShakeActivityTest {
    /** 12.11: a strong shake plays the shake sound and vibrates for 500 ms; the screen listens again after a pause. */
    @Test
    fun strongShakeGivesSoundAndVibration() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without an added sensor, the default accelerometer lookup finds nothing, and the screen
        // would have nothing to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        var player: android.media.MediaPlayer? = null
        // The create listener captures the player the screen makes, because the test holds no
        // other reference to it.
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        // ShadowMediaPlayer only prepares data sources it has info for. This info gives the shake
        // resource a 100 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.shake}"), ShadowMediaPlayer.MediaInfo(100, 0)
        )

        val controller = Robolectric.buildActivity(ShakeActivity::class.java).setup()
        // The event is sent only after a pause and resume, so the assertions hold only if the
        // listener is registered again on resume.
        controller.pause().resume()
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(25f, 0f, 9.8f)).build()
        shadowOf(sensors).sendSensorEventToListeners(event)

        assertEquals(500L, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        controller.pause()
    }
}
