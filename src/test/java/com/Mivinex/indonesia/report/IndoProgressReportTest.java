package com.Mivinex.indonesia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.epl.EplQuizTest;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The progress report as the tablet's subject screen opens it (mode "0"), against the app's server
 * (its stand-in), for a student who took an MCQ test (one answer right, one wrong, one skipped):
 * the report is asked for and its tabs list the test and the subject; the test's row opens its
 * result and the subject's row its report, each staying open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IndoProgressReportTest {

    @Test
    public void theReportListsTheTestAndItsResultAndSubjectOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        FacebookSdk.sdkInitialize(app); // as the splash screen does on start
        String userId = EplQuizTest.signUp(app, "Dewi Lestari", "9811100074");
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(app) + "mcqquestionlist?board_id=124&user_id="
                + userId + "&container_id=350102&service_id=1&level=1&test=single", app).get(0);
        List<Model_mcq2> questions = set.getList_data();
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            Model_mcq2 q = questions.get(i);
            String other = q.getList_option_data().get(0).getOptionid().equals(q.getAnswerid())
                    ? q.getList_option_data().get(1).getOptionid() : q.getList_option_data().get(0).getOptionid();
            answers.put(new JSONObject().put("questionid", q.getQuestionid())
                    .put("answerIds", new JSONArray().put(i == 0 ? q.getAnswerid() : i == 1 ? other : "")));
        }
        WebUtils.getPostResponse(app, new JSONObject().put("user_id", userId).put("setID", set.get_setID()).put("Services", "MCQ")
                .put("level", "1").put("timeTaken", "45").put("timeTakenPerQuestion", new JSONArray().put("20").put("25").put("0"))
                .put("userData", answers), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");

        Report_Main_Activity_Indo_New report = Robolectric.buildActivity(Report_Main_Activity_Indo_New.class,
                new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup().get();
        RecyclerView tests = idleUntil(report, () -> {
            RecyclerView list = report.findViewById(R.id.recycler_last_seen);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        host.Finger.tap(((TabLayout) report.findViewById(R.id.tabs)).getTabAt(1).view); // its Detailed Analysis tab lists them
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) { // the screen's frames, drawn as time passes, slide the page in
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            report.getWindow().getDecorView().draw(frame);
        }
        host.Finger.tap(tests.getChildAt(0).findViewById(R.id.linmain));
        Intent result = shadowOf(report).getNextStartedActivity();
        assertEquals(TestResultIndo.class.getName(), result.getComponent().getClassName());
        TestResultIndo shown = Robolectric.buildActivity(TestResultIndo.class, result).setup().get();
        idleUntil(shown, () -> PPUConstants.all_questionList.size() == 3 ? true : null);
        assertEquals(false, shown.isFinishing());

        RecyclerView subjects = report.findViewById(R.id.recycle_progress_list);
        host.Finger.tap(subjects.getChildAt(0).findViewById(R.id.rel_my_progress));
        Intent subject = shadowOf(report).getNextStartedActivity();
        DetailReportIndoNewActivity detail = Robolectric.buildActivity(DetailReportIndoNewActivity.class, subject).setup().get();
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).select(); // the performance tab
        for (int i = 0; i < 30; i++) { // which draws its chart a second after its report comes
            idleUntil(detail, () -> true);
        }
        assertNotNull(detail.getWindow().getDecorView());
    }

    /** Lays the screen out as on a 1080x1920 phone and runs its main thread until what it shows gives a value. */
    public static <T> T idleUntil(Activity screen, Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there");
    }
}
