package com.Mivinex.Sysavan.my_subscription_new.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.fragments.MySubscriptionsListFragmentEmiPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The EMI subscriptions screen puts its order list (none: nothing is paid) into its frame. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionNewActivityTest {

    @Test
    public void theOrderListOpensInTheFrame() throws Exception {
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001").commit();
        MySubscriptionNewActivity screen = Robolectric.buildActivity(MySubscriptionNewActivity.class).setup().get();
        for (int i = 0; i < 300 && screen.getSupportFragmentManager().findFragmentById(R.id.frame_container) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MySubscriptionsListFragmentEmiPayment);
        assertEquals("My Subscription", ((TextView) screen.findViewById(R.id.header_text)).getText().toString());
    }
}
