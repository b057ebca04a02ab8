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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-up from the launcher up to its school step: personal details, the one-time code the server
 * sends, then language, board and class picked from the step's lists, each shown on the screen; past the parent
 * step the home's Quick Update can be closed.
 */
@RunWith(RobolectricTestRunner.class)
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

    /** Lays the screen out as a phone shows it, then taps the row's item of that list. */
    private static void pick(Activity screen, int row, int list, int item) {
        screen.findViewById(row).performClick();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView rows = screen.findViewById(list);
        rows.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.main_linear_l).performClick();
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
        onboarding.findViewById(R.id.btnCreateAccount).performClick();
        Activity details = next();
        ((EditText) details.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) details.findViewById(R.id.et_age)).setText("14");
        ((EditText) details.findViewById(R.id.et_mobile)).setText("9876501234");
        details.findViewById(R.id.btn_continue).performClick();
        Matcher code = Pattern.compile("one-time code for 9876501234 is (\\d{6})").matcher("");
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.et_otp_1) == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        code.reset(printed.toString()).find();
        int[] boxes = {R.id.et_otp_1, R.id.et_otp_2, R.id.et_otp_3, R.id.et_otp_4, R.id.et_otp_5, R.id.et_otp_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(boxes[i])).setText(code.group(1).substring(i, i + 1));
        }
        System.setOut(out);

        Activity school = next();
        pick(school, R.id.rl_board_language_wise, R.id.rv_language, 0);
        pick(school, R.id.rl_select_boardwise, R.id.rv_board, 0);
        pick(school, R.id.rl_board_class_wise, R.id.rv_class, 2);
        assertEquals("Class -X *", ((android.widget.TextView) school.findViewById(R.id.tv_class_text)).getText().toString());
        school.findViewById(R.id.login_with_otp_signup_btn).performClick();
        Activity parent = next();
        assertEquals(ParentInfo.class, parent.getClass());
        assertEquals("36", SharedPrefrences.getPreferences(app).getString(PPUConstants.USER_CLASS_ID, ""));

        // The home asks for the missing details once (Quick Update); its close button takes it away, as a finger would.
        parent.findViewById(R.id.btn_continue).performClick();
        next();
        Dialog quickUpdate = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_quick_update) != null) {
                quickUpdate = shown;
            }
        }
        View close = quickUpdate.findViewById(R.id.image4);
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0 && close.getGlobalVisibleRect(new Rect()));
        close.performClick();
        assertFalse(quickUpdate.isShowing());
    }
}
