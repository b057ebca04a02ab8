package com.Mivinex.Sysavan.CustomView.CircularRoundedProgress;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularProgressIndicatorTest {

    @Test
    public void arcIsTheShareOfTheMaximumHeldToTheCircle() {
        CircularProgressIndicator progress = new CircularProgressIndicator(RuntimeEnvironment.getApplication());
        progress.setMaxProgress(100);
        progress.setCurrentProgress(25);
        assertEquals(90f, progress.sweepAngle(), 0.001f);
        progress.setProgress(3, 2);
        assertEquals(360f, progress.sweepAngle(), 0.001f);
        progress.setProgress(5, 0);
        assertEquals(0f, progress.sweepAngle(), 0f);
    }
}
