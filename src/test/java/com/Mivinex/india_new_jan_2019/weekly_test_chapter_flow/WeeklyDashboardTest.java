package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.HttpConnectorSendJsonDataLatest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The weekly test dashboard after two submitted tests (one subject all right, the other one of
 * three): the overview's counts, the Live Test and Previous Week tabs, the overall report's
 * subjects, and a subject's answers.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as on a device, so a tab's middle is its word
@Config(application = GlobalAppClass.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class WeeklyDashboardTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean onScreen(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /** A finger's tap: a touch at the view's middle (host.Finger), once the screen has drawn its last changes. */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        host.Finger.tap(v);
    }

    /**
     * The screen's first-time walk-through, when it shows (it covers the screen): its Got It, or
     * a tap on it where it has none, as a user closes it.
     */
    private static void closeWalkThrough(Activity a) throws InterruptedException {
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) { // each page's list shows its own, one after the other
            View showcase = showcase(decor);
            if (showcase == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                continue;
            }
            View gotIt = button(showcase);
            tap(gotIt != null ? gotIt : showcase);
            i = 15;
        }
    }

    private static View showcase(android.view.ViewGroup decor) {
        for (int c = decor.getChildCount() - 1; c >= 0; c--) {
            if (decor.getChildAt(c) instanceof com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView) {
                return decor.getChildAt(c);
            }
        }
        return null;
    }

    private static View button(View v) {
        if (v instanceof TextView && v.isShown() && v.hasOnClickListeners() && ((TextView) v).getText().length() > 0) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = button(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View v, String words) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(words)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecyclerView subjectsOf(ViewPager pages, int page) {
        Fragment f = (Fragment) pages.getAdapter().instantiateItem(pages, page);
        return f.getView().findViewById(R.id.rv_weekly_test);
    }

    private static void submit(Application app, String userId, String testId, String... options) throws Exception {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < options.length; i++) {
            answers.put(new JSONObject().put("question_id", testId + "0" + (i + 1)).put("answer", new JSONArray().put(options[i])));
        }
        new HttpConnectorSendJsonDataLatest(PPUConstants.WEEKLY_TEST_URL_V2);
        HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("action", "submit_weekly_test").put("assign_auto_id", testId)
                .put("student_id", userId).put("question_answer", answers), app);
    }

    private static String signUp(Application app, String mobile) throws Exception {
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Mira Sen").put("mobile", mobile).put("password", "mira-pw1")
                .put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app))
                .getJSONObject("user_details").getString("user_id");
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, userId).putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        return userId;
    }

    /**
     * A subject's row of the dashboard lists its open tests; one taken up to End Test shows its summary to submit,
     * and submitted (Yes) opens its report, whose back arrow returns to the subject's tests.
     */
    @Test
    public void aSubjectsTestsAreListedAndOneTakenShowsItsSummary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signUp(app, "9811100077");
        In_Weekly_Test dashboard = Robolectric.buildActivity(In_Weekly_Test.class).setup().get();
        RecyclerView subjects = dashboard.findViewById(R.id.rv_weekly_test);
        await(() -> subjects.getChildCount() > 0);
        closeWalkThrough(dashboard);
        tap(subjects.getChildAt(0).findViewById(R.id.li_bg)); // Mathematics
        Activity tests = Robolectric.buildActivity(Weekly_TakentTestNew.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = tests.findViewById(R.id.rv_weekly_test);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Number Systems - Chapter Test", ((TextView) list.getChildAt(0).findViewById(R.id.tvchapterName)).getText().toString());

        tap(list.getChildAt(0).findViewById(R.id.take_test));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.torvirix.R.id.start_test) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(com.torvirix.R.id.start_test));
        await(() -> shadowOf(tests).peekNextStartedActivity() != null);
        com.torvirix.TestEngineActivity engine = Robolectric.buildActivity(com.torvirix.TestEngineActivity.class,
                shadowOf(tests).getNextStartedActivity()).setup().get();
        engine.new WebAppInterface(1).getValue("2");
        tap(engine.findViewById(com.torvirix.R.id.end_text_btn));
        android.app.Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) summary.findViewById(com.torvirix.R.id.attempted_no_text)).getText().toString());
        assertEquals("Yes", ((TextView) summary.findViewById(com.torvirix.R.id.yes_btn)).getText().toString());
        assertEquals(android.view.View.GONE, summary.findViewById(com.torvirix.R.id.progress_bar_layout).getVisibility());

        // Yes: the submit progress shows; once the server has the test, the engine gives way to its report
        View yes = summary.findViewById(com.torvirix.R.id.yes_btn);
        await(() -> onScreen(yes));
        tap(yes);
        assertEquals(View.VISIBLE, summary.findViewById(com.torvirix.R.id.progress_bar_layout).getVisibility());
        await(() -> shadowOf(engine).peekNextStartedActivity() != null);
        assertTrue(engine.isFinishing());
        WeeklyTestReportsActivity report = Robolectric.buildActivity(WeeklyTestReportsActivity.class,
                shadowOf(engine).getNextStartedActivity()).setup().get();
        await(() -> text(report, R.id.txt_msg2).contains("out of"));
        assertEquals("1  out of  3 answered correctly", text(report, R.id.txt_msg2));
        assertEquals("(Number Systems - Chapter Test)", text(report, R.id.tvWeeklyTestNmae));
        report.timer.cancel();
        tap(report.findViewById(R.id.img_back)); // back to the subject's tests
        assertTrue(report.isFinishing());
        assertEquals(Weekly_TakentTestNew.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        // the submit's progress counts to 100% on a thread of its own (1 s at least): it ends here, not in the test after this one
        TextView submitted = summary.findViewById(com.torvirix.R.id.progress_text);
        await(() -> "100%".contentEquals(submitted.getText()));
        assertEquals("100%", submitted.getText().toString());
    }

    /** A test taken is listed under the dashboard's Previous Week tab; its View Analysis opens its report. */
    @Test
    public void aTestTakenOpensItsReportFromThePreviousWeekTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userId = signUp(app, "9811100078");
        submit(app, userId, "9001", "900101_3", "900102_1", ""); // one right, one wrong, one skipped: 3 of 12

        In_Weekly_Test dashboard = Robolectric.buildActivity(In_Weekly_Test.class).setup().get();
        ViewPager pages = dashboard.findViewById(R.id.viewpager_list);
        await(() -> pages.getChildCount() > 0);
        closeWalkThrough(dashboard);
        dashboard.findViewById(R.id.scrollView).scrollTo(0, dashboard.findViewById(R.id.li_main).getTop());
        tap(dashboard.findViewById(R.id.li_p_n));
        closeWalkThrough(dashboard);
        RecyclerView taken = subjectsOf(pages, 1);
        dashboard.findViewById(R.id.scrollView).scrollTo(0, dashboard.findViewById(R.id.li_main).getTop()); // its walk-through scrolled up
        await(() -> {
            pages.computeScroll(); // a frame drawn: the pager turns its page as frames are drawn
            return taken.getChildCount() > 0 && onScreen(taken.getChildAt(0)) && pages.getScrollX() == pages.getWidth();
        });
        tap(taken.getChildAt(0).findViewById(R.id.li_bg)); // Mathematics
        Activity tests = Robolectric.buildActivity(Weekly_TakentTestNew.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = tests.findViewById(R.id.rv_weekly_test);
        await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0); // the test taken, listed first
        assertEquals("Number Systems - Chapter Test", ((TextView) row.findViewById(R.id.tvchapterName)).getText().toString());
        assertEquals("25%", ((TextView) row.findViewById(R.id.tvProgress)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvDateTime)).getText().toString().matches(".+\\(.+ to .+\\)")); // when it was taken
        tests.findViewById(R.id.nestedscroll_weekly).scrollTo(0, list.getTop()); // down to the tests
        tap(row.findViewById(R.id.tvViewAnalysis));
        await(() -> shadowOf(tests).peekNextStartedActivity() != null);
        WeeklyTestReportsActivity report = Robolectric.buildActivity(WeeklyTestReportsActivity.class,
                shadowOf(tests).getNextStartedActivity()).setup().get();
        await(() -> text(report, R.id.txt_msg2).contains("out of"));
        assertEquals("1  out of  3 answered correctly", text(report, R.id.txt_msg2));
        assertEquals("Weekly Test Report", text(report, R.id.txtHeader));
        for (int id : new int[]{R.id.txtHeader, R.id.txt_overallprogress, R.id.txt_correctans, R.id.txt_correct, R.id.piechart_progress}) {
            assertTrue(onScreen(report.findViewById(id)));
        }
        View root = report.getWindow().getDecorView();
        for (String placeholder : new String[]{"Msg2", "Testtaken2", "Zero report", "Difficulty wise time 0", "Sample view paper"}) {
            assertFalse(placeholder, shows(root, placeholder));
        }
        ViewPager chart = report.findViewById(R.id.pager); // question-wise pages: correct, incorrect, skipped
        assertEquals(3, chart.getAdapter().getCount());
        assertTrue(chart.getHeight() > 0 && chart.getChildCount() > 0 && shows(chart, "Easy"));
        report.timer.cancel(); // the pager turns its pages on a timer thread

        tap(tests.findViewById(R.id.img_back)); // the subject's tests' back arrow returns
        assertTrue(tests.isFinishing());
    }

    @Test
    public void twoSubmissionsShowInTheDashboardAndReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userId = signUp(app, "9811100071");
        submit(app, userId, "9001", "900101_3", "900102_2", "900103_4"); // all right: 12 of 12
        submit(app, userId, "9003", "900301_2", "900302_1", "");         // one right, one wrong: 3 of 12

        In_Weekly_Test dashboard = Robolectric.buildActivity(In_Weekly_Test.class).setup().get();
        await(() -> text(dashboard, R.id.test_attempted_txt).endsWith("- 2"));
        assertEquals("Total test attempted - 2", text(dashboard, R.id.test_attempted_txt)); // the overview, on screen
        assertEquals("62", text(dashboard, R.id.avg_perf_txt1));
        for (int id : new int[]{R.id.performance_txt, R.id.test_attempted_txt, R.id.avg_perf_txt1, R.id.piechart_progress}) {
            assertTrue(onScreen(dashboard.findViewById(id)));
        }
        ViewPager pages = dashboard.findViewById(R.id.viewpager_list); // Live Test and Previous Week tabs
        await(() -> pages.getChildCount() > 0);
        assertEquals(1, subjectsOf(pages, 0).getAdapter().getItemCount()); // Polynomials still open
        assertEquals("Previous Week", text(dashboard, R.id.tv_p_n));
        closeWalkThrough(dashboard);
        dashboard.findViewById(R.id.scrollView).scrollTo(0, dashboard.findViewById(R.id.li_main).getTop()); // down to the tabs
        tap(dashboard.findViewById(R.id.li_p_n));
        assertEquals(1, pages.getCurrentItem());
        closeWalkThrough(dashboard);
        assertEquals(2, subjectsOf(pages, 1).getAdapter().getItemCount()); // both subjects taken

        dashboard.findViewById(R.id.scrollView).scrollTo(0, 0); // back up to the overview
        tap(dashboard.findViewById(R.id.view_overall_report));
        Weekly_Overall_Performance overall = Robolectric.buildActivity(Weekly_Overall_Performance.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView subjects = overall.findViewById(R.id.rv_subjects);
        await(() -> subjects.getAdapter() != null);
        assertEquals("Total Tests Taken - 2", text(overall, R.id.test_attempted_txt));
        assertEquals(2, subjects.getAdapter().getItemCount());

        await(() -> subjects.getChildCount() > 1);
        tap(subjects.getChildAt(1).findViewById(R.id.rl_subject));
        SubjectWisePerformanceReport science = Robolectric.buildActivity(SubjectWisePerformanceReport.class,
                shadowOf(overall).getNextStartedActivity()).setup().get();
        await(() -> text(science, R.id.txt_msg2).contains("out of"));
        assertEquals("1 out of 3 Correct Answers", text(science, R.id.txt_msg2));
        science.timer.cancel(); // its chart's timer thread turns pages on and on, into the tests after this one
    }

    /** A subject's report turns its chart's pages every 3 s while it shows; once left, it turns them no more. */
    @Test
    public void aSubjectsReportLeftTurnsItsChartNoMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userId = signUp(app, "9811100080");
        submit(app, userId, "9003", "900301_2", "900302_1", "");
        ActivityController<SubjectWisePerformanceReport> screen = Robolectric.buildActivity(SubjectWisePerformanceReport.class,
                new Intent(app, SubjectWisePerformanceReport.class).putExtra("subject_id", "3502").putExtra("subject_name", "Science")).setup();
        await(() -> text(screen.get(), R.id.txt_msg2).contains("out of"));
        ViewPager chart = screen.get().findViewById(R.id.pager);
        screen.pause().stop().destroy(); // the user leaves the report
        int page = chart.getCurrentItem();
        for (long end = System.currentTimeMillis() + 4500; System.currentTimeMillis() < end; ) { // past the next turn
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(page, chart.getCurrentItem());
    }

    /** The overall report's subject rows give each subject's share of its tests taken. */
    @Test
    public void theOverallReportGivesASubjectsShareOfItsTestsTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userId = signUp(app, "9811100079");
        submit(app, userId, "9001", "900101_3", "900102_2", "900103_4"); // one of Mathematics' two tests

        In_Weekly_Test dashboard = Robolectric.buildActivity(In_Weekly_Test.class).setup().get();
        await(() -> text(dashboard, R.id.test_attempted_txt).endsWith("- 1"));
        closeWalkThrough(dashboard);
        tap(dashboard.findViewById(R.id.view_overall_report));
        Weekly_Overall_Performance overall = Robolectric.buildActivity(Weekly_Overall_Performance.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView subjects = overall.findViewById(R.id.recycler_view_subject);
        await(() -> subjects.getChildCount() > 0);
        assertEquals("50%", ((TextView) subjects.getChildAt(0).findViewById(R.id.subject_percent_txt)).getText().toString());
    }
}
