/*
 * Counts down and forwards each tick and the finish to one listener. Set the listener before
 * start(), because both callbacks call it directly.
 */
package velsalix.com.hrssipad.utils;

import android.os.CountDownTimer;

public class TimeCountUtils extends CountDownTimer {

    public TimeCountUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    private OnTimeCountTickChange mOnTimeCountTickChange;

    @Override
    public void onFinish() {
        mOnTimeCountTickChange.onGetTimeCountFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mOnTimeCountTickChange.onGetTimeCountTick(millisUntilFinished);
    }

    /**
     * Returns the timer itself, so setting the listener and calling start() can be chained.
     */
    public TimeCountUtils setOnTimeCountTickChange(OnTimeCountTickChange onTimeCountTickChange) {
        mOnTimeCountTickChange = onTimeCountTickChange;
        return this;
    }

    public interface OnTimeCountTickChange {
        void onGetTimeCountTick(long millisUntilFinished);

        void onGetTimeCountFinish();
    }
}
