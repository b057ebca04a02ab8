package com.Mivinex.Sysavan.McqModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.google.firebase.FirebaseApp;

import host.Finger;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A chapter's MCQ assessment against the app's server (its stand-in): the time spent on each question is kept for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoadAssessmentTest {

    @Test
    public void theTimeOnAQuestionLeftWithNextOrPreviousIsKeptForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putInt(PPUConstants.IS_FIRST_TIME_MCQ, 1).commit(); // not the student's first MCQ test, so no guide shows
        Singleton.getInstance().mcq_level = "1";
        LoadAssessment test = Robolectric.buildActivity(LoadAssessment.class, new Intent(app, LoadAssessment.class).putExtra("chapter_id", "350102")
                .putExtra("service_id", "1").putExtra("chapter_name", "Polynomials")).setup().get();
        TextView timer = test.findViewById(R.id.timerText);
        for (int i = 0; i < 100 && !timer.getText().toString().contains("M:"); i++) { // the questions came and the countdown runs
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(timer.getText().toString().contains("M:"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Finger.tap(test.findViewById(R.id.next));
        assertEquals("Q 2 .", ((TextView) test.findViewById(R.id.txt_ques_number)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Finger.tap(test.findViewById(R.id.previous));
        // the countdown's first tick, as it starts with the first question, counts as its first second
        assertEquals("4", LoadAssessment.timer_taken_per_qstn.get("1"));
        assertEquals("2", LoadAssessment.timer_taken_per_qstn.get("2"));
    }
}
