package com.Mivinex.india_new_jan_2019.png_quiz;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.open;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.signUp;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.PNGDashboard;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.epl.activity.EplQuizActivity;
import com.Mivinex.india_new_jan_2019.png_quiz.questionaire.PngQuizActivity;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.CompletableFuture;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The png quiz from its dashboard, against the app's server (its stand-in): the dashboard's quiz
 * of the class opens the let's-go screen, whose play button (after a tap on the leaderboard that
 * is not there) shows the instruction sheet and starts the quiz, which takes an answer and says
 * whether it was right.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // the quiz's clock re-posts itself at once, as on a device's main thread
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PngQuizTest {

    @Test
    public void theDashboardsQuizStartsFromLetsGoAndTakesAnAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        signUp(app, "Kabir Sen", "9811100072");
        PNGDashboard dashboard = open(PNGDashboard.class, null);
        // the let's-go card is in the layout from the start: its quiz (PNG_AUTO_ID) is known once the dashboard's
        // scoreboard is gone, as a student who has not played yet has no score
        finger(idleUntil(() -> dashboard.findViewById(R.id.cardScoreBoard).getVisibility() == View.GONE
                && dashboard.findViewById(R.id.card_lestsgo).isShown() ? dashboard.findViewById(R.id.card_lestsgo) : null));
        Intent letsGo = shadowOf(dashboard).getNextStartedActivity();
        QuizLetsGo go = open(QuizLetsGo.class, letsGo);

        finger(go.findViewById(R.id.checkleaderboard_btn));
        assertEquals("No Leaderboard attached", ShadowToast.getTextOfLatestToast());
        finger(go.findViewById(R.id.rel_letsgo));
        Button play = idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        assertEquals("Lets play", play.getText().toString());
        finger(play);
        Intent quizIntent = shadowOf(go).getNextStartedActivity();
        assertEquals("Motion - Chapter Test", quizIntent.getStringExtra("paper_name"));
        assertEquals("9003", quizIntent.getStringExtra("paper_id"));

        EplQuizActivity quiz = open(EplQuizActivity.class, quizIntent);
        WebView question = quiz.findViewById(R.id.txt_question);
        ((EplQuizActivity.WebAppInterface) shadowOf(question).getJavascriptInterface("AndroidMsg")).getvalue("0");
        finger(quiz.findViewById(R.id.tvSubmit));
        TextView message = quiz.findViewById(R.id.answer_message);
        String said = idleUntil(() -> message.getText().length() > 0 ? message.getText().toString() : null);
        assertTrue(said, said.equals("You got the answer right.") || said.startsWith("Oops! You are wrong."));
    }

    /** Offline, a tap on play says so and leaves the button for the next try. */
    @Test
    public void offlineThePlayButtonStaysForTheNextTry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuizLetsGo go = open(QuizLetsGo.class, new Intent(app, QuizLetsGo.class));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        finger(go.findViewById(R.id.rel_letsgo));
        assertEquals(Constants.not_cannected_to_internett, ShadowToast.getTextOfLatestToast());
        assertTrue(go.findViewById(R.id.rel_letsgo).isEnabled());
    }

    /**
     * After Next, with the skip button shown, the student picks an option of the second question: the page
     * calls on the WebView's own thread, and the option is kept (and the button hidden) as on a device.
     */
    @Test
    public void anOptionPickedAfterNextIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        JSONArray questionArray = new JSONArray();
        for (String id : new String[] {"701", "702"}) {
            JSONArray options = new JSONArray();
            for (int i = 1; i <= 4; i++) {
                options.put(new JSONObject().put("optionid", id + "_" + i).put("optiontext", "Option " + i));
            }
            JSONObject question = new JSONObject()
                    .put("qnaData", new JSONObject().put("questiondata", new JSONObject().put("questionid", id)
                            .put("questiontype", "2").put("questionmarks", "1").put("question", "Question " + id).put("explanatation", "")))
                    .put("optiondata", new JSONArray().put(new JSONObject().put("options", options)))
                    .put("rightanswerdata", new JSONObject().put("rightanswer", new JSONObject()
                            .put("answerid", id + "_2").put("answer", "Option 2").put("order", "2")));
            questionArray.put(new JSONObject().put("numberOfQnaRows", new JSONArray().put(new JSONObject().put("questions", new JSONArray().put(question)))));
        }
        PPUConstants.WEEKLY_PAPER = new JSONObject().put("paperJson", new JSONObject()
                .put("sectionList", new JSONArray().put(new JSONObject().put("questionArray", questionArray)))).toString();
        // the extras the instruction sheet's start button (GetQuestionsSchoolAtHome, png mode) sends
        PngQuizActivity quiz = open(PngQuizActivity.class, new Intent(app, PngQuizActivity.class)
                .putExtra("assign_auto_id", "9101").putExtra("student_start_test_time", "2026-12-05 10:00:00")
                .putExtra("allowed_time", "10").putExtra("time_remaining", "600000").putExtra("paper_name", "Quiz")
                .putExtra("paper_id", "9101").putExtra("paper_start_time", "2026-12-05 09:00:00").putExtra("paper_stop_time", "2026-12-05 23:00:00"));
        finger(quiz.findViewById(R.id.right_button)); // Next: the second question, the skip button shown
        View skip = quiz.findViewById(R.id.remainig_time);
        assertEquals(View.VISIBLE, skip.getVisibility());
        WebView question = quiz.findViewById(R.id.txt_question);
        PngQuizActivity.WebAppInterface page = (PngQuizActivity.WebAppInterface) shadowOf(question).getJavascriptInterface("AndroidMsg");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> { // between two frames the student taps the second
            View screen = quiz.getWindow().getDecorView(); // option, and the page calls on the WebView's own thread
            screen.measure(MeasureSpec.makeMeasureSpec(screen.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.getHeight(), MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            CompletableFuture.runAsync(() -> page.getvalue("1")).join();
        });
        idleUntil(() -> skip.getVisibility() == View.GONE ? true : null);
        assertEquals(1, PngQuizActivity.allQuestions.get(1).questiondata.getSelectedOtion());
        assertFalse(skip.isShown());
    }
}
