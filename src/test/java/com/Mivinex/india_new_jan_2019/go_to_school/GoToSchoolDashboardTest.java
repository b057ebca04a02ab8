package com.Mivinex.india_new_jan_2019.go_to_school;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.finger;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.open;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.AssesmentTest.QuestionSubjectiveObjectiveActivity;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Task.TakeTestAsynTask;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingTestModel;
import com.Mivinex.india_new_jan_2019.instant_test.InstantTestActivity;
import com.Mivinex.india_new_jan_2019.instant_test.InstantTestEngineActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.SchoolAtHomeSessionList;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.RevisionActivity;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Go-to-School dashboard of a school's registered student, against the app's server (its
 * stand-in): signed in, the student's school and section come with the sign-in, and the dashboard
 * (opened from the revision screen, as the code opens it) shows the section's live classes, the
 * class's weekly test and the homework and worksheets pending; "view more" lists a subject's
 * classes of the week.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920, tapped as a finger would
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // the dashboard's clock re-posts itself at once, as on a device's main thread
public class GoToSchoolDashboardTest {

    @After
    public void signOut() throws Exception {
        // the lists' last requests answered first: an answer landing in the next test's main thread stopped it
        for (int round = 0; round < 3; round++) {
            java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
            android.os.AsyncTask.SERIAL_EXECUTOR.execute(answered::countDown);
            assertTrue(answered.await(60, java.util.concurrent.TimeUnit.SECONDS));
            idleUntil(() -> true);
        }
        PPUConstants.School_id = PPUConstants.Section_id = PPUConstants.Student_section = "";
        PPUConstants.isGtsPracticeTestActive = PPUConstants.isGtsChapterTestActive = "";
    }

