package com.Mivinex.india_new_jan_2019.AssesmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.instant_test.NewAnswerKeyIndoActivity;
import com.torvirix.models.ModernDataModel;
import com.torvirix.network.NetworkConnection;
import com.torvirix.tasks.GetTestData;
import com.torvirix.tasks.TestSubmit;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A weekly test's answer key after the test engine submitted the answers to the app's server (its
 * stand-in): the question-wise analysis counts the answers given, one right, one wrong, one skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyAnswerKeyTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The test engine submits test 9003 for user 1001: one answer right, one wrong, one skipped. */
    private static void submitOneRightOneWrongOneSkipped() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "1001").commit();
        String paper = NetworkConnection.hitAPI(new JSONObject().put("assign_auto_id", "9003").put("student_id", "1001")
                .put("app_name", "Learning App").put("action", "take_test_detail").toString(), TestEngineConstants.BASE_URL + "/take_test_detail");
        List<ModernDataModel> questions = new GetTestData(host, null, 0, null, "9003", "1001", "Asha", "2", null, 0, null, "", "", "weekly")
                .parseAdaptiveData(paper).getPaperJsonModel().getDataList();
        JSONArray given = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            JSONObject answer = new JSONObject().put("question_id", questions.get(i).getQuestionId()).put("time_taken", "20");
            // the options' order 2, 1 and none: right for the first question, wrong for the second, the third skipped
            given.put(answer.put("answer", i == 2 ? "" : questions.get(i).getOptions().get(1 - i).getOptionId()));
        }
        String[] submitted = new String[1];
        new TestSubmit(host, "9003", "1001", "2", UtilsFunction.getCurrentDateTime(), given, false, reply -> submitted[0] = reply, 60L, "weekly");
        waitFor(() -> submitted[0] != null);
        assertEquals("1", new JSONObject(submitted[0]).getString("status"));
    }

    @Test
    public void theAnswerKeyCountsTheAnswersSubmitted() throws Exception {
        submitOneRightOneWrongOneSkipped();
        WeeklyNewAnswerKeyActivity key = Robolectric.buildActivity(WeeklyNewAnswerKeyActivity.class,
                new Intent().putExtra("weekly_test_id", "9003").putExtra("from", "weekly_test")).setup().get();
        TextView right = key.findViewById(R.id.tv_circle_correct);
        waitFor(() -> right.getText().length() > 0);
        assertEquals("1", right.getText().toString());
        assertEquals("1", ((TextView) key.findViewById(R.id.tv_circle_wrong)).getText().toString());
        assertEquals("1", ((TextView) key.findViewById(R.id.tv_circle_missed)).getText().toString());
    }

    /**
     * The instant test's answer key, its screen recreated (as on a turn of the device: its pages come
     * back from the saved state, not from its adapter), still lists each page's question.
     */
    @Test
    public void theAnswerKeyPagesKeepTheirQuestionsWhenTheScreenIsRecreated() throws Exception {
        submitOneRightOneWrongOneSkipped();
        ActivityController<NewAnswerKeyIndoActivity> key = Robolectric.buildActivity(NewAnswerKeyIndoActivity.class,
                new Intent().putExtra("weekly_test_id", "9003")).setup();
        waitFor(() -> key.get().getSupportFragmentManager().getFragments().size() == 3);
        key.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = key.get().getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) {
            RecyclerView questions = page.requireView().findViewById(R.id.question_recycler_view);
            assertEquals(View.VISIBLE, questions.getVisibility());
            assertEquals(1, questions.getAdapter().getItemCount());
        }
    }
}
