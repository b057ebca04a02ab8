package com.com.em.emannotate;

import static org.junit.Assert.assertTrue;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tapped notification, with no home screen alive and no live app to hand it to, leaves no blank screen behind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class NotificationViewTest {

    @Test
    public void withNothingToOpenTheTapClosesItsScreen() {
        GlobalAppClass.HomeActRef = null; // the home screen is not alive

        NotificationView view = Robolectric.buildActivity(NotificationView.class).create().get();

        assertTrue(view.isFinishing());
    }
}
