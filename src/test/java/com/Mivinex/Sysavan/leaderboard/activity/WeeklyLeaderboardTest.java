package com.Mivinex.Sysavan.leaderboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizData;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
