package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chapter's adaptive test from the tile on its LPT screen's test tab: the chapter's pool of
 * twenty questions opens the IRT test; two answered (Next between), End Test, its submit dialog
 * (its question with Cancel and Submit, nothing else), its report.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class IndoAdaptiveTestTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static java.util.List<String> texts(View v, java.util.List<String> found) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            found.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static <T> T idleUntil(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            T value = what.get();
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("the screen did not get there");
    }

    /** The shown view of the screen whose text reads this. */
    private static View shown(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that holds a view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void layout(Activity a) {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static Activity open(Intent started) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    @Test
    public void aChaptersAdaptiveTestRunsToItsReport() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").putString(PPUConstants.USER_CHAPTER_NAME, "Number Systems").commit();
        com.Mivinex.Sysavan.Utility.GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean(); // no chapter another test picked
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        Activity lpt = Robolectric.buildActivity(Indo_Activity_LPT.class, new Intent(app, Indo_Activity_LPT.class)
                .putExtra("lpt_status", "1,1,1").putExtra("chapter_name_indo", "Number Systems").putExtra("pager_position", 2)).setup().get();
        View tile = idleUntil(() -> {
            layout(lpt);
            View chapterTest = shown(lpt.getWindow().getDecorView(), "Chapter Test");
            if (chapterTest != null) {
                ((RecyclerView) row(chapterTest).getParent()).scrollToPosition(1); // the student scrolls the test tab's tiles
                layout(lpt);
            }
            View adaptive = shown(lpt.getWindow().getDecorView(), "Mivinex Adaptive Test");
            return adaptive == null ? null : row(adaptive);
        });
        host.Finger.tap(tile);
        host.Finger.tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().<View>findViewById(R.id.btn_OK)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Indo_Adaptive_Test_IRT.class.getName(), started.getComponent().getClassName()); // a pool of more than 19
        Indo_Adaptive_Test_IRT test = (Indo_Adaptive_Test_IRT) open(started);
        WebView question = test.findViewById(R.id.webview1);
        Indo_Adaptive_Test_IRT.WebAppInterface page = (Indo_Adaptive_Test_IRT.WebAppInterface) shadowOf(question).getJavascriptInterface("AndroidMsg");
        idleUntil(() -> Indo_Adaptive_Test_IRT.questionsList != null && Indo_Adaptive_Test_IRT.questionsList.size() == 1 ? true : null);
        page.getvalue("2"); // the right option of the first question
        host.Finger.tap(test.findViewById(R.id.tvMCQNextProblem));
        idleUntil(() -> Indo_Adaptive_Test_IRT.questionsList.size() == 2 ? true : null);
        page.getvalue("0");
        host.Finger.tap(test.findViewById(R.id.tvAdaptiveEndTest));
        android.app.Dialog submit = ShadowDialog.getLatestDialog(); // the submit dialog: its question, Cancel and Submit
        View submitButton = idleUntil(() -> {
            View b = submit.findViewById(R.id.tvMCQSubmit);
            return b.getHeight() > 0 && b.getGlobalVisibleRect(new android.graphics.Rect()) ? b : null;
        });
        assertEquals(java.util.Arrays.asList("Submit Test", "End and submit? You still have time for this test", "CANCEL", "Submit"), texts(submit.getWindow().getDecorView(), new java.util.ArrayList<>()));
        host.Finger.tap(submitButton);
        Activity report = open(idleUntil(() -> shadowOf(app).getNextStartedActivity()));
        assertEquals(AdaptiveReportActivity_IRT.class, report.getClass());
    }

    @Test
    public void anAnswerDetailShowsItsFourthOption() throws Exception {
        FirebaseApp.initializeApp(app);
        com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data question = new com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data();
        java.util.ArrayList<com.Mivinex.Sysavan.Models.ModelMcqOptionData> options = new java.util.ArrayList<>();
        for (String text : new String[]{"twelve", "fifteen", "eighteen", "twenty-one"}) {
            com.Mivinex.Sysavan.Models.ModelMcqOptionData option = new com.Mivinex.Sysavan.Models.ModelMcqOptionData();
            option.setOptiontext(text);
            options.add(option);
        }
        question.setList_option_data(options);
        question.setQuestion("3 x 7 = ?");
        question.setAnswerFinalStatus("D");
        question.setAnswerRightStatus("D");
        question.setExplanatation("");
        Indo_Adaptive_Test_IRT.questionsList = new java.util.ArrayList<>(java.util.Collections.singletonList(question));
        try {
            Activity details = Robolectric.buildActivity(AdaptiveAnswerDetailsActivity.class, new Intent(app, AdaptiveAnswerDetailsActivity.class)
                    .putExtra("Question_Number", "1")).setup().get();
            String page = shadowOf((WebView) details.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data;
            org.junit.Assert.assertTrue(page, page.contains("twenty-one")); // the fourth option, the right one, is shown
        } finally {
            Indo_Adaptive_Test_IRT.questionsList = null;
        }
    }

    @Test
    public void theReviewShowsEachQuestionsOwnAnswer() throws Exception {
        FirebaseApp.initializeApp(app);
        Indo_Adaptive_Test_IRT.questionsList = new java.util.ArrayList<>();
        for (String text : new String[]{"2 + 2 = ?", "3 x 7 = ?"}) {
            com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data question = new com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data();
            question.setQuestion(text);
            Indo_Adaptive_Test_IRT.questionsList.add(question);
        }
        Indo_Adaptive_Test_IRT.questionResponseMap.clear();
        Indo_Adaptive_Test_IRT.your_answer.clear();
        Indo_Adaptive_Test_IRT.questionResponseMap.put(0, 2); // the first question answered with its option B, "four"
        Indo_Adaptive_Test_IRT.questionResponseMap.put(1, 4);
        Indo_Adaptive_Test_IRT.your_answer.put("1", "four");
        Indo_Adaptive_Test_IRT.your_answer.put("2", "twenty-one");
        try {
            Activity review = Robolectric.buildActivity(AdaptiveReviewActivity_IRT.class, new Intent(app, AdaptiveReviewActivity_IRT.class)).setup().get();
            layout(review);
            View first = ((RecyclerView) review.findViewById(R.id.recycler_list_view)).getChildAt(0);
            String answer = String.valueOf(shadowOf((WebView) first.findViewById(R.id.webViewAnswer)).getLastLoadDataWithBaseURL().data);
            org.junit.Assert.assertTrue(answer, answer.contains("four")); // the first question's own answer, not the second's
        } finally {
            Indo_Adaptive_Test_IRT.questionsList = null;
            Indo_Adaptive_Test_IRT.questionResponseMap.clear();
            Indo_Adaptive_Test_IRT.your_answer.clear();
        }
    }

    @Test
    public void aCancelledEndTestLetsTheTestGoOn() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501")
                .putString(PPUConstants.USER_CHAPTER_ID, "350101").putString(PPUConstants.USER_CHAPTER_NAME, "Number Systems").commit();
        com.Mivinex.Sysavan.Utility.GlobalAppClass.studentObjSessionBean = new com.com.em.bean.StudentObjSessionBean();
        com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails = null;
        Activity lpt = Robolectric.buildActivity(Indo_Activity_LPT.class, new Intent(app, Indo_Activity_LPT.class)
                .putExtra("lpt_status", "1,1,1").putExtra("chapter_name_indo", "Number Systems").putExtra("pager_position", 2)).setup().get();
        View tile = idleUntil(() -> {
            layout(lpt);
            View chapterTest = shown(lpt.getWindow().getDecorView(), "Chapter Test");
            if (chapterTest != null) {
                ((RecyclerView) row(chapterTest).getParent()).scrollToPosition(1);
                layout(lpt);
            }
            View adaptive = shown(lpt.getWindow().getDecorView(), "Mivinex Adaptive Test");
            return adaptive == null ? null : row(adaptive);
        });
        host.Finger.tap(tile);
        host.Finger.tap(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().<View>findViewById(R.id.btn_OK)));
        Indo_Adaptive_Test_IRT test = (Indo_Adaptive_Test_IRT) open(shadowOf(app).getNextStartedActivity());
        Indo_Adaptive_Test_IRT.WebAppInterface page = (Indo_Adaptive_Test_IRT.WebAppInterface) shadowOf((WebView) test.findViewById(R.id.webview1)).getJavascriptInterface("AndroidMsg");
        idleUntil(() -> Indo_Adaptive_Test_IRT.questionsList != null && Indo_Adaptive_Test_IRT.questionsList.size() == 1 ? true : null);
        page.getvalue("2");
        host.Finger.tap(test.findViewById(R.id.tvAdaptiveEndTest));
        android.app.Dialog submit = ShadowDialog.getLatestDialog();
        host.Finger.tap(idleUntil(() -> {
            View cancel = submit.findViewById(R.id.tvMCQCheckAgain);
            return cancel.getHeight() > 0 ? cancel : null;
        }));
        host.Finger.tap(test.findViewById(R.id.tvMCQNextProblem)); // Next goes on to the second question
        idleUntil(() -> Indo_Adaptive_Test_IRT.questionsList.size() == 2 ? true : null);
        page.getvalue("0");
        host.Finger.tap(test.findViewById(R.id.tvAdaptiveEndTest));
        ShadowDialog.getLatestDialog().onBackPressed(); // the back key cancels the submit dialog too
        host.Finger.tap(test.findViewById(R.id.tvMCQNextProblem));
        idleUntil(() -> Indo_Adaptive_Test_IRT.questionsList.size() == 3 ? true : null);
    }

    /** After an adaptive test (one answer right, one wrong), its result screen shows that test's own counts. */
    @Test
    public void theResultScreenShowsTheTestJustTaken() throws Exception {
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3501").commit();
        com.Mivinex.Sysavan.Models.Model_Mcq_new set = new com.Mivinex.Sysavan.Models.Model_Mcq_new().getMcqData(
                PPUConstants.Fetch_domainname(app) + "adaptivetest?user_id=1001&chapter_id=350101", app).get(0);
        org.json.JSONArray answers = new org.json.JSONArray();
        for (int i = 0; i < 2; i++) { // the first answered right, the second with another option
            com.Mivinex.Sysavan.Models.Model_mcq2 q = set.getList_data().get(i);
            String other = q.getList_option_data().get(0).getOptionid().equals(q.getAnswerid())
                    ? q.getList_option_data().get(1).getOptionid() : q.getList_option_data().get(0).getOptionid();
            answers.put(new org.json.JSONObject().put("questionid", q.getQuestionid()).put("answerIds", new org.json.JSONArray().put(i == 0 ? q.getAnswerid() : other)));
        }
        com.Mivinex.Sysavan.Utility.WebUtils.getPostResponse(app, new org.json.JSONObject().put("user_id", "1001").put("setID", set.get_setID())
                .put("Services", "MCQ").put("timeTaken", "00:01:00").put("timeTakenPerQuestion", new org.json.JSONArray().put("30").put("30")).put("userData", answers),
                PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.0/adaptivetest", "Assessment Module", "Assessment Page");
        com.Mivinex.Sysavan.Utility.Singleton.getInstance().set_id = set.get_setID(); // as the test screen keeps it
        Activity result = Robolectric.buildActivity(Indo_Report_Test_Result.class, new Intent(app, Indo_Report_Test_Result.class)).setup().get();
        TextView correct = result.findViewById(R.id.txt_correctans);
        for (int i = 0; i < 50 && !"1".contentEquals(correct.getText()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("1", correct.getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txt_wrongans)).getText().toString());
    }
}
