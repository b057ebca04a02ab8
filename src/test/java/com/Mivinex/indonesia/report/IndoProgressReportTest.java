package com.Mivinex.indonesia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.epl.EplQuizTest;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoNewActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The progress report as the tablet's subject screen opens it (mode "0"), against the app's server
 * (its stand-in), for a student who took an MCQ test (one answer right, one wrong, one skipped):
 * the report is asked for and its tabs list the test and the subject; the test's row opens its
 * result and the subject's row its report, each staying open, whose performance tab fills with the
 * subject's report and draws its chart, and whose syllabus coverage tab ranks the student; the
 * overview's highest-scored subject shows its icon; on a tablet the test's ring and its result's pie
 * show its score and counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IndoProgressReportTest {

    @Test
    public void theReportListsTheTestAndItsResultAndSubjectOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, "Dewi Lestari", "9811100074");
        Report_Main_Activity_Indo_New report = Robolectric.buildActivity(Report_Main_Activity_Indo_New.class,
                new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup().get();
        RecyclerView tests = idleUntil(report, () -> {
            RecyclerView list = report.findViewById(R.id.recycler_last_seen);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        host.Finger.tap(((TabLayout) report.findViewById(R.id.tabs)).getTabAt(1).view); // its Detailed Analysis tab lists them
        slideIn(report);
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
        host.Finger.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view); // the performance tab
        View performance = tabPage(detail, PerformanceFragment.class);
        assertEquals("Mathematics", ((TextView) performance.findViewById(R.id.txt_subject)).getText().toString());
        for (int i = 0; i < 30; i++) { // which draws its chart a second after its report comes
            idleUntil(detail, () -> true);
        }
        assertNotNull(((ImageView) performance.findViewById(R.id.rel_header_new)).getDrawable());
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it, so the next report asks for its performance again
    }

    /** On a tablet the performance tab also shows the subject's study-now card, which opens its chapters. */
    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void onATabletTheStudyNowCardOpensTheSubjectsChapters() throws Exception {
        DetailReportIndoNewActivity detail = subjectReport("Rina Wijaya", "9811100741");
        host.Finger.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view); // the performance tab
        View performance = tabPage(detail, PerformanceFragment.class);
        slideIn(detail);
        host.Finger.tap(performance.findViewById(R.id.rel_content));
        assertEquals(Indo_Activity_Chapter.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it
    }

    /** The performance tab gives the subject's average test duration in minutes. */
    @Test
    public void thePerformanceTabGivesTheAverageTestDurationInMinutes() throws Exception {
        DetailReportIndoNewActivity detail = subjectReport("Wayan Sari", "9811195001");
        host.Finger.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view); // the performance tab
        View performance = tabPage(detail, PerformanceFragment.class);
        String duration = ((TextView) performance.findViewById(R.id.txt_durasi_val)).getText().toString();
        assertEquals(com.com.em.util.Constants.minuts, duration.substring(duration.indexOf(" ") + 1));
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it
    }

    /** On a tablet opened from the subject screen (report mode "0"), the test's ring fills by its score and its result's pie shows each slice. */
    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void onATabletTheTestsRingAndResultPieShowItsCounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, "Made Wirawan", "9811196001");
        PPUConstants.REPORT_MODE = "0"; // as the tablet's subject screen sets it when it opens the report
        try {
            Report_Main_Activity_Indo_New report = Robolectric.buildActivity(Report_Main_Activity_Indo_New.class,
                    new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup().get();
            RecyclerView tests = idleUntil(report, () -> {
                RecyclerView list = report.findViewById(R.id.recycler_last_seen);
                return list != null && list.getChildCount() > 0 ? list : null;
            });
            host.Finger.tap(((TabLayout) report.findViewById(R.id.tabs)).getTabAt(1).view); // its Detailed Analysis tab lists them
            slideIn(report);
            View ring = tests.getChildAt(0).findViewById(R.id.piechart_progress);
            idleUntil(report, () -> { // a score of 33 fills a third of the ring: orange, the rest grey
                int[] drawn = drawnPixels(ring, 0xFFF79548, 0xFF969696);
                return drawn[0] * 100 > (drawn[0] + drawn[1]) * 28 ? true : null;
            });
            host.Finger.tap(tests.getChildAt(0).findViewById(R.id.linmain));
            TestResultIndo shown = Robolectric.buildActivity(TestResultIndo.class, shadowOf(report).getNextStartedActivity()).setup().get();
            View pie = shown.findViewById(R.id.piechart_progress);
            idleUntil(shown, () -> { // one wrong, one right and one skipped answer, each its slice
                int[] drawn = drawnPixels(pie, 0xFFED6871, 0xFF36F4CA, 0xFF969696);
                return drawn[0] > 0 && drawn[1] > 0 && drawn[2] > 0 ? true : null;
            });
        } finally {
            PPUConstants.REPORT_MODE = "";
        }
    }

    /** The overview's highest-scored subject card shows the subject's icon, fetched from where the report points. */
    @Test
    public void theOverviewsHighestScoredSubjectShowsItsIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, "Sari Putri", "9811100742");
        Report_Main_Activity_Indo_New report = Robolectric.buildActivity(Report_Main_Activity_Indo_New.class,
                new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup().get();
        android.graphics.Bitmap icon = android.graphics.BitmapFactory.decodeFile("stubs/server/data/files/icons/subject.png");
        idleUntil(report, () -> { // the overview tab shows first; its card's picture turns from the placeholder to the icon
            ImageView picture = report.findViewById(R.id.ivHighestScoreProgress);
            return picture != null && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(icon) ? true : null;
        });
    }

    /** The overview fills again when the screen is made anew, as on turning a tablet. */
    @Test
    public void theOverviewFillsAgainWhenTheScreenIsMadeAnew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, "Komang Dewi", "9811195002");
        org.robolectric.android.controller.ActivityController<Report_Main_Activity_Indo_New> screen = Robolectric.buildActivity(
                Report_Main_Activity_Indo_New.class, new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup();
        Supplier<String> highest = () -> {
            TextView subject = screen.get().findViewById(R.id.tvHighestScoreMathematics);
            return subject != null && subject.length() > 0 ? subject.getText().toString() : null;
        };
        idleUntil(screen.get(), highest);
        screen.recreate();
        assertEquals("Mathematics", idleUntil(screen.get(), highest));
    }

    /** The syllabus coverage tab ranks the student, the top user and the average, each column with its person's picture. */
    @Test
    public void theSyllabusCoverageTabRanksTheStudentWithThePeoplesPictures() throws Exception {
        DetailReportIndoNewActivity detail = subjectReport("Putu Ayu", "9811100743");
        View coverage = tabPage(detail, SyllabusCoverageFragment.class); // its first tab
        assertEquals("Mathematics", ((TextView) coverage.findViewById(R.id.txt_subject)).getText().toString());
        assertNotNull(((ImageView) coverage.findViewById(R.id.img_best_user)).getDrawable());
        assertNotNull(((ImageView) coverage.findViewById(R.id.img_my_user)).getDrawable());
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it
    }

    /** The performance tab's test attempts, sorted by highest score, list the attempt of 100% before the one of 33%. */
    @Test
    public void theTestAttemptsSortedByHighestScoreListTheBestFirst() throws Exception {
        DetailReportIndoNewActivity detail = subjectReport("Wulan Sari", "9811192001"); // an attempt of 33%
        Application app = RuntimeEnvironment.getApplication();
        String userId = SharedPrefrences.getPreferences(app).getString(PPUConstants.USERID, "");
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(app) + "mcqquestionlist?board_id=124&user_id="
                + userId + "&container_id=350102&service_id=1&level=1&test=single", app).get(0);
        JSONArray answers = new JSONArray(); // then one of 100%
        for (Model_mcq2 q : set.getList_data()) {
            answers.put(new JSONObject().put("questionid", q.getQuestionid()).put("answerIds", new JSONArray().put(q.getAnswerid())));
        }
        WebUtils.getPostResponse(app, new JSONObject().put("user_id", userId).put("setID", set.get_setID()).put("Services", "MCQ")
                .put("level", "1").put("timeTaken", "45").put("timeTakenPerQuestion", new JSONArray().put("20").put("15").put("10"))
                .put("userData", answers), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");
        host.Finger.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view); // the performance tab
        View performance = tabPage(detail, PerformanceFragment.class);
        slideIn(detail);
        host.Finger.tap(performance.findViewById(R.id.show_report_indo));
        ViewTestAttemptIndoNewActivity attempts = Robolectric.buildActivity(ViewTestAttemptIndoNewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View chapterTests = idleUntil(attempts, () -> {
            View page = attempts.getSupportFragmentManager().getFragments().stream().filter(ChapterTest.class::isInstance).findFirst().get().getView();
            return ((RecyclerView) page.findViewById(R.id.chapter_test_list)).getChildCount() > 0 ? page : null;
        });
        host.Finger.tap(chapterTests.findViewById(R.id.relSort));
        Dialog sheet = ShadowDialog.getLatestDialog();
        host.Finger.tap(sheet.findViewById(R.id.radio_highest));
        host.Finger.tap(sheet.findViewById(R.id.ll_layout));
        RecyclerView level1 = idleUntil(attempts, () -> {
            RecyclerView list = ((RecyclerView) chapterTests.findViewById(R.id.chapter_test_list)).getChildAt(0).findViewById(R.id.recycle_test_detail_mcq_level1);
            return list.getChildCount() == 2 ? list : null;
        });
        assertEquals("3", ((TextView) level1.getChildAt(0).findViewById(R.id.txt_total_correct)).getText().toString());
        assertEquals("1", ((TextView) level1.getChildAt(1).findViewById(R.id.txt_total_correct)).getText().toString());
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it
    }

    /** With tests in two chapters, the second chapter's row of the test attempts starts closed, its level panel hidden. */
    @Test
    public void theSecondChaptersRowOfTheTestAttemptsStartsClosed() throws Exception {
        DetailReportIndoNewActivity detail = subjectReport("Ketut Adi", "9811100745"); // a test of the second chapter
        Application app = RuntimeEnvironment.getApplication();
        String userId = SharedPrefrences.getPreferences(app).getString(PPUConstants.USERID, "");
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(app) + "mcqquestionlist?board_id=124&user_id="
                + userId + "&container_id=350101&service_id=1&level=1&test=single", app).get(0);
        JSONArray answers = new JSONArray(); // and one of the first
        for (Model_mcq2 q : set.getList_data()) {
            answers.put(new JSONObject().put("questionid", q.getQuestionid()).put("answerIds", new JSONArray().put(q.getAnswerid())));
        }
        WebUtils.getPostResponse(app, new JSONObject().put("user_id", userId).put("setID", set.get_setID()).put("Services", "MCQ")
                .put("level", "1").put("timeTaken", "45").put("timeTakenPerQuestion", new JSONArray().put("20").put("15").put("10"))
                .put("userData", answers), PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");
        host.Finger.tap(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view); // the performance tab
        View performance = tabPage(detail, PerformanceFragment.class);
        slideIn(detail);
        host.Finger.tap(performance.findViewById(R.id.show_report_indo));
        ViewTestAttemptIndoNewActivity attempts = Robolectric.buildActivity(ViewTestAttemptIndoNewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View second = idleUntil(attempts, () -> {
            View page = attempts.getSupportFragmentManager().getFragments().stream().filter(ChapterTest.class::isInstance).findFirst().get().getView();
            RecyclerView list = page.findViewById(R.id.chapter_test_list);
            return list.getChildCount() > 1 ? list.getChildAt(1) : null;
        });
        assertEquals(View.GONE, second.findViewById(R.id.mcq_levelOneLy).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.level_information_ly).getVisibility());
        host.Finger.tap(detail.findViewById(R.id.img_back)); // left as a user leaves it
    }

    /** The subject's learning progress screen (its syllabus coverage and performance tabs) shows the subject's report once it comes. */
    @Test
    public void theSubjectsLearningProgressShowsItsPerformance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, "Nyoman Ayu", "9811195003");
        DetailReportIndoActivity detail = Robolectric.buildActivity(DetailReportIndoActivity.class, new Intent(app, DetailReportIndoActivity.class)
                .putExtra("ID", "3501").putExtra("subject_name", "Mathematics").putExtra("from", "me")).setup().get();
        View performance = idleUntil(detail, () -> {
            View page = detail.getSupportFragmentManager().getFragments().stream().filter(DetailNilaiIndo.class::isInstance).findFirst().get().getView();
            return ((TextView) page.findViewById(R.id.txt_subject)).length() > 0 ? page : null;
        });
        assertEquals("Mathematics", ((TextView) performance.findViewById(R.id.txt_subject)).getText().toString());
    }

    /** Signs a new student up, as the sign-up screen does, who hands in an MCQ test: one answer right, one wrong, one skipped. */
    private static void takeAnMcqTest(Application app, String name, String mobile) throws Exception {
        FirebaseApp.initializeApp(app);
        FacebookSdk.sdkInitialize(app); // as the splash screen does on start
        String userId = EplQuizTest.signUp(app, name, mobile);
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
    }

    /** A new student who took the MCQ test opens the report's Detailed Analysis tab and taps the subject's row. */
    private static DetailReportIndoNewActivity subjectReport(String name, String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takeAnMcqTest(app, name, mobile);
        Report_Main_Activity_Indo_New report = Robolectric.buildActivity(Report_Main_Activity_Indo_New.class,
                new Intent(app, Report_Main_Activity_Indo_New.class).putExtra("mode", "0")).setup().get();
        idleUntil(report, () -> report.findViewById(R.id.tabs));
        host.Finger.tap(((TabLayout) report.findViewById(R.id.tabs)).getTabAt(1).view); // its Detailed Analysis tab lists the subjects
        slideIn(report);
        host.Finger.tap(idleUntil(report, () -> {
            RecyclerView subjects = report.findViewById(R.id.recycle_progress_list);
            return subjects != null && subjects.getChildCount() > 0 ? subjects.getChildAt(0).findViewById(R.id.rel_my_progress) : null;
        }));
        return Robolectric.buildActivity(DetailReportIndoNewActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
    }

    /** How many pixels of each of the colours the view draws, drawn four times as large as on its screen. */
    private static int[] drawnPixels(View view, int... colors) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(Math.max(1, 4 * view.getWidth()), Math.max(1, 4 * view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        canvas.scale(4, 4);
        view.draw(canvas);
        int[] counts = new int[colors.length];
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int i = 0; i < colors.length; i++) {
                    counts[i] += picture.getPixel(x, y) == colors[i] ? 1 : 0;
                }
            }
        }
        return counts;
    }

    /** Draws the screen's frames as time passes, which slide a tab's page in. */
    private static void slideIn(Activity screen) {
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            screen.getWindow().getDecorView().draw(frame);
        }
    }

    /** The report's tab page (performance, syllabus coverage) once it holds the subject's report. */
    private static View tabPage(DetailReportIndoNewActivity detail, Class<?> tab) throws InterruptedException {
        return idleUntil(detail, () -> {
            View page = detail.getSupportFragmentManager().getFragments().stream()
                    .filter(tab::isInstance).findFirst().get().getView();
            return ((TextView) page.findViewById(R.id.txt_subject)).length() > 0 ? page : null;
        });
    }

    /** Lays the screen out as on its display (1080x1920 on the phone) and runs its main thread until what it shows gives a value. */
    public static <T> T idleUntil(Activity screen, Supplier<T> what) throws InterruptedException {
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there");
    }
}
