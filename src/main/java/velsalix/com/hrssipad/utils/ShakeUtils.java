/*
 * Plays a sound, vibrates and rocks an ImageView when the accelerometer reports a strong shake.
 * Calls must go getInstance, then setObjectAnimator, then shakeRegisterListener: the first stores
 * the application context and creates the listener, and the second creates the SensorManager and
 * the repeating rotation animation that the listener uses. All state is static, so
 * ShakeSensorListener shares the same anim, context and isShake flag. After one shake, isShake
 * stays true and events are ignored until shakeUnregisterListener, which also nulls every shared
 * object, so the sequence then starts again from getInstance.
 */
package velsalix.com.hrssipad.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.ImageView;

import velsalix.com.hrssipad.R;

public class ShakeUtils {
    private static ShakeUtils mShakeUtils;
    private static Context mContext;
    private static ObjectAnimator anim;
    private static SensorManager mSensorManager;
    private static ShakeSensorListener mShakeListener;
    private static boolean isShake = false;

    public static ShakeUtils getInstance(Context context) {
        // Keeps the application context instead of the caller's, so an Activity passed in is not
        // held by this static field.
        mContext = context.getApplicationContext();
        if (mShakeUtils == null)
            mShakeUtils = new ShakeUtils();
        if (mShakeListener == null) {
            mShakeListener = new ShakeSensorListener();
        }
        return mShakeUtils;
    }

    /**
     * 播放声音
     *
     * @param context
     */
    public static void playSound(Context context) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.shake);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player once playback ends, because no reference to it is kept.
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * @param milliseconds 震动的时长，单位是毫秒
     * @param context      上下文对象
     */
    public static void vibrate(final long milliseconds, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    public void setObjectAnimator(ImageView iv) {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // Swings 0 to 45 to -30 to 0 degrees over 500 ms, and a repeat count of -1
        // (ObjectAnimator.INFINITE) repeats it until cancelled.
        anim = ObjectAnimator.ofFloat(iv, "rotation", 0f, 45f, -30f, 0f);
        anim.setDuration(500);
        anim.setRepeatCount(-1);
    }

    /**
     * 设置摇一摇的监听器Listener
     */
    public void shakeRegisterListener() {
        mSensorManager.registerListener(mShakeListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * 销毁摇一摇的监听器Listener
     */
    public void shakeUnregisterListener() {
        mSensorManager.unregisterListener(mShakeListener);
        isShake = false;
        mShakeUtils = null;
        mShakeListener = null;
        mSensorManager = null;
        anim = null;
    }

    private static class ShakeSensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (isShake)
                return;
            // The first sensor event starts the swing, so the image moves as soon as listening
            // begins.
            if (!anim.isStarted())
                anim.start();
            float x = Math.abs(values[0]);
            float y = Math.abs(values[1]);
            float z = Math.abs(values[2]);

            // Accelerometer values are in m/s², and gravity alone gives about 9.8 on one axis, so
            // roughly twice that is needed to count as a shake.
            if (x > 19 || y > 19 || z > 19) { //当手机产生一个很大的摇动时，手机震动并且播放音乐
                isShake = true;
                playSound(mContext);
                vibrate(500, mContext);
                // Captured locally so the delayed cancel still reaches the animator even if
                // shakeUnregisterListener nulls anim within that second.
                final ObjectAnimator shakeAnim = anim;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shakeAnim.cancel();
                    }
                }, 1000);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
