package com.Mivinex.Sysavan.AdaptiveTestModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.adaptivepractice.Review_QA_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A chapter's adaptive test: nine of its ten questions asked, two answered, ended; submitted with its
 * set, its questions reviewed, and listed with the attempts counting the ten as the result does; the attempt's row shows
 * under the summary and its VIEW ANALYSIS opens the set's analysis; the result's back returns. Taps are a finger's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a device does, so the screen holds what a phone shows
public class AdaptiveTestTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void questionsAskedEndedReviewedAndListedAsTheResultCountsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1002").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_CHAPTER_ID, "350101")
                .putString(PPUConstants.USER_CHAPTER_NAME, "Number Systems").commit();
        Intent open = new Intent(app, Adaptive_LaodAssessment_new.class).putExtra("chapter_id", "350101")
                .putExtra("service_id", "7").putExtra("chapter_name", "Number Systems");
        Adaptive_LaodAssessment_new test = Robolectric.buildActivity(Adaptive_LaodAssessment_new.class, open).setup().get();
        TextView number = test.findViewById(R.id.txt_ques_number);
        await(() -> number.getText().toString().equals("Question 1/10"));
        for (int q = 1; q <= 9; q++) {
            assertEquals("Question " + q + "/10", number.getText().toString());
            if (q <= 2) {
                host.Finger.tap(test.findViewById(R.id.txt_option_1));
            }
            host.Finger.tap(test.findViewById(q < 9 ? R.id.next : R.id.end));
        }
        host.Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals("9001", Singleton.getInstance().set_id);

        Intent chart = shadowOf(test).getNextStartedActivity();
        AdaptiveChartView result = Robolectric.buildActivity(AdaptiveChartView.class, chart).setup().get();
        assertEquals("YOU SCORED \n0/10", ((TextView) result.findViewById(R.id.score_txt)).getText().toString());
        assertEquals("Skipped\n8", ((TextView) result.findViewById(R.id.txt_skip)).getText().toString());
        host.Finger.tap(result.findViewById(R.id.button_back)); // the result's back returns
        assertTrue(result.isFinishing());

        Review_QA_Activity review = Robolectric.buildActivity(Review_QA_Activity.class).setup().get();
        RecyclerView questions = review.findViewById(R.id.list);
        assertEquals(9, questions.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = questions.findViewHolderForAdapterPosition(0);
        assertEquals("Question 1", ((TextView) first.itemView.findViewById(R.id.question_no_txt)).getText().toString());
        assertTrue(shadowOf((WebView) first.itemView.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("Which of these numbers is irrational?"));

        await(() -> result.mcq_result.GetSyncStatus().length() > 0);
        Adaptive_Second_Activity attempts = Robolectric.buildActivity(Adaptive_Second_Activity.class, new Intent(app, Adaptive_Second_Activity.class)
                .putExtra("service_id", "7").putExtra("chapter_name", "Number Systems")).setup().get();
        await(() -> attempts.findViewById(R.id.accuracy_txt) != null);
        assertEquals("0 %", ((TextView) attempts.findViewById(R.id.score_txt)).getText().toString());
        assertEquals("20 %", ((TextView) attempts.findViewById(R.id.accuracy_txt)).getText().toString()); // 2 of the 10 answered
        RecyclerView.ViewHolder attempt = ((RecyclerView) attempts.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1);
        assertNotNull(attempt); // the attempt's row is laid out under the summary
        TextView name = attempt.itemView.findViewById(R.id.adaptive_test_txt);
        View analysis = attempt.itemView.findViewById(R.id.view_analysis_btn);
        assertEquals("Adaptive Test 1", name.getText().toString());
        assertTrue(name.getHeight() > 0 && name.getGlobalVisibleRect(new Rect()));
        host.Finger.tap(analysis);
        Intent analysed = shadowOf(attempts).getNextStartedActivity();
        assertEquals(Adaptive_Second_View_Analysis_Activity.class.getName(), analysed.getComponent().getClassName());
        assertEquals("9001", analysed.getStringExtra("set_id"));
    }

    @Test
    public void everyQuestionSkippedShowsNoAverageSpeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1002").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_CHAPTER_ID, "350102")
                .putString(PPUConstants.USER_CHAPTER_NAME, "Polynomials").commit();
        Intent open = new Intent(app, Adaptive_LaodAssessment_new.class).putExtra("chapter_id", "350102")
                .putExtra("service_id", "7").putExtra("chapter_name", "Polynomials");
        Adaptive_LaodAssessment_new test = Robolectric.buildActivity(Adaptive_LaodAssessment_new.class, open).setup().get();
        TextView number = test.findViewById(R.id.txt_ques_number);
        await(() -> number.getText().toString().equals("Question 1/10"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the test runs a few seconds
        for (int q = 1; q <= 9; q++) {
            host.Finger.tap(test.findViewById(q < 9 ? R.id.next : R.id.end)); // no option chosen
        }
        host.Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();

        AdaptiveChartView result = Robolectric.buildActivity(AdaptiveChartView.class, shadowOf(test).getNextStartedActivity()).setup().get();
        assertEquals("Skipped\n10", ((TextView) result.findViewById(R.id.txt_skip)).getText().toString());
        assertTrue(Adaptive_LaodAssessment_new.time_of_test > 0);
        assertEquals("0M:0S /Q", ((TextView) result.findViewById(R.id.avg_speed)).getText().toString()); // none answered
    }

    @Test
    public void theResultTableListsTheQuestionsAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1002").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_CHAPTER_ID, "350101").commit();
        Intent open = new Intent(app, Adaptive_LaodAssessment_new.class).putExtra("chapter_id", "350101")
                .putExtra("service_id", "7").putExtra("chapter_name", "Number Systems");
        Adaptive_LaodAssessment_new test = Robolectric.buildActivity(Adaptive_LaodAssessment_new.class, open).setup().get();
        TextView number = test.findViewById(R.id.txt_ques_number);
        await(() -> number.getText().toString().equals("Question 1/10"));
        host.Finger.tap(test.findViewById(R.id.txt_option_1));
        host.Finger.tap(test.findViewById(R.id.next));
        host.Finger.tap(test.findViewById(R.id.end));
        host.Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();

        Intent shown = shadowOf(test).getNextStartedActivity().setClass(app, Adaptive_Result_Activity.class);
        Adaptive_Result_Activity result = Robolectric.buildActivity(Adaptive_Result_Activity.class, shown).setup().get();
        host.Finger.tap(result.findViewById(R.id.tab_tabular_view));
        RecyclerView table = result.findViewById(R.id.list);
        assertNotNull(table.getAdapter()); // the table has rows, one a question asked
        assertEquals(2, table.getAdapter().getItemCount());
        assertEquals("2", ((TextView) table.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_question_nu)).getText().toString());
    }
}
