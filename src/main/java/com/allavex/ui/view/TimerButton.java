package com.allavex.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Countdown button (60 s): while counting it shows the seconds left, then its own text again.
 * Enabling and disabling is left to the caller.
 */
public class TimerButton extends AppCompatButton {

    private static final long TOTAL_MILLIS = 60_000;

    private CountDownTimer mTimer;
    private CharSequence mText;
    private Callback mCallback;

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Starts the countdown, restarting it if one is running.
     */
    public void start() {
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
                if (mCallback != null) {
                    mCallback.onTick(TimerButton.this, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                finishCountdown();
            }
        }.start();
    }

    private void finishCountdown() {
        mTimer = null;
        setText(mText);
        if (mCallback != null) {
            mCallback.onFinish(TimerButton.this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A countdown cut short still finishes, so the button is usable if attached again.
        if (mTimer != null) {
            mTimer.cancel();
            finishCountdown();
        }
        super.onDetachedFromWindow();
    }

    public interface Callback {
        void onTick(TimerButton button, long millisUntilFinished);

        void onFinish(TimerButton button);
    }
}
