package com.Mivinex.india_new_jan_2019.epl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.epl.activity.EplDashboardActivity;
import com.Mivinex.india_new_jan_2019.epl.activity.EplQuizActivity;
import com.Mivinex.india_new_jan_2019.epl.activity.EplResultActivity;
import com.Mivinex.india_new_jan_2019.epl.activity.EplScoreCardActivity;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.google.firebase.FirebaseApp;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The question of the day from its dashboard, against the app's server (its stand-in): a new
 * student of class IX plays the missed question, answers it right (the page calling from its own
 * thread), sees the result, plays today's question to its result screen, and then finds the runs
 * on the scorecard's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920, tapped as a finger would
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // the quiz's clock re-posts itself at once, as on a device's main thread
public class EplQuizTest {

    @Test
    public void aMissedAndTodaysQuestionAnsweredShowTheirResultsAndTheScorecard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        String userId = signUp(app, "Nisha Pal", "9811100076");
        EplDashboardActivity dashboard = open(EplDashboardActivity.class, null);
        // the button is in the layout from the start; the dashboard's data (and its quiz id) are in once the counts show
        idleUntil(() -> ((TextView) dashboard.findViewById(R.id.correct_text)).length() > 0
                && dashboard.findViewById(R.id.play_quiz_previous_question).isShown() ? true : null);
        finger(dashboard.findViewById(R.id.scoreboard_next_icon)); // the scoreboard's arrow, the only way to the scorecard
        Intent scorecard = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EplScoreCardActivity.class.getName(), scorecard.getComponent().getClassName());
        EplScoreCardActivity board = open(EplScoreCardActivity.class, scorecard);
        finger(board.findViewById(R.id.back_img_btn)); // and its back arrow returns
        assertTrue(board.isFinishing());

        finger(dashboard.findViewById(R.id.play_quiz_previous_question));
        finger(idleUntil(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy)));
        Intent play = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EplQuizActivity.class.getName(), play.getComponent().getClassName());

        EplQuizActivity quiz = open(EplQuizActivity.class, play);
        WebView question = quiz.findViewById(R.id.txt_question);
        EplQuizActivity.WebAppInterface page = (EplQuizActivity.WebAppInterface) shadowOf(question).getJavascriptInterface("AndroidMsg");
        String right = String.valueOf(Integer.parseInt(EplQuizActivity.allQuestions.get(0).rightAnswer.getOrDer()) - 1);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> { // between two frames (the screen laid out) the student
            View screen = quiz.getWindow().getDecorView(); // taps the right option, and the page calls on the WebView's own thread
            screen.measure(MeasureSpec.makeMeasureSpec(screen.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.getHeight(), MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            CompletableFuture.runAsync(() -> page.getvalue(right)).join();
        });
        finger(quiz.findViewById(R.id.tvSubmit));
        TextView message = quiz.findViewById(R.id.detail_card).findViewById(R.id.answer_message);
        assertEquals("You got the answer right.", idleUntil(() -> message.getText().length() > 0 ? message.getText().toString() : null));
        idleUntil(() -> quiz.isFinishing() ? true : null); // the card slides away and the quiz closes

        assertTrue(dashboard.findViewById(R.id.txt_lets_play).isEnabled()); // today's question is open at any hour
        int dialogs = ShadowDialog.getShownDialogs().size();
        finger(dashboard.findViewById(R.id.txt_lets_play));
        finger(idleUntil(() -> ShadowDialog.getShownDialogs().size() > dialogs ? ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy) : null));
        EplQuizActivity today = open(EplQuizActivity.class, shadowOf(dashboard).getNextStartedActivity());
        ((EplQuizActivity.WebAppInterface) shadowOf((WebView) today.findViewById(R.id.txt_question)).getJavascriptInterface("AndroidMsg")).getvalue("0");
        finger(today.findViewById(R.id.tvSubmit));
        Intent result = idleUntil(() -> shadowOf(today).getNextStartedActivity());
        assertEquals(EplResultActivity.class.getName(), result.getComponent().getClassName());
        EplResultActivity shown = open(EplResultActivity.class, result);
        assertTrue(((TextView) shown.findViewById(R.id.run_scored)).getText().toString().matches("\\d+"));

        EplScoreCardActivity scores = open(EplScoreCardActivity.class, scorecard);
        RecyclerView list = scores.findViewById(R.id.rcv_leader_board);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 ? true : null);
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void theResultAnnouncesTodaysQuizAtNoonForTodayAtPm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        String today = String.format("%tF", Calendar.getInstance()); // e.g. 2026-12-05, its day zero-padded
        EplResultActivity shown = open(EplResultActivity.class, new Intent(app, EplResultActivity.class) // as the quiz sends it
                .putExtra("score", "1").putExtra("missed_questions", "false").putExtra("upcoming_quiz_schedule", today + " 12:00:00")
                .putExtra("answer_status", "right").putExtra("assign_auto_id", "1").putExtra("answer_prob", "11"));
        String message = ((TextView) shown.findViewById(R.id.run_message)).getText().toString();
        assertTrue(message, message.contains("12:00 PM  today"));
    }

    public static String signUp(Application app, String name, String mobile) throws Exception {
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", name).put("mobile", mobile).put("password", "pw-" + mobile).put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app)).getJSONObject("user_details").getString("user_id");
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, userId).putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USERNAME, name).commit();
        return userId;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        Object[] opened = new Object[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> opened[0] = Robolectric.buildActivity(screen, intent).setup().get());
        return screen.cast(opened[0]);
    }

    public static void tap(View view) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(view::performClick);
    }

    /** A finger's tap at the view's middle (host.Finger), given on the main thread. */
    public static void finger(View view) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> host.Finger.tap(view));
    }

    /** Lets the main thread run (its clock moving on) until what it shows gives a value. */
    public static <T> T idleUntil(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Thread.sleep(30);
            Object[] value = new Object[1];
            InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> value[0] = what.get());
            if (value[0] != null) {
                return (T) value[0];
            }
        }
        throw new AssertionError("the screen did not get there");
    }
}
