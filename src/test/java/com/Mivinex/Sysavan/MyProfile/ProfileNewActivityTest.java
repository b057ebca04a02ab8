package com.Mivinex.Sysavan.MyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import host.Finger;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile as its user reaches it: launcher, sign-in, the dashboard menu's profile item.
 * Each test signs up a user of its own first, so the server's seed user stays as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProfileNewActivityTest {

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

    /** Runs the main looper (and lets the server's answers come) until the screen shows what is awaited. */
    private static void idleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private Activity openProfile(String mobile) throws Exception {
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Neha Joshi").put("mobile", mobile).put("password", "neha-pw1").put("board_id", "124").put("class_id", "35")
                .put("language_code", "01")), app);
        com.google.firebase.FirebaseApp.initializeApp(app);
        Robolectric.buildActivity(com.Mivinex.Sysavan.SplashScreen_ORIG.class).setup();
        Activity onboarding = next();
        // a finger on the banners stops their timer thread, which slides them on into the tests after this one
        onboarding.findViewById(R.id.myViewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Finger.tap(onboarding.findViewById(R.id.btnSignIn));
        Activity signIn = next();
        ((EditText) signIn.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("neha-pw1");
        Finger.tap(signIn.findViewById(R.id.btn_continue));
        BaseActivity_Dashboard dashboard = (BaseActivity_Dashboard) next();
        host.Background.settle(); // the dashboard's subjects load before the user leaves it for the profile
        NavigationView menu = dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(menu.getMenu().findItem(R.id.nav_profile));
        return next();
    }

    /** Taps the account tab, as a user would, and lets its page slide in (the frames a screen draws move the pager on). */
    private static void accountTab(Activity profile) {
        Finger.tap(((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(2).view);
        androidx.viewpager.widget.ViewPager pages = profile.findViewById(R.id.view_pager);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pages.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editOpensTheBirthDatePickerAndTheEmailUpdateWhichTheProfileShowsNext() throws Exception {
        Activity profile = openProfile("9822211100");
        assertNull(profile.findViewById(R.id.simpleDatePicker));
        Finger.tap(profile.findViewById(R.id.txt_edit));
        Finger.tap(profile.findViewById(R.id.dob_edt));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(DatePickerDialog.class, ShadowDialog.getLatestDialog().getClass());

        Finger.tap(profile.findViewById(R.id.email_edt));
        Dialog update = ShadowDialog.getLatestDialog();
        ((EditText) update.findViewById(R.id.et_email)).setText("neha.joshi@example.com");
        ((EditText) update.findViewById(R.id.city_edt)).setText("Nagpur");
        Finger.tap(update.findViewById(R.id.img_moveahead));
        idleUntil(() -> "neha.joshi@example.com".equals(SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_EMAIL, "")));

        Activity again = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        assertEquals("neha.joshi@example.com", ((TextView) again.findViewById(R.id.email_edt)).getText().toString());
    }

    @Test
    public void thePictureTheCameraTookReachesTheAccountTab() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Profile_New_Activity profile = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        accountTab(profile);
        Finger.tap(profile.findViewById(R.id.take_camera));
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("requestCode = 222", ShadowLog.getLogsForTag("Profile_Account_Detatil").get(0).msg);
    }

    /** Taps the header's board and class, as a user would, and waits for the sheet to list the server's classes. */
    private static DialogFragment openBoardClassSheet(Profile_New_Activity profile) throws Exception {
        Finger.tap(profile.findViewById(R.id.txt_board_class));
        idleUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.getView() != null
                && f.getView().findViewById(R.id.rv_classDetails) instanceof RecyclerView
                && ((RecyclerView) f.getView().findViewById(R.id.rv_classDetails)).getChildCount() > 2)); // the server's classes listed
        DialogFragment sheet = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof DialogFragment ? (DialogFragment) f : sheet;
        }
        return sheet;
    }

    @Test
    public void theBoardAndClassSheetsLanguageRowOpensItsLanguageList() throws Exception {
        Profile_New_Activity profile = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        DialogFragment sheet = openBoardClassSheet(profile);
        Finger.tap(sheet.getView().findViewById(R.id.rel_changeLanguage));
        RecyclerView languages = sheet.getView().findViewById(R.id.rv_language);
        idleUntil(() -> languages.getChildCount() > 0 && languages.getChildAt(0).getHeight() > 0);
        assertEquals("Hindi", ((TextView) languages.getChildAt(1).findViewById(R.id.textview2)).getText().toString());
        Finger.tap(languages.getChildAt(1).findViewById(R.id.main_linear_l));
        RecyclerView boards = sheet.getView().findViewById(R.id.rv_boardName);
        assertEquals("UP Board", ((TextView) boards.getChildAt(0).findViewById(R.id.textview2)).getText().toString()); // Hindi's board
    }

    @Test
    public void aNewClassShowsInTheHeaderAndKeepsTheLanguage() throws Exception {
        Profile_New_Activity profile = (Profile_New_Activity) openProfile("9822211101");
        DialogFragment sheet = openBoardClassSheet(profile);
        RecyclerView classes = sheet.getView().findViewById(R.id.rv_classDetails);
        Finger.tap(classes.getChildAt(2).findViewById(R.id.main_linear_l));
        Finger.tap(sheet.getView().findViewById(R.id.okTxt));
        idleUntil(() -> "CBSE - X".equals(((TextView) profile.findViewById(R.id.txt_board_class)).getText().toString()));

        assertEquals("CBSE - X", ((TextView) profile.findViewById(R.id.txt_board_class)).getText().toString());
        assertEquals("01", PPUConstants.langCode);
        // the new class reloads the dashboard behind the profile (its subjects), in this test, not the next
        host.Background.settle();
    }

    @Test
    public void theAccountTabsPencilOpensThePasswordFieldsAndUpdatesIt() throws Exception {
        Activity profile = openProfile("9822211102");
        accountTab(profile);
        idleUntil(() -> profile.findViewById(R.id.prof_chnge_pass).getHeight() > 0);
        assertTrue(profile.findViewById(R.id.prof_chnge_pass).getHeight() > 0);
        Finger.tap(profile.findViewById(R.id.prof_chnge_pass));
        idleUntil(() -> profile.findViewById(R.id.login_with_otp_signup_btn).getHeight() > 0);
        assertTrue(profile.findViewById(R.id.login_with_otp_signup_btn).getHeight() > 0);
        ((EditText) profile.findViewById(R.id.pswrd_edt)).setText("neha-pw2");
        ((EditText) profile.findViewById(R.id.pasword_edt)).setText("neha-pw2");
        Finger.tap(profile.findViewById(R.id.login_with_otp_signup_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtcreate) != null);
        assertEquals("Password changed\nsuccessfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtcreate)).getText().toString());
    }

    @Test
    public void theSettingsLanguageRowListsTheLanguages() throws Exception {
        Activity profile = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        Finger.tap(profile.findViewById(R.id.img_settings));
        Activity settings = next();
        idleUntil(() -> settings.findViewById(R.id.rlLanguagePreferenceLayout).getHeight() > 0);
        assertTrue(settings.findViewById(R.id.rlLanguagePreferenceLayout).getHeight() > 0);
        Finger.tap(settings.findViewById(R.id.rlLanguagePreferenceLayout));
        RecyclerView languages = next().findViewById(R.id.recycler_language_list);
        idleUntil(() -> languages.getChildCount() > 0);
        assertEquals("English", ((TextView) languages.getChildAt(0).findViewById(R.id.country_name_txt)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLanguageListShowsEachLanguagesIcon() throws Exception {
        Activity profile = openProfile("9822211103");
        Finger.tap(profile.findViewById(R.id.txt_language));
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_language_select);
        Bitmap hindi = BitmapFactory.decodeFile("stubs/server/data/files/icons/language_hi.png");
        BooleanSupplier shown = () -> languages.getChildAt(1) != null
                && ((ImageView) languages.getChildAt(1).findViewById(R.id.language_icon)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) languages.getChildAt(1).findViewById(R.id.language_icon)).getDrawable()).getBitmap().sameAs(hindi);
        idleUntil(shown);
        assertTrue(shown.getAsBoolean());
    }

    @Test
    public void aRetypedPasswordThatDiffersInCaseIsRefused() throws Exception {
        Profile_New_Activity profile = Robolectric.buildActivity(Profile_New_Activity.class).setup().get();
        accountTab(profile);
        idleUntil(() -> profile.findViewById(R.id.prof_chnge_pass).getHeight() > 0);
        Finger.tap(profile.findViewById(R.id.prof_chnge_pass));
        idleUntil(() -> profile.findViewById(R.id.login_with_otp_signup_btn).getHeight() > 0);
        ((EditText) profile.findViewById(R.id.pswrd_edt)).setText("neha-pw2");
        ((EditText) profile.findViewById(R.id.pasword_edt)).setText("Neha-pw2");
        Finger.tap(profile.findViewById(R.id.login_with_otp_signup_btn));
        assertEquals(Constants.MSG_PASS_SAME, ShadowToast.getTextOfLatestToast());
    }
}
