package com.Mivinex.india_new_jan_2019.png_quiz;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.open;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.signUp;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.PNGDashboard;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.epl.activity.EplQuizActivity;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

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
}
