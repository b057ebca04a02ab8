package com.torvirix.utils;

import android.os.CountDownTimer;

import com.torvirix.interfaces.TimerListener;

/**
 * Count-down of a test (or of one question): hands the time left to its listener on every tick
 * and tells it when the time is up.
 */
public class TestTimeCounterTimer extends CountDownTimer {

    private final TimerListener timerListener;

    public TestTimeCounterTimer(long millisInFuture, long countDownInterval, TimerListener timerListener) {
        super(millisInFuture, countDownInterval);
        this.timerListener = timerListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timerListener.UpdateTimer(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        timerListener.onFinish();
    }
}
