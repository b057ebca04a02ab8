/*
 * Runs a test countdown. Each tick writes the remaining minutes and seconds into a TextView,
 * reports the remaining milliseconds to a TimesUpListener and raises
 * IrtModelTakeTestActivity.totalTimeTakes by one. On finish it shows "00:00" and calls TimeUp.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt.interfaces.TimesUpListener;

import java.util.concurrent.TimeUnit;

public class TimeCounter extends CountDownTimer {


    private TextView textView;
    private TimesUpListener timesUp;

    public TimeCounter(long millisInFuture, long countDownInterval, TextView textView, TimesUpListener timesUp) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.timesUp = timesUp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This counts ticks, not milliseconds; it matches elapsed seconds only when the interval
        // is 1000.
        IrtModelTakeTestActivity.totalTimeTakes = IrtModelTakeTestActivity.totalTimeTakes+1;

        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        long seconds= TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // Keeps the seconds within the current minute. For example, 125000 ms gives minutes 2 and
        // seconds 125 - 120 = 5, shown as "2:5" without padding.
        seconds = seconds - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        textView.setText(minutes+":"+seconds);
        timesUp.TimeRemaining(millisUntilFinished);

    }

    @Override
    public void onFinish() {
        textView.setText("00:00");
        timesUp.TimeUp();

    }
}
