package com.Mivinex.Sysavan.httpconnection;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.Models.LeaderboardModel;
import com.Mivinex.Sysavan.Models.LeaderboardRank;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizData;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.Models.UserRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A chapter quiz against the app's server (its stand-in), through the app's HttpConnector: the
 * subject's chapters that have a quiz, the quiz, the answers sent, and the points the server
 * counted showing in the class's leaderboard this week.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizAgainstServerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String base = PPUConstants.Fetch_Prefixdomainname(context);

    private int sciencePointsThisWeek() {
        LeaderboardModel board = new HttpConnector(base + "api/v1.0/leaderboard?action=quiz_challenge_leaderboard&user_id=1001"
                + "&board_id=124&class_id=35&type=subject_wise").fetchLeaderBoardData(context, "1001", "35");
        for (LeaderboardRank subject : board.getThisWeekRankList()) {
            for (UserRank user : subject.getUsersRankList()) {
                if (subject.getSubject_name().equals("Science") && user.getUser_id().equals("1001")) {
                    return Integer.parseInt(user.getTotal_points());
                }
            }
        }
        return 0;
    }

    @Test
    public void theRightAnswersOfAQuizCountInTheLeaderboard() {
        ArrayList<Chapter> chapters = new HttpConnector(base + "api/v1.1/quizquestionlist?action=get_chapter&user_id=1001"
                + "&board_id=124&class_id=35&container_id=3502").fetchChapterList(context);
        assertEquals(1, chapters.size());
        assertEquals("Motion", chapters.get(0).getChapter_name());

        String chapterId = chapters.get(0).getRackId();
        Quiz quiz = new HttpConnector(base + "api/v1.1/quizquestionlist?user_id=1001&board_id=124&class_id=35&container_id="
                + chapterId + "&level=1&test_type=single").fetchQuizData(context);
        HashMap<String, String> questions = new HashMap<>(), answers = new HashMap<>(), rightAnswers = new HashMap<>();
        for (int i = 0; i < quiz.getQuizDataList().size(); i++) {
            QuizData question = quiz.getQuizDataList().get(i);
            String number = String.valueOf(i + 1), right = question.getQuizAnswerList().get(0).getAnswerid();
            questions.put(number, question.getQuizQuestion().getQuestionid());
            rightAnswers.put(number, right);
            // the first two answered right, the last one with another option
            String other = question.getQuizOptionList().get(0).getOptionid().equals(right)
                    ? question.getQuizOptionList().get(1).getOptionid() : question.getQuizOptionList().get(0).getOptionid();
            answers.put(number, i < 2 ? right : other);
        }
        int before = sciencePointsThisWeek();

        String url = base + "api/v1.1/quizquestionlist";
        QuizResultResponse result = new HttpConnector(url).postQuiz(context, url, "1001", "Motion", "", "", chapterId, "3", "40",
                quiz.getSetID(), questions, answers, rightAnswers);
        assertEquals("2", result.getUser_score());
        assertEquals("20", result.getPoint_gained());
        assertEquals(before + 20, sciencePointsThisWeek());
    }
}
