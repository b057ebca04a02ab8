package com.torvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.network.NetworkConnection;
import com.torvirix.tasks.GetTestData;
import com.torvirix.utils.TestEngineConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * A weekly test through the test engine against the app's server (its stand-in, test 9001 of
 * its data): the paper opens after the start dialog, an answer given in the engine is saved as
 * the student moves on, and resuming the test brings the answer and the question back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WeeklyTestEngineTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent takeTest(TestEngineMode mode) throws InterruptedException {
        AppCompatActivity opener = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new GetTestData(opener, null, 0, null, "9001", "1001", "Asha", "2", mode, 0, null, "", "", "weekly").execute();
        if (mode == TestEngineMode.FIRST_ATTEMPT_RESUME_MODE || mode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start_test) != null);
            Dialog startDialog = ShadowDialog.getLatestDialog();
            host.Finger.tap(startDialog.findViewById(R.id.start_test));
        }
        waitFor(() -> shadowOf(opener).peekNextStartedActivity() != null);
        return shadowOf(opener).getNextStartedActivity();
    }

    @Test
    public void anAnswerGivenInTheEngineIsThereWhenTheTestIsResumed() throws Exception {
        Intent intent = takeTest(TestEngineMode.FIRST_ATTEMPT_RESUME_MODE);
        assertEquals(TestEngineActivity.class.getName(), intent.getComponent().getClassName());
        TestEngineModel paper = intent.getParcelableExtra(TestEngineActivity.DATA_MODEL_KEY);
        assertEquals("3", paper.getPaperJsonModel().getTotalQuestion());
        assertEquals(10 * 60 * 1000L, paper.getPaperJsonModel().getTimeDuration());
        assertEquals("Number Systems - Chapter Test", paper.getPaperJsonModel().getTitle());

        TestEngineActivity engine = Robolectric.buildActivity(TestEngineActivity.class, intent).setup().get();
        // the student picks the third option of question 1 in the question page, then goes on
        engine.new WebAppInterface(1).getValue("2");
        host.Finger.tap(engine.findViewById(R.id.ic_next_question));
        ModernDataModel first = paper.getPaperJsonModel().getDataList().get(0);
        String status = "{\"action\":\"national_level_weekly_test_get_question_status\",\"assign_auto_id\":\"9001\",\"user_id\":\"1001\"}";
        waitFor(() -> NetworkConnection.hitAPI(status, TestEngineConstants.MONGO_BASE_URL).contains(first.getOptions().get(2).getOptionId()));

        Intent resumed = takeTest(TestEngineMode.SECOND_ATTEMPT_RESUME_MODE);
        TestEngineModel model = resumed.getParcelableExtra(TestEngineActivity.DATA_MODEL_KEY);
        ModernDataModel question = model.getPaperJsonModel().getDataList().get(0);
        assertEquals(first.getQuestionId(), question.getQuestionId());
        assertEquals(QuestionState.QUESTION_ATTEMPTED, question.getQuestionState());
        assertEquals(2, question.getSetSelectAnswerId());
        assertEquals(1, model.getPaperJsonModel().getLastQuestionIndex());
        assertEquals(QuestionState.QUESTION_NOT_VISITED, model.getPaperJsonModel().getDataList().get(1).getQuestionState());
    }

    @Test
    public void choosingAnOptionInAnAdaptiveTestLetsTheStudentEndIt() throws Exception {
        Intent intent = takeTest(TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE);
        TestEngineActivity engine = Robolectric.buildActivity(TestEngineActivity.class, intent).setup().get();
        View end = engine.findViewById(R.id.end_text_btn);
        assertFalse(end.isEnabled());

        // the question page's script reaches the bridge on the WebView's own thread, not the main one
        Throwable[] failure = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                engine.new WebAppInterface(1).getValue("1");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("the option's choice failed: " + failure[0], failure[0]);
        assertTrue(end.isEnabled());
        assertEquals(View.VISIBLE, engine.findViewById(R.id.reset_btn).getVisibility());
    }
}
