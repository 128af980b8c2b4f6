/*
 * A button that, on click, disables itself and counts down 180 seconds with the remaining seconds
 * as its label, then restores the send label, re-enables itself and calls j_2.a().a(true,
 * "closeTextInput"); detaching from the window cancels a running countdown and restores the idle
 * state.
 */
package velsalix.com.hrssipad.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.c.j_2;

import java.util.Locale;

public class CountdownButton extends androidx.appcompat.widget.AppCompatButton {

    private int remainingSeconds;
    private CountDownTimer timer;

    public CountdownButton(Context context) {
        super(context);
        initView();
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        setText("发送验证码");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();
            }
        });
    }

    public void startCountdown() {
        setEnabled(false);
        // The button stays disabled for the whole run, so a click cannot start a second timer; 180
        // seconds at 1000 ms per tick gives 180000 ms in total.
        remainingSeconds = 180;

        timer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 179400 ms left shows "179s".
                setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setText("发送验证码");
                setEnabled(true);
                j_2.a().a(true, "closeTextInput");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without cancelling, the timer would keep calling setText on a detached view; clearing
        // the field makes a second detach do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText("发送验证码");
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }


}
