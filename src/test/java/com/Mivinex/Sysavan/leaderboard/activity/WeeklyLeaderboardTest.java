package com.Mivinex.Sysavan.leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.quiz.activity.Quiz_Panel;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

import host.Finger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The week's leaderboard against the app's server (its stand-in): after a Science quiz with two
 * right answers, the subject's list shows the student, who has no picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyLeaderboardTest {

    @Test
    public void theWeeksListShowsAStudentWithNoPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        Constants.ApplicationMode = 1; // online, as the splash leaves it for a signed-in student (the tablet's home sets 2)
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        String base = PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.1/quizquestionlist";
        Quiz quiz = new HttpConnector(base + "?user_id=1001&board_id=124&class_id=35&container_id=350202&level=1&test_type=single").fetchQuizData(app);
        HashMap<String, String> questions = new HashMap<>(), answers = new HashMap<>(), rightAnswers = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            QuizData question = quiz.getQuizDataList().get(i);
            questions.put(String.valueOf(i + 1), question.getQuizQuestion().getQuestionid());
            answers.put(String.valueOf(i + 1), question.getQuizAnswerList().get(0).getAnswerid());
            rightAnswers.put(String.valueOf(i + 1), question.getQuizAnswerList().get(0).getAnswerid());
        }
        new HttpConnector(base).postQuiz(app, base, "1001", "Motion", "", "", "350202", "2", "40", quiz.getSetID(), questions, answers, rightAnswers);

        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        for (int i = 0; i < 300 && (list[0] == null || list[0].getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
            View root = board.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            list[0] = board.findViewById(R.id.list);
        }
        assertTrue("no list shown", list[0] != null && list[0].getChildCount() > 0);
        View row = list[0].getChildAt(0);
        assertEquals("Asha Rao", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    private static Intent next(Application app, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(type.getName() + " not started");
    }

    /**
     * The server opens the leaderboard's gate for a seed user: signed in on a phone, a friend challenge's push opens the quiz page,
     * whose button opens the leaderboard, where the user's Global Rank shows its number (0 before any quiz this week).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theQuizPagesButtonOpensTheLeaderboardForASeedUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        PPUConstants.webGateModelHashMap = new HashMap<>(); // as the app starts: no gates read yet
        PPUConstants.LOGINTYPE = "Login";
        Sign_In_New signIn = Robolectric.buildActivity(Sign_In_New.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_username)).setText("ravi@example.com");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("ravi1234");
        Finger.tap(signIn.findViewById(R.id.btn_submit));
        RecyclerView subjects = Robolectric.buildActivity(BaseActivity_Dashboard.class, next(app, BaseActivity_Dashboard.class)).setup().get().findViewById(R.id.rv_subjects);
        for (int i = 0; i < 300 && subjects.getChildCount() == 0; i++) { // the home shows the user's subjects
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        Robolectric.buildActivity(BaseActivity_Dashboard.class, new Intent(app, BaseActivity_Dashboard.class)
                .putExtra(PPUConstants.CLICK_ACTION, "challege_friends")).setup();
        Quiz_Panel quiz = Robolectric.buildActivity(Quiz_Panel.class, next(app, Quiz_Panel.class)).setup().get();
        Finger.tap(quiz.findViewById(R.id.btn_tab_leaderbrd));
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class, next(app, LeaderboardActivity.class)).setup().get();
        TextView rank = board.findViewById(R.id.global_rank);
        for (int i = 0; i < 300 && rank.getText().length() == 0 && ((TextView) board.findViewById(R.id.name)).getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("rank '" + rank.getText() + "'", rank.getText().toString().matches("\\d+"));
    }

    /**
     * After a quiz today, the global leaderboard lists the student today; last week, when nobody
     * took a quiz, it lists nobody.
     */
    @Test
    public void theGlobalLeaderboardsLastWeekShowsNoRankingOfToday() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        Constants.ApplicationMode = 1;
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        String base = PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.1/quizquestionlist";
        Quiz quiz = new HttpConnector(base + "?user_id=1001&board_id=124&class_id=35&container_id=350202&level=1&test_type=single").fetchQuizData(app);
        HashMap<String, String> questions = new HashMap<>(), answers = new HashMap<>();
        QuizData question = quiz.getQuizDataList().get(0);
        questions.put("1", question.getQuizQuestion().getQuestionid());
        answers.put("1", question.getQuizAnswerList().get(0).getAnswerid());
        new HttpConnector(base).postQuiz(app, base, "1001", "Motion", "", "", "350202", "1", "20", quiz.getSetID(), questions, answers, answers);

        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        TextView rank = board.findViewById(R.id.global_rank);
        for (int i = 0; i < 300 && rank.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Finger.tap(board.findViewById(R.id.tvGlobalRank));
        View_All_list_Global_Activity global = Robolectric.buildActivity(View_All_list_Global_Activity.class, next(app, View_All_list_Global_Activity.class)).setup().get();
        assertTrue("today lists nobody", rowsNamed(global, "Asha Rao") > 0);
        Finger.tap(global.findViewById(R.id.lastweek_txt));
        assertEquals(0, rowsNamed(global, "Asha Rao"));
    }

    private static int rowsNamed(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int found = 0;
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            found = count(root, name);
        }
        return found;
    }

    private static int count(View view, String name) {
        if (view.getId() == R.id.name && view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            return 1;
        }
        int found = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), name);
            }
        }
        return found;
    }
}
