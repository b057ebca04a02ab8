package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.SchoolSelectionActivity;
import com.Mivinex.Sysavan.R;

import host.Finger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sign-up from the launcher up to its school step: personal details, the one-time code the server
 * sends, then language, board and class picked from the step's lists, each shown on the screen; past the parent
 * step the home's Quick Update can be closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SchoolInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity next() throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, started).setup().get();
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Taps the row, then the item of the list it unfolds, as a finger would. */
    private static void pick(Activity screen, int row, int list, int item) {
        Finger.tap(screen.findViewById(row));
        RecyclerView rows = screen.findViewById(list);
        Finger.tap(rows.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.main_linear_l));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theSchoolStepListsLanguageBoardAndClassAndContinuesToTheParentStep() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true));
        com.google.firebase.FirebaseApp.initializeApp(app);
        Robolectric.buildActivity(com.Mivinex.Sysavan.SplashScreen_ORIG.class).setup();
        Activity onboarding = next();
        // a finger on the banners stops their timer thread, which slides them on into the tests after this one
        onboarding.findViewById(R.id.myViewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Finger.tap(onboarding.findViewById(R.id.btnCreateAccount));
        Activity details = next();
        ((EditText) details.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) details.findViewById(R.id.et_age)).setText("14");
        ((EditText) details.findViewById(R.id.et_mobile)).setText("9876501234");
        Finger.tap(details.findViewById(R.id.btn_continue));
        Matcher code = Pattern.compile("one-time code for 9876501234 is (\\d{6})").matcher("");
        for (int i = 0; i < 300 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the one-time code's dialog did not show", ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) != null);
        code.reset(printed.toString()).find();
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(boxes[i])).setText(code.group(1).substring(i, i + 1));
        }
        System.setOut(out);

        Activity school = next();
        pick(school, R.id.rl_board_language_wise, R.id.rv_language, 0);
        pick(school, R.id.rl_select_boardwise, R.id.rv_board, 0);
        pick(school, R.id.rl_board_class_wise, R.id.rv_class, 1); // IX, the class Ravi is in, so later tests find him there
        assertEquals("Class -IX *", ((android.widget.TextView) school.findViewById(R.id.tv_class_text)).getText().toString());
        // The school is searched by its name and picked from the suggestions, then Next goes on.
        Finger.tap(school.findViewById(R.id.rl_school_name));
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SchoolSelectionActivity.class.getName(), search.getComponent().getClassName());
        // the screen is the front window, shown and focused, as a device's window manager makes it (the list
        // of suggestions drops down only in a shown window)
        Activity schools = Robolectric.buildActivity(SchoolSelectionActivity.class, search).setup().windowFocusChanged(true).get();
        ReflectionHelpers.callInstanceMethod(schools.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertEquals("Next", ((TextView) schools.findViewById(R.id.btn_bext)).getText().toString());
        AutoCompleteTextView name = schools.findViewById(R.id.auto);
        Finger.tap(name);
        name.setText("Greenfield");
        Thread.sleep(600); // the search starts a second after the last key, measured by the wall clock as well
        ListView suggestions = null;
        for (int i = 0; i < 300 && (suggestions == null || suggestions.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            suggestions = ((ListPopupWindow) popup.get(name)).getListView();
        }
        assertTrue("no school was suggested", suggestions != null && suggestions.getChildCount() > 0);
        assertEquals("Greenfield Public School", ((TextView) suggestions.getChildAt(0).findViewById(R.id.tvCustomer)).getText().toString());
        Finger.tap(suggestions.getChildAt(0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // a list takes its item's click once the row has shown pressed
        assertTrue(schools.isFinishing());
        shadowOf(school).receiveResult(search, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        assertEquals("Greenfield Public School", ((TextView) school.findViewById(R.id.school_edt)).getText().toString());
        Finger.tap(school.findViewById(R.id.login_with_otp_signup_btn));
        Activity parent = next();
        assertEquals(ParentInfo.class, parent.getClass());
        assertEquals("35", SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_CLASS_ID, ""));

        // The home asks for the missing details once (Quick Update); its close button takes it away, as a finger would.
        Finger.tap(parent.findViewById(R.id.btn_continue));
        Activity home = next();
        Dialog quickUpdate = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_quick_update) != null) {
                quickUpdate = shown;
            }
        }
        View close = quickUpdate.findViewById(R.id.image4);
        Finger.tap(close);
        assertFalse(quickUpdate.isShowing());
        // the home's subjects and EPL card load in the background: they reach it here, not in the test after this one
        for (int i = 0; i < 300 && ((RecyclerView) home.findViewById(R.id.rv_subjects)).getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the home's subjects did not load", ((RecyclerView) home.findViewById(R.id.rv_subjects)).getAdapter() != null);
        host.Background.settle();
    }

    @Test
    public void aNumberChangedAfterItsCodeAsksForANewCode() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true));
        com.google.firebase.FirebaseApp.initializeApp(app);
        Robolectric.buildActivity(com.Mivinex.Sysavan.SplashScreen_ORIG.class).setup();
        Activity onboarding = next();
        onboarding.findViewById(R.id.myViewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Finger.tap(onboarding.findViewById(R.id.btnCreateAccount));
        Activity details = next();
        ((EditText) details.findViewById(R.id.et_name)).setText("Kiran Rao");
        ((EditText) details.findViewById(R.id.et_age)).setText("14");
        ((EditText) details.findViewById(R.id.et_mobile)).setText("9812300001");
        Finger.tap(details.findViewById(R.id.btn_continue));
        for (int i = 0; i < 300 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Dialog first = ShadowDialog.getLatestDialog();
        Matcher code = Pattern.compile("one-time code for 9812300001 is (\\d{6})").matcher(printed.toString());
        assertTrue("no code was sent", code.find());
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) first.findViewById(boxes[i])).setText(code.group(1).substring(i, i + 1));
        }
        System.setOut(out);
        Activity school = next();
        assertEquals(SchoolInfo.class, school.getClass());

        // Back to the personal details, where the number is changed: the new number gets its own code first.
        school.onBackPressed();
        ((EditText) details.findViewById(R.id.et_mobile)).setText("9812300002");
        Finger.tap(details.findViewById(R.id.btn_continue));
        Intent started = null;
        for (int i = 0; i < 300 && started == null && (ShadowDialog.getLatestDialog() == first
                || ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(null, started);
        assertTrue("the code dialog did not show for the new number", ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) != null);
        host.Background.settle();
    }
}
