package com.Mivinex.Sysavan.CustomTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.MockTestReportActivityForCreateTest;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.WeeklyTest_CustomTestScheduleActivityForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.TakeTestActivity;
import com.Mivinex.Sysavan.TestReports.Tasks.SubjectAnalysisPagerActivityForCreateTest;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A ready-made test from the create-your-test screen against the app's server (its stand-in):
 * its paper opens in the test screen, two answers (one right, one wrong) are submitted and the
 * report shows the score, 4 - 1 of 12, and opens its subject-wise analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class PredefinedTestTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static void clickInDialog(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void aReadyMadeTestTakenShowsItsScoreInTheReport() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = Robolectric.buildActivity(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE")).setup().get();
        RecyclerView[] predefined = new RecyclerView[1];
        waitFor(() -> (predefined[0] = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler)).getAdapter() != null
                && predefined[0].getAdapter().getItemCount() > 0);
        predefined[0].measure(0, 0);
        predefined[0].layout(0, 0, 1080, 1920);
        predefined[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.test_item_layout).performClick();
        next(WeeklyTest_CustomTestScheduleActivityForCreateTest.class).findViewById(R.id.txt_action).performClick();
        clickInDialog(R.id.start_test);

        TakeTestActivity test = next(TakeTestActivity.class);
        waitFor(() -> ((TextView) test.findViewById(R.id.timerText)).getText().length() > 0);
        test.onAnswerSelected("2"); // the page's answer: option 3 of question 1, right
        test.findViewById(R.id.next_button).performClick();
        test.onAnswerSelected("0"); // option 1 of question 2, wrong
        test.findViewById(R.id.btn_end_test).performClick();
        clickInDialog(R.id.yes);

        MockTestReportActivityForCreateTest report = next(MockTestReportActivityForCreateTest.class);
        RecyclerView subjects = report.findViewById(R.id.subjectwise_recycler_view);
        waitFor(() -> subjects.findViewHolderForAdapterPosition(0) != null);
        TextView score = subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subject_percent_txt);
        TextView total = subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_marks_percent_txt);
        assertEquals("3/12", score.getText() + "" + total.getText());

        report.findViewById(R.id.subject_wise_view_detail_txt).performClick();
        SubjectAnalysisPagerActivityForCreateTest analysis = next(SubjectAnalysisPagerActivityForCreateTest.class);
        assertEquals(1, ((java.util.List<?>) analysis.getIntent().getSerializableExtra("SUBJECTWISE_REPORT")).size());
    }
}
