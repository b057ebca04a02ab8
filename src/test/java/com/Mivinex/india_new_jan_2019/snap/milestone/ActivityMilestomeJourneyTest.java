package com.Mivinex.india_new_jan_2019.snap.milestone;

import static org.junit.Assert.assertFalse;

import com.Mivinex.Sysavan.Constants.PPUConstants;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import host.StandIn;

/**
 * The milestone journey left while it loads, and the server then answers that the session has
 * ended (no one is signed in here, so it answers so): the answer comes to a screen that is gone
 * or hidden. The server's answer is held until the screen is left, as a slow network holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMilestomeJourneyTest {

    @Before
    public void sessionsOn() {
        PPUConstants.SESSION_ENABLED = true;
        PPUConstants.SESSION_POP_UP_SHOWN = false;
    }

    /** Opens the journey, leaves it as given while its milestones load, and waits as a user does. */
    private static void leaveWhileLoading(boolean back) throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        Runnable restore = StandIn.answer("getdashboarddata", (action, own) -> {
            left.await(10, TimeUnit.SECONDS);
            return own.call();
        });
        try {
            ActivityController<ActivityMilestomeJourney> screen = Robolectric.buildActivity(ActivityMilestomeJourney.class).setup();
            screen.pause().stop();
            if (back) {
                screen.destroy();
            }
            left.countDown();
            for (int t = 0; t < 3000; t += 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
        } finally {
            restore.run();
        }
    }

    @Test
    public void goingBackWhileItLoadsLeavesTheSessionPopupForTheNextScreen() throws Exception {
        leaveWhileLoading(true);
        assertFalse(PPUConstants.SESSION_POP_UP_SHOWN);
    }

    @Test
    public void goingHomeWhileItLoadsLeavesTheSessionPopupForTheNextScreen() throws Exception {
        leaveWhileLoading(false);
        assertFalse(PPUConstants.SESSION_POP_UP_SHOWN);
    }
}
