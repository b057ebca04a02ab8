package com.Mivinex.Sysavan.CustomTest;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.MockTestReportActivityForCreateTest;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.WeeklyTest_CustomTestScheduleActivityForCreateTest;
import com.Mivinex.Sysavan.CustomTest.adapter.CustomChapterAdapter;
import com.Mivinex.Sysavan.CustomTest.model.ChapterAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.TakeTestActivity;
import com.Mivinex.Sysavan.TestReports.Tasks.SubjectAnalysisPagerActivityForCreateTest;
import com.Mivinex.Sysavan.TestReports.View.AnswerKeyCategoryActivity;
import com.Mivinex.Sysavan.Widgets.SITabViewForCreateTest;
import com.Mivinex.Sysavan.Widgets.StepIndicatorTabViewForCreateTest;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A ready-made test from the create-your-test screen against the app's server (its stand-in):
 * its paper opens in the test screen, two answers (one right, one wrong) are submitted and the
 * report shows the score, 4 - 1 of 12, and opens its subject-wise analysis.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // the question clock re-posts itself at once, as on a device's main thread
public class PredefinedTestTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return open(type, idleUntil(() -> shadowOf(app).getNextStartedActivity()));
    }

    /** A finger's tap, on the main thread, where the screen gives touches. */
    private static void tap(View view) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> host.Finger.tap(view));
    }

    private static void tapInDialog(int id) throws InterruptedException {
        tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(id)));
    }

    @Test
    public void aReadyMadeTestTakenShowsItsScoreInTheReport() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = open(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE"));
        RecyclerView predefined = idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        tap(idleUntil(() -> predefined.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.test_item_layout));
        tap(next(WeeklyTest_CustomTestScheduleActivityForCreateTest.class).findViewById(R.id.txt_action));
        tapInDialog(R.id.start_test);

        TakeTestActivity test = next(TakeTestActivity.class);
        idleUntil(() -> ((TextView) test.findViewById(R.id.timerText)).getText().length() > 0 ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("2")); // the page's answer: option 3 of question 1, right
        tap(test.findViewById(R.id.next_button));
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("0")); // option 1 of question 2, wrong
        tap(test.findViewById(R.id.btn_end_test));
        tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.yes)));

        MockTestReportActivityForCreateTest report = next(MockTestReportActivityForCreateTest.class);
        RecyclerView subjects = report.findViewById(R.id.subjectwise_recycler_view);
        RecyclerView.ViewHolder row = idleUntil(() -> subjects.findViewHolderForAdapterPosition(0));
        TextView score = row.itemView.findViewById(R.id.subject_percent_txt);
        TextView total = row.itemView.findViewById(R.id.total_marks_percent_txt);
        assertEquals("3/12", score.getText() + "" + total.getText());

        tap(report.findViewById(R.id.subject_wise_view_detail_txt));
        SubjectAnalysisPagerActivityForCreateTest analysis = next(SubjectAnalysisPagerActivityForCreateTest.class);
        assertEquals(1, ((java.util.List<?>) analysis.getIntent().getSerializableExtra("SUBJECTWISE_REPORT")).size());
    }

    @Test
    public void theSubjectAnalysisOfATestWithOneQuestionLeftSaysQuestionSkipped() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = open(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE"));
        RecyclerView predefined = idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        tap(idleUntil(() -> predefined.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.test_item_layout));
        tap(next(WeeklyTest_CustomTestScheduleActivityForCreateTest.class).findViewById(R.id.txt_action));
        tapInDialog(R.id.start_test);

        TakeTestActivity test = next(TakeTestActivity.class);
        idleUntil(() -> ((TextView) test.findViewById(R.id.timerText)).getText().length() > 0 ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("2"));
        tap(test.findViewById(R.id.next_button));
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("0")); // the third of three left
        tap(test.findViewById(R.id.btn_end_test));
        tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.yes)));

        MockTestReportActivityForCreateTest report = next(MockTestReportActivityForCreateTest.class);
        RecyclerView subjects = report.findViewById(R.id.subjectwise_recycler_view);
        idleUntil(() -> subjects.findViewHolderForAdapterPosition(0));
        tap(report.findViewById(R.id.subject_wise_view_detail_txt));
        SubjectAnalysisPagerActivityForCreateTest analysis = next(SubjectAnalysisPagerActivityForCreateTest.class);
        TextView skipped = idleUntil(() -> {
            TextView label = analysis.findViewById(R.id.textViewSkipped);
            return label != null && label.getText().length() > 0 ? label : null;
        });
        assertEquals("Question Skipped", skipped.getText().toString());
    }

    @Test
    public void anAnsweredQuestionLeftByTappingATabFurtherOnShowsAsAnswered() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = open(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE"));
        RecyclerView predefined = idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        tap(idleUntil(() -> predefined.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.test_item_layout));
        tap(next(WeeklyTest_CustomTestScheduleActivityForCreateTest.class).findViewById(R.id.txt_action));
        tapInDialog(R.id.start_test);

        TakeTestActivity test = next(TakeTestActivity.class);
        idleUntil(() -> ((TextView) test.findViewById(R.id.timerText)).getText().length() > 0 ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("2")); // question 1 answered
        StepIndicatorTabViewForCreateTest tabs = idleUntil(() -> {
            StepIndicatorTabViewForCreateTest bar = test.findViewById(R.id.step_indicator);
            return bar.nvTabs.size() == 3 ? bar : null;
        });
        // a finger on the third question's tab
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0,
                MotionEvent.ACTION_DOWN, tabs.nvTabs.get(2).getPoint().getX(), tabs.nvTabs.get(2).getPoint().getY(), 0)));
        assertEquals(SITabViewForCreateTest.STATES.PEOCESSED, tabs.nvTabs.get(0).getStates());
    }

    @Test
    public void theAnswerKeyOfATestTakenListsItsQuestionsByLevel() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = open(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE"));
        RecyclerView predefined = idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        tap(idleUntil(() -> predefined.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.test_item_layout));
        tap(next(WeeklyTest_CustomTestScheduleActivityForCreateTest.class).findViewById(R.id.txt_action));
        tapInDialog(R.id.start_test);

        TakeTestActivity test = next(TakeTestActivity.class);
        idleUntil(() -> ((TextView) test.findViewById(R.id.timerText)).getText().length() > 0 ? true : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("2"));
        tap(test.findViewById(R.id.next_button));
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> test.onAnswerSelected("0"));
        tap(test.findViewById(R.id.btn_end_test));
        tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.yes)));

        MockTestReportActivityForCreateTest report = next(MockTestReportActivityForCreateTest.class);
        RecyclerView subjects = report.findViewById(R.id.subjectwise_recycler_view);
        idleUntil(() -> subjects.findViewHolderForAdapterPosition(0));
        tap(report.findViewById(R.id.subject_wise_view_detail_txt));
        SubjectAnalysisPagerActivityForCreateTest analysis = next(SubjectAnalysisPagerActivityForCreateTest.class);
        tap(idleUntil(() -> {
            TextView answerKey = analysis.findViewById(R.id.subject_wise_view_detail_txt);
            return answerKey != null && answerKey.getText().length() > 0 ? answerKey : null;
        }));
        Intent started = idleUntil(() -> shadowOf(app).getNextStartedActivity());
        // Android hands the intent to the new screen through a Parcel.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(getClass().getClassLoader());
        AnswerKeyCategoryActivity answerKey = open(AnswerKeyCategoryActivity.class, delivered);
        assertEquals(2, ((TabLayout) answerKey.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void theChaptersOfAReadyMadeTestShowAgainAfterTheirDialogIsClosedWithBack() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        CustomTestActivity home = open(CustomTestActivity.class, new Intent(app, CustomTestActivity.class)
                .putExtra(CustomTestActivity.SERVICE_ID_KEY, "21").putExtra(CustomTestActivity.BOARD_NAME, "CBSE"));
        View info = idleUntil(() -> {
            RecyclerView list = home.findViewById(R.id.predefined_test_layout).findViewById(R.id.test_recycler);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row == null ? null : row.itemView.findViewById(R.id.img_info);
        });
        tap(info);
        Dialog chapters = idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(chapters::onBackPressed);
        idleUntil(() -> chapters.isShowing() ? null : true);

        tap(info);
        idleUntil(() -> ShadowDialog.getLatestDialog() != chapters && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }

    @Test
    public void theModerateLevelOfAChapterIsReportedAsMode4() throws Exception {
        CustomTestActivity.boardName = "CBSE";
        ChapterListModelForCreateTest chapter = new ChapterListModelForCreateTest();
        chapter.setChapterId("350101");
        chapter.setChapterName("Number Systems");
        ArrayList<ChapterAvailableModeForCreateTest> modes = new ArrayList<>();
        for (String id : new String[]{"1", "4", "2"}) { // easy, moderate, difficult
            ChapterAvailableModeForCreateTest mode = new ChapterAvailableModeForCreateTest();
            mode.setDifficulty_master_id(id);
            modes.add(mode);
        }
        chapter.setAvailable_modes_chapter(modes);
        ArrayList<ChapterListModelForCreateTest> chapters = new ArrayList<>();
        chapters.add(chapter);
        String[] reported = new String[1];
        RecyclerView list = showLevels(chapters, reported);
        tap(idleUntil(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.moderateRB));
        assertEquals("4", reported[0]);
    }

    @Test
    public void theEasyLevelOfAChapterIsReportedWithItsOwnQuestionCount() throws Exception {
        CustomTestActivity.boardName = "CBSE";
        ChapterListModelForCreateTest chapter = new ChapterListModelForCreateTest();
        chapter.setChapterId("350101");
        chapter.setChapterName("Number Systems");
        ArrayList<ChapterAvailableModeForCreateTest> modes = new ArrayList<>();
        String[][] counts = {{"1", "12"}, {"4", "8"}, {"2", "5"}}; // easy, moderate, difficult, each with its questions
        for (String[] count : counts) {
            ChapterAvailableModeForCreateTest mode = new ChapterAvailableModeForCreateTest();
            mode.setDifficulty_master_id(count[0]);
            mode.setTotal_count(Integer.parseInt(count[1]));
            modes.add(mode);
        }
        chapter.setAvailable_modes_chapter(modes);
        ArrayList<ChapterListModelForCreateTest> chapters = new ArrayList<>();
        chapters.add(chapter);
        String[] reported = new String[2];
        RecyclerView list = showLevels(chapters, reported);
        tap(idleUntil(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.easyRB));
        assertEquals("1", reported[0]);
        assertEquals("12", reported[1]);
    }

    @Test
    public void theModerateLevelOfATopicIsReportedAsMode4() throws Exception {
        CustomTestActivity.boardName = "ICSE";
        TopicListModelForCreateTest topic = new TopicListModelForCreateTest();
        topic.setTopicId("35010101");
        topic.setTopicName("Rational numbers");
        ArrayList<TopicAvailableModeForCreateTest> modes = new ArrayList<>();
        for (String id : new String[]{"1", "4", "2"}) { // easy, moderate, difficult
            TopicAvailableModeForCreateTest mode = new TopicAvailableModeForCreateTest();
            mode.setDifficulty_master_id(id);
            modes.add(mode);
        }
        topic.setAvailable_modes(modes);
        ChapterListModelForCreateTest chapter = new ChapterListModelForCreateTest();
        chapter.setChapterId("350101");
        chapter.setChapterName("Number Systems");
        chapter.setTopicList(new ArrayList<>(java.util.Collections.singletonList(topic)));
        ArrayList<ChapterListModelForCreateTest> chapters = new ArrayList<>();
        chapters.add(chapter);
        String[] reported = new String[1];
        RecyclerView list = showLevels(chapters, reported);
        RecyclerView topics = idleUntil(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.topic_recyclerview);
        tap(idleUntil(() -> topics.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.moderateRB));
        assertEquals("4", reported[0]);
    }

    /** The level screen's chapter list on a plain screen; the mode id each tap reports lands in reported[0], its count in reported[1] if asked. */
    private RecyclerView showLevels(ArrayList<ChapterListModelForCreateTest> chapters, String[] reported) throws Exception {
        Activity screen = open(Activity.class, new Intent(app, Activity.class));
        RecyclerView list = new RecyclerView(screen);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            list.setLayoutManager(new LinearLayoutManager(screen));
            list.setAdapter(new CustomChapterAdapter(screen, chapters, "set_test_level_key", new ArrayList<>(), new CustomChapterAdapter.ClickListener() {
                public void onClickListener(String id, boolean isChecked) { }
                public void chapterListener(boolean isChecked) { }
                public void isAllChapterSelected(boolean isSelected) { }
                public void updateSubjectChapterList(String id, int count, int position, String lessonId, ArrayList modeList) {
                    reported[0] = id;
                    if (reported.length > 1) {
                        reported[1] = String.valueOf(count);
                    }
                }
                public void selectAllSelect() { }
            }));
            screen.setContentView(list);
        });
        return list;
    }
}
