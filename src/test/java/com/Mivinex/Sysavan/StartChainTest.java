package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

import host.Finger;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The online start chain against the app's stand-in server (started by host.AppServerListener):
 * launcher, onboarding, sign-in, dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartChainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the platform's FirebaseInitProvider does at start, which Robolectric does not run. */
    @Before
    public void startFirebase() {
        FirebaseApp.initializeApp(app);
    }

    /** Runs the main looper (and lets background tasks finish) until one of the screens is started. */
    private Intent nextScreen(Class<?>... expected) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                for (Class<?> type : expected) {
                    if (type.getName().equals(started.getComponent().getClassName())) {
                        return started;
                    }
                }
                seen.add(started.getComponent().getClassName());
            }
            Thread.sleep(20);
        }
        fail("none of " + Arrays.toString(expected) + " started; started: " + seen);
        return null;
    }

    private void waitForToast(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The dashboard's subjects load in the background: they are shown here, not in the test after this one. */
    private static void showsSubjects(Activity dashboard) throws InterruptedException {
        for (int i = 0; i < 300 && ((RecyclerView) dashboard.findViewById(R.id.rv_subjects)).getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(((RecyclerView) dashboard.findViewById(R.id.rv_subjects)).getAdapter().getItemCount() > 0);
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void firstRunGoesThroughOnboardingAndSignInToTheDashboardWithBoardAndClassStored() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        Activity onboarding = open(nextScreen(OnboardingActivityNew.class));
        // a finger on the banners stops their timer thread, which slides them on into the tests after this one
        onboarding.findViewById(R.id.myViewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the language is picked from its list (which the splash's location lookup fills in the background):
        // a row tapped as a finger would (it has a size and is on screen)
        for (int i = 0; i < 300 && PPUConstants.languageModels.isEmpty(); i++) {
            Thread.sleep(20);
        }
        Finger.tap(onboarding.findViewById(R.id.rl_select_language));
        ShadowLooper.idleMainLooper();
        Dialog languages = ShadowDialog.getLatestDialog();
        View english = ((RecyclerView) languages.findViewById(R.id.recycler_language_select)).getChildAt(0).findViewById(R.id.rel_langage_main);
        assertTrue(english.getWidth() > 0 && english.getHeight() > 0 && english.getGlobalVisibleRect(new Rect()));
        Finger.tap(english);
        assertEquals("English", ((TextView) onboarding.findViewById(R.id.tv_select_lang)).getText().toString());
        assertFalse(languages.isShowing());
        Finger.tap(onboarding.findViewById(R.id.btnSignIn));

        Activity signIn = open(nextScreen(Sign_In_New.class, Sign_in_new_main.class));
        ((EditText) signIn.findViewById(R.id.et_username)).setText("asha@example.com");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("asha1234");
        Finger.tap(signIn.findViewById(signIn instanceof Sign_In_New ? R.id.btn_submit : R.id.btn_continue));

        showsSubjects(open(nextScreen(BaseActivity_Dashboard.class)));
        SharedPreferences pref = SharedPrefrences.getPreferences(app);
        assertEquals("1001", pref.getString(PPUConstants.USERID, ""));
        assertEquals("124", pref.getString(PPUConstants.USER_BOARD_ID, ""));
        assertEquals("35", pref.getString(PPUConstants.USER_CLASS_ID, ""));
    }

    @Test
    public void returningUserGoesFromTheSplashStraightToTheDashboard() throws Exception {
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        showsSubjects(open(nextScreen(BaseActivity_Dashboard.class)));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsItsError() throws Exception {
        PPUConstants.LOGINTYPE = "Login";
        Sign_In_New screen = Robolectric.buildActivity(Sign_In_New.class).setup().get();
        Finger.tap(screen.findViewById(R.id.btn_submit));
        assertEquals(Constants.please_enter_mobile_no, ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_username)).setText("asha@example.com");
        Finger.tap(screen.findViewById(R.id.btn_submit));
        assertEquals(Constants.please_enter_password_to_proceed, ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_password)).setText("wrong");
        Finger.tap(screen.findViewById(R.id.btn_submit));
        waitForToast("Incorrect password");
    }

    private static final String HINDI = "stubs/server/data/files/language/hi.json"; // the file the stand-in serves for Hindi

    /**
     * The labels (Constants) and language codes as they were before the Hindi start: static fields, which a
     * new process would start afresh but Robolectric keeps for the tests after this one.
     */
    private static final Map<Field, Object> before = new HashMap<>();

    /** The app as it starts again after its user chose Hindi: a language screen stored the file's text and code. */
    public static class HindiChosenBefore extends GlobalAppClass {
        @Override
        public void onCreate() {
            try {
                for (Field label : Constants.class.getDeclaredFields()) {
                    if (Modifier.isStatic(label.getModifiers()) && !Modifier.isFinal(label.getModifiers()) && label.getType() == String.class) {
                        before.put(label, label.get(null));
                    }
                }
                before.put(PPUConstants.class.getField("langCode"), PPUConstants.langCode);
                before.put(PPUConstants.class.getField("languageCode_new"), PPUConstants.languageCode_new);
                SharedPrefrences.setLanguagePreferences(this).putString("languageData",
                        new String(Files.readAllBytes(Paths.get(HINDI)), StandardCharsets.UTF_8)).putString("languageCode", "02").commit();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = HindiChosenBefore.class)
    public void theLanguageChosenBeforeLabelsTheFirstScreenAtTheNextStart() throws Exception {
        try {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            Activity onboarding = open(nextScreen(OnboardingActivityNew.class));
            onboarding.findViewById(R.id.myViewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            String login = new JSONObject(new String(Files.readAllBytes(Paths.get(HINDI)), StandardCharsets.UTF_8)).getString("login");
            assertEquals(login, ((TextView) onboarding.findViewById(R.id.btnSignIn)).getText().toString());
        } finally { // the labels and language the app had before
            for (Map.Entry<Field, Object> field : before.entrySet()) {
                field.getKey().set(null, field.getValue());
            }
        }
    }
}