    static void signIn(Application app, String user, String password) throws Exception {
        FirebaseApp.initializeApp(app);
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        JSONObject signIn = new JSONObject(HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("action", "login")
                .put("login_details", new JSONObject().put("username", user).put("password", password)), app));
        new SavePrefrenceValues().parseUserData(signIn.getJSONObject("user_details"), signIn.optJSONObject("school_info"),
                signIn.optJSONArray("parent_info"), app, "varifai");
    }

    /**
     * The Go-to-School dashboard of a new student of Asha's section (signed up, then his school step's details
     * sent), whose tests no other test hands in, opened from the revision screen as the code opens it.
     */
    static GoToSchoolDashboardActivity newStudentsDashboard(Application app, String name, String mobile) throws Exception {
        FirebaseApp.initializeApp(app);
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("action", "registration")
                .put("registration_details", new JSONObject().put("name", name).put("mobile", mobile).put("password", "pw-" + mobile)
                        .put("board_id", "124").put("class_id", "35")), app)).getJSONObject("user_details").getString("user_id");
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.1/profileupdate");
        JSONObject student = new JSONObject(HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("userinfo", new JSONObject().put("user_id", userId))
                .put("school_info", new JSONObject().put("school_id", "501").put("student_class", "IX").put("student_section", "IX-A")
                        .put("student_section_id", "5011").put("is_registered_school_student", "1")), app));
        new SavePrefrenceValues().parseUserData(student.getJSONObject("user_details"), student.optJSONObject("school_info"),
                student.optJSONArray("parent_info"), app, "varifai");
        RevisionActivity revision = open(RevisionActivity.class, new Intent(app, RevisionActivity.class)
                .putExtra("module_mode", PPUConstants.GoToSchoolModuleMode).putExtra("service_name", "Live Class"));
        finger(revision.findViewById(R.id.img_back1));
        return open(GoToSchoolDashboardActivity.class, shadowOf(revision).getNextStartedActivity());
    }

    @Test
    public void theSectionsClassesAndWeeklyTestShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "asha@example.com", "asha1234");

        RevisionActivity revision = open(RevisionActivity.class, new Intent(app, RevisionActivity.class)
                .putExtra("module_mode", PPUConstants.GoToSchoolModuleMode).putExtra("service_name", "Live Class"));
        finger(revision.findViewById(R.id.img_back1)); // its back arrow leads to the dashboard
        GoToSchoolDashboardActivity dashboard = open(GoToSchoolDashboardActivity.class, shadowOf(revision).getNextStartedActivity());

        // the test runs beside the main thread: what the screen shows is read there
        idleUntil(() -> ((TextView) dashboard.findViewById(R.id.weekly_test_paper_name)).getText().toString().equals("Number Systems - Chapter Test") ? true : null);
        // the homework list sets a homework and a worksheet of each of the class's five chapters
        assertEquals("0 " + Constants.submitted + ", 5 " + Constants.pending_submissions_txt, idleUntil(() -> ((TextView) dashboard.findViewById(R.id.txt_homework)).getText().toString()));
        assertEquals("0 " + Constants.submitted + ",5 " + Constants.pending_submissions_txt, idleUntil(() -> ((TextView) dashboard.findViewById(R.id.txt_worksheet)).getText().toString()));
        View viewMore = idleUntil(() -> {
            RecyclerView live = dashboard.findViewById(R.id.live_session_recycler);
            View root = dashboard.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return live.getChildCount() > 0 ? live.getChildAt(0).findViewById(R.id.session_view_more) : null;
        });

        finger(viewMore); // the week's classes of each subject
        SchoolAtHomeSessionList subjects = open(SchoolAtHomeSessionList.class, shadowOf(dashboard).getNextStartedActivity());
        idleUntil(() -> {
            RecyclerView classes = subjects.findViewById(R.id.live_session_recycler);
            return classes != null && classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0 ? true : null;
        });
    }

    /** The class's weekly test is open now (its start timer "0"): its tile counts down the time left to join it. */
    @Test
    public void theWeeklyTestOpenNowCountsDownTheTimeLeftToJoin() throws Exception {
        GoToSchoolDashboardActivity dashboard = newStudentsDashboard(RuntimeEnvironment.getApplication(), "Meena Das", "9811100092");
        idleUntil(() -> ((CountdownView) dashboard.findViewById(R.id.left_test_countdown)).getRemainTime() > 0 ? true : null);
    }

    /** The weekly test's tile gives its window, today to a week on, ending with its end time (23:59 of the last day). */
    @Test
    public void theWeeklyTestsWindowEndsWithItsEndTime() throws Exception {
        GoToSchoolDashboardActivity dashboard = newStudentsDashboard(RuntimeEnvironment.getApplication(), "Ira Sen", "9811100094");
        String window = idleUntil(() -> {
            String text = ((TextView) dashboard.findViewById(R.id.paper_time_text)).getText().toString();
            return text.contains(" to ") ? text.trim() : null;
        });
        assertTrue(window, window.endsWith(" 11:59 PM"));
    }

    /**
     * The dashboard's assessment rows (Instant Test, Chapter Test, Practice Test) show locked, as the
     * code's gate keeps them; behind it, the practice test lists the subjects, a subject its papers,
     * and a paper taken (one right of three: 4 of 12) shows its score, 33.
     */
    @Test
    public void theAssessmentRowsAreLockedAndBehindTheGateAPracticePaperIsScored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoToSchoolDashboardActivity dashboard = newStudentsDashboard(app, "Kabir Rao", "9811100090");
        RecyclerView rows = idleUntil(() -> {
            RecyclerView list = dashboard.findViewById(R.id.rv_assesment);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 3 ? list : null;
        });
        String[] names = {"Instant Test", "Chapter Test", "Practice Test"};
        View practice = idleUntil(() -> {
            View root = dashboard.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            for (int i = 0; i < 3; i++) {
                View row = rows.getLayoutManager().findViewByPosition(i);
                if (row == null || !((TextView) row.findViewById(R.id.tv_testName)).getText().toString().equals(names[i])
                        || !row.findViewById(R.id.li_lock).isShown()) {
                    return null;
                }
            }
            View row = rows.getLayoutManager().findViewByPosition(2);
            ((NestedScrollView) dashboard.findViewById(R.id.nestedScrollViewSubject)).scrollTo(0, dashboard.findViewById(R.id.card_assessmentTest).getTop());
            return row.findViewById(R.id.rel_weekly_test); // scrolled to, as a finger would
        });

        PPUConstants.isGtsPracticeTestActive = "1"; // behind the gate
        finger(practice);
        PracticeSubjectListActivity subjects = open(PracticeSubjectListActivity.class, shadowOf(dashboard).getNextStartedActivity());
        finger(idleUntil(() -> {
            RecyclerView list = subjects.findViewById(R.id.rv_slc_test);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.subject_name)).getText().toString().equals("Science")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }));
        Intent papersOpen = shadowOf(subjects).getNextStartedActivity();
        List<ActivityController<PracticeSubjectwiseActivity>> papers = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> papers.add(Robolectric.buildActivity(PracticeSubjectwiseActivity.class, papersOpen).setup()));
        finger(idleUntil(() -> {
            RecyclerView list = papers.get(0).get().findViewById(R.id.rv_slc_test);
            View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            return row != null && ((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString().equals("Motion - Chapter Test")
                    && row.findViewById(R.id.txt_action).isEnabled() ? row.findViewById(R.id.txt_action) : null;
        }));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.start_test)));

        QuestionSubjectiveObjectiveActivity engine = open(QuestionSubjectiveObjectiveActivity.class, idleUntil(() -> shadowOf(app).getNextStartedActivity()));
        WebView page = engine.findViewById(R.id.question_web_view);
        InstantTestEngineActivity.WebAppInterface bridge = (InstantTestEngineActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("AndroidMsg");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> bridge.getValue("1")); // option B, m/s: right
        finger(engine.findViewById(R.id.end_text_btn));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn)));
        idleUntil(() -> engine.isFinishing() ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> papers.get(0).pause().resume()); // back on the papers, loaded again
        idleUntil(() -> {
            RecyclerView list = papers.get(0).get().findViewById(R.id.rv_slc_test);
            View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            return row != null && ((TextView) row.findViewById(R.id.txt_progress)).getText().toString().equals("33") ? true : null;
        }); // the last task's result: the papers' list loaded again
    }

    /**
     * A subject's practice papers, left at once (paused) before their list arrives: the list, come
     * while the student is away, counts no screen time then; back on the screen, it counts again.
     */
    @Test
    public void practicePapersLeftBeforeTheirListArrivesCountNoTimeAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "ravi@example.com", "ravi1234");
        Intent opens = new Intent(app, PracticeSubjectwiseActivity.class).putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode)
                .putExtra("instant_test", true).putExtra("test_name", "Practice Test").putExtra("paper_id", "6").putExtra("subject_id", "3502");
        List<ActivityController<PracticeSubjectwiseActivity>> papers = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> papers.add(Robolectric.buildActivity(PracticeSubjectwiseActivity.class, opens).setup().pause()));
        idleUntil(() -> ((RecyclerView) papers.get(0).get().findViewById(R.id.rv_slc_test)).getAdapter()); // the list, come while away
        int[] looks = {0};
        idleUntil(() -> ++looks[0] > 30 ? true : null); // three seconds away
        assertEquals(0, papers.get(0).get().seconds);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> papers.get(0).resume());
        idleUntil(() -> papers.get(0).get().seconds > 0 ? true : null);
    }

    /**
     * Behind the code's gate, the Chapter Test row lists the class's chapter tests; one never taken opens its
     * start dialog, with the chapter's picture, and Start opens its Question 1.
     */
    @Test
    public void theChapterTestRowsFirstAttemptOpensItsStartDialogThenQuestion1() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoToSchoolDashboardActivity dashboard = newStudentsDashboard(app, "Tara Nair", "9811100091");
        View chapterTest = idleUntil(() -> {
            View root = dashboard.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView rows = dashboard.findViewById(R.id.rv_assesment);
            View row = rows.getLayoutManager() == null ? null : rows.getLayoutManager().findViewByPosition(1);
            if (row == null || !((TextView) row.findViewById(R.id.tv_testName)).getText().toString().equals("Chapter Test")) {
                return null;
            }
            ((NestedScrollView) dashboard.findViewById(R.id.nestedScrollViewSubject)).scrollTo(0, dashboard.findViewById(R.id.card_assessmentTest).getTop());
            return row.findViewById(R.id.rel_weekly_test);
        });

        PPUConstants.isGtsChapterTestActive = "1"; // behind the gate
        finger(chapterTest);
        InstantTestActivity tests = open(InstantTestActivity.class, shadowOf(dashboard).getNextStartedActivity());
        View[] seen = new View[1]; // the row's Take Test, once the list has settled: the same view on two looks
        finger(idleUntil(() -> {
            RecyclerView list = tests.findViewById(R.id.rv_instant_test);
            View row = list == null ? null : list.getChildAt(0);
            View take = row != null && ((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString()
                    .equals("Number Systems - Chapter Test") ? row.findViewById(R.id.txt_action) : null;
            boolean settled = take != null && take == seen[0];
            seen[0] = take;
            return settled ? take : null;
        }));
        Dialog start = idleUntil(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.start_test) == null ? null : ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.chapter_icon, shadowOf(((ImageView) start.findViewById(R.id.banner_icon)).getDrawable()).getCreatedFromResId());
        finger(start.findViewById(R.id.start_test));

        QuestionSubjectiveObjectiveActivity engine = open(QuestionSubjectiveObjectiveActivity.class, idleUntil(() -> shadowOf(app).getNextStartedActivity()));
        assertEquals("Question 1", ((TextView) engine.findViewById(R.id.question_number_text)).getText().toString());
    }

    /**
     * The instant test (opened as the dashboard's Instant Test row opens it): a multiple-choice
     * question's page carries its options, and the right one chosen there scores, 4 of 12: 33%.
     */
    @Test
    public void anInstantTestQuestionCarriesItsOptionsAndTheRightOneScores() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "ravi@example.com", "ravi1234"); // no other test hands in his tests
        Intent opens = new Intent(app, InstantTestActivity.class).putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode)
                .putExtra("instant_test", true).putExtra("test_name", "Instant Test").putExtra("paper_id", "38");
        List<ActivityController<InstantTestActivity>> tests = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> tests.add(Robolectric.buildActivity(InstantTestActivity.class, opens).setup()));
        View[] seen = new View[1]; // the row's Take Test, once the list has settled: the same view on two looks
        finger(idleUntil(() -> {
            RecyclerView list = tests.get(0).get().findViewById(R.id.rv_instant_test);
            View row = list == null ? null : list.getChildAt(0);
            View take = row != null && ((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString()
                    .equals("Number Systems - Chapter Test") ? row.findViewById(R.id.txt_action) : null;
            boolean settled = take != null && take == seen[0];
            seen[0] = take;
            return settled ? take : null;
        }));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.start_test)));

        QuestionSubjectiveObjectiveActivity engine = open(QuestionSubjectiveObjectiveActivity.class, idleUntil(() -> shadowOf(app).getNextStartedActivity()));
        WebView page = engine.findViewById(R.id.question_web_view); // draws nothing here: the page it is given is read
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        for (String option : new String[]{"2/3", "0.25", "&radic;2", "-7"}) {
            assertTrue(option, html.contains("</div>" + option + "</div>"));
        }
        InstantTestEngineActivity.WebAppInterface bridge = (InstantTestEngineActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("AndroidMsg");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> bridge.getValue("2")); // what the page sends when option C is tapped
        finger(engine.findViewById(R.id.end_text_btn));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn)));
        idleUntil(() -> engine.isFinishing() ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> tests.get(0).pause().resume()); // back on the list, loaded again
        idleUntil(() -> {
            RecyclerView rows = tests.get(0).get().findViewById(R.id.rv_instant_test);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView score = rows.getChildAt(i).findViewById(R.id.tvProgress);
                if (score.isShown() && score.getText().toString().equals("33%")) {
                    return true;
                }
            }
            return null;
        });
    }

    /**
     * An instant test whose time runs out: OK on the time-up dialog hands it in, and the dialog
     * closes with the test screen.
     */
    @Test
    public void anInstantTestWhoseTimeRunsOutIsHandedInFromTheTimeUpDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newStudentsDashboard(app, "Nisha Pal", "9811100093");
        Intent opens = new Intent(app, InstantTestActivity.class).putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode)
                .putExtra("instant_test", true).putExtra("test_name", "Instant Test").putExtra("paper_id", "38");
        InstantTestActivity tests = open(InstantTestActivity.class, opens);
        View[] seen = new View[1]; // the row's Take Test, once the list has settled: the same view on two looks
        finger(idleUntil(() -> {
            RecyclerView list = tests.findViewById(R.id.rv_instant_test);
            View row = list == null ? null : list.getChildAt(0);
            View take = row != null && ((TextView) row.findViewById(R.id.txt_weekly_test_name)).getText().toString()
                    .equals("Number Systems - Chapter Test") ? row.findViewById(R.id.txt_action) : null;
            boolean settled = take != null && take == seen[0];
            seen[0] = take;
            return settled ? take : null;
        }));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.start_test)));
        QuestionSubjectiveObjectiveActivity engine = open(QuestionSubjectiveObjectiveActivity.class, idleUntil(() -> shadowOf(app).getNextStartedActivity()));

        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> ShadowSystemClock.advanceBy(Duration.ofMinutes(11))); // the test's 10 minutes pass
        Dialog timeUp = idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null
                ? ShadowDialog.getLatestDialog() : null);
        finger(timeUp.findViewById(R.id.yes));
        idleUntil(() -> engine.isFinishing() ? true : null);
        assertFalse(timeUp.isShowing());
    }

    /**
     * A test the server no longer has: its answer is an error with no paper, so the wait ends and
     * no test opens.
     */
    @Test
    public void aTestTheServerNoLongerHasEndsTheWaitAndOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "ravi@example.com", "ravi1234");
        UpcomingPreviousPaperModel gone = new UpcomingPreviousPaperModel(new UpcomingTestModel(), true);
        gone.setPaper_name("Number Systems - Chapter Test");
        gone.setIsProctoringEnabled("0");
        ArrayList<UpcomingPreviousPaperModel> papers = new ArrayList<>();
        papers.add(gone);
        androidx.appcompat.app.AppCompatActivity list = open(androidx.appcompat.app.AppCompatActivity.class, new Intent());
        TakeTestAsynTask[] take = new TakeTestAsynTask[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> (take[0] = new TakeTestAsynTask(list, 0, "99999", papers,
                "Chapter Test", "99999", PPUConstants.GoToSchoolModuleMode)).execute());
        Dialog wait = ShadowDialog.getLatestDialog();
        idleUntil(() -> take[0].getStatus() == android.os.AsyncTask.Status.FINISHED ? true : null);
        idleUntil(() -> true);
        assertTrue(!wait.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
