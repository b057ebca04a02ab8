package com.Mivinex.Sysavan.BuyModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.BuyModel.BuyNewStructure.Buy_Pager_new;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import host.Background;
import host.Finger;
import host.StandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The package page of a signed-in user shows its first package's card with Buy Now, not the connection error; its back returns, also while the packages load. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BuyPagerTest {

    @Test
    public void thePackageCardShowsBuyNow() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Buy_Pager page = Robolectric.buildActivity(Buy_Pager.class).setup().get();
        for (int i = 0; i < 300 && page.findViewById(R.id.buyNow) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TextView buyNow = page.findViewById(R.id.kk_pager).findViewById(R.id.buyNow);
        assertEquals("Buy Now", buyNow.getText().toString());
        int[] at = new int[2];
        buyNow.getLocationInWindow(at);
        assertTrue(buyNow.getHeight() > 0 && at[1] < 1920);
        assertEquals(View.GONE, page.findViewById(R.id.connectivity_view).getVisibility());
        // its back arrow, tapped, leaves the page
        Finger.tap(page.findViewById(R.id.back_img_btn));
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePackagesOpenedAtTheirSecondPageHighlightItsTabAndTheFirstTabReturns() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Buy_Pager_new page = Robolectric.buildActivity(Buy_Pager_new.class,
                new Intent(RuntimeEnvironment.getApplication(), Buy_Pager_new.class).putExtra("pos", 1)).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabs_layout);
        ViewPager pager = page.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        Finger.tap(tabs.getTabAt(0).view);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void leavingThePackagePageWhileItsPackagesLoadDoesNotCrash() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CountDownLatch asked = new CountDownLatch(2), left = new CountDownLatch(1);
        Runnable restore = StandIn.answer("allpackagelist", (action, own) -> {
            asked.countDown();
            if (asked.getCount() == 0) { // the page's own look-up passes, its package tab's waits
                left.await(10, TimeUnit.SECONDS);
            }
            return own.call();
        });
        try {
            ActivityController<Buy_Pager> page = Robolectric.buildActivity(Buy_Pager.class).setup();
            for (int i = 0; i < 300 && asked.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(0, asked.getCount());
            // its back arrow, tapped before the tab's packages come, leaves the page
            Finger.tap(page.get().findViewById(R.id.back_img_btn));
            page.pause().stop().destroy();
            left.countDown();
            Background.settle();
        } finally {
            restore.run();
        }
    }
}
