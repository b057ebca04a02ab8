package com.Mivinex.Sysavan.AdaptiveTestModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A chapter's adaptive test: ten questions asked, two answered, submitted with its set and listed with the attempts. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveTestTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void tenQuestionsAskedAndTheSubmissionKeepsItsSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Intent open = new Intent(app, Adaptive_LaodAssessment_new.class).putExtra("chapter_id", "350101")
                .putExtra("service_id", "7").putExtra("chapter_name", "Number Systems");
        Adaptive_LaodAssessment_new test = Robolectric.buildActivity(Adaptive_LaodAssessment_new.class, open).setup().get();
        TextView number = test.findViewById(R.id.txt_ques_number);
        await(() -> number.getText().toString().equals("Question 1/10"));
        for (int q = 1; q <= 10; q++) {
            assertEquals("Question " + q + "/10", number.getText().toString());
            if (q <= 2) {
                test.findViewById(R.id.txt_option_1).performClick();
            }
            test.findViewById(R.id.next).performClick();
        }
        assertEquals("9001", Singleton.getInstance().set_id);

        Intent chart = shadowOf(test).getNextStartedActivity();
        AdaptiveChartView result = Robolectric.buildActivity(AdaptiveChartView.class, chart).setup().get();
        assertEquals("Skipped\n8", ((TextView) result.findViewById(R.id.txt_skip)).getText().toString());
        String[] attempts = new String[1];
        await(() -> {
            try (Scanner in = new Scanner(new URL(PPUConstants.Fetch_domainname(app)
                    + "adaptivetest?action=recent_attempted_test&user_id=1001&chapter_id=350101").openStream()).useDelimiter("\\A")) {
                attempts[0] = in.next();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return attempts[0].contains("\"set_id\":\"9001\"");
        });
        assertTrue(attempts[0], attempts[0].contains("\"total_question\":\"10\",\"answered_question\":\"2\""));
    }
}
