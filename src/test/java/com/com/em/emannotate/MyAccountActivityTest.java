package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The tablet's Settings screen (MyAccountActivity): its five items show as rows, and each, tapped, opens what it
 * opens: the product tour, About Tablet, the licence renewal, the deactivation question and the system update check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi")
public class MyAccountActivityTest {

    private static final String[] ITEMS = {"Instruction", "About Tablet", "Renew", "Deactivation", "System Update"};

    @Test
    public void eachSettingsItemTappedOpensItsPage() throws Exception {
        HomeActivityTest.homeOfACard("CBSE_8ST"); // the tablet, past its licence gate, on a card of its own
        new File(Constants.sdCard_Path).mkdirs();
        File tour = new File(Util.getStorageDirectories() + "/Mivinex/Additional Files/ProductTour/product_tour.mp4");
        tour.getParentFile().mkdirs();
        tour.createNewFile();
        MyAccountActivity settings = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent().putExtra("screenName", "Settings")).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Settings", ((TextView) settings.findViewById(R.id.headerText)).getText().toString());
        ListView list = settings.findViewById(R.id.listView);
        assertEquals(ITEMS.length, list.getChildCount());
        List<String> words = new ArrayList<>(Arrays.asList("Settings", "Help"));
        words.addAll(Arrays.asList(ITEMS));
        assertEquals(words, shownTexts(settings.getWindow().getDecorView())); // no copies of its dialogs' views
        for (int i = 0; i < ITEMS.length; i++) {
            View row = list.getChildAt(i);
            assertTrue(ITEMS[i] + " is on screen", row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        }

        tap(list, 0);
        assertEquals(VideoViewActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(list, 1);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShowDetails.class.getName(), about.getComponent().getClassName());
        ShowDetails details = Robolectric.buildActivity(ShowDetails.class, about).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("About tablet", "OK"), shownTexts(details.getWindow().getDecorView()));
        View page = details.findViewById(R.id.webview);
        assertTrue(page.getMeasuredWidth() > 0 && page.getMeasuredHeight() > 0); // the page (Robolectric lays a WebView out at 0x0, after measuring it)
        tap(list, 2);
        host.Background.settle(); // the connection is checked off the main thread
        ShadowLooper.idleMainLooper();
        assertEquals(RenewLicScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        tap(list, 3);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals(Arrays.asList("Do you want to Deactivate Application ?", "No", "Yes"), shownTexts(question.getWindow().getDecorView()));
        for (int id : new int[]{R.id.btn_yes, R.id.btn_no}) {
            View button = question.findViewById(id);
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0 && button.getGlobalVisibleRect(new Rect()));
        }
        host.Finger.tap(question.findViewById(R.id.btn_no));
        assertFalse(question.isShowing());

        tap(list, 4);
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check != question && check.isShowing()); // the update check's progress
        // the check ends here, not in the test after this one: its progress gives way to its answer, closed with OK
        host.Background.settle();
        assertFalse(check.isShowing());
        host.Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
    }

    @Test
    public void myAccountOpensWithNoTestLogsYet() throws Exception {
        HomeActivityTest.homeOfACard("CBSE_8MA"); // a card of its own
        new File(Constants.sdCard_Path).mkdirs();
        new File(Constants.sdCard_Path + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite").delete(); // no test taken yet
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent().putExtra("screenName", "My Account")).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("My Account", ((TextView) account.findViewById(R.id.headerText)).getText().toString());
        assertEquals(0, ((ListView) account.findViewById(R.id.listView)).getChildCount());
    }

    /** The texts a user sees on that screen, in order, trimmed. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the list's row at that position as a finger would. */
    private static void tap(ListView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list takes the tap once its pressed state has shown
    }
}
