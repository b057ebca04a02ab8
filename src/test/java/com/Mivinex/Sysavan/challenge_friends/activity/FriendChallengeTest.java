package com.Mivinex.Sysavan.challenge_friends.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Contact;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.google.firebase.FirebaseApp;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A friend challenge between the two seed users through the app server's socket.io stand-in:
 * Asha's contact sync finds Ravi, she challenges him from the friends screen to the Motion quiz,
 * and each of her answers (right, wrong, right) reaches Ravi's socket, whose answers reach hers;
 * her result shows 2 of 3, pending until Ravi's quiz is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FriendChallengeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));

    /** Idles the main looper and lays out and draws the screen (a pager's scroll ends on a draw) until done. */
    private void waitFor(Activity screen, BooleanSupplier done) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(canvas);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(from, () -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()) || (started[0] = null) != null);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static View firstRow(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(0);
    }

    @Test
    public void aChallengeBetweenTwoPlayersIsPlayedToItsResult() throws Exception {
        FirebaseApp.initializeApp(app);
        PPUConstants.quiz_challenge_this_week_attempted_count = 0; // as the app starts: a free user's one challenge of the week
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USERNAME, "Asha Rao").commit();
        String url = PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.1/quizquestionlist";
        Contact ravi = new Contact();
        ravi.setPhone("9876501234");
        HashMap<String, Contact> byPhone = new HashMap<>(Collections.singletonMap("9876501234", ravi));
        new HttpConnector(url).syncContacts(app, url, new ArrayList<>(byPhone.values()), byPhone, "1001", "9876543210", "asha@example.com");

        List<JSONObject> toRavi = Collections.synchronizedList(new ArrayList<>());
        Socket friend = IO.socket(PPUConstants.ServerUrl); // Ravi's app
        friend.on("send_ans", args -> toRavi.add((JSONObject) args[0]));
        friend.connect();
        friend.emit("login", new JSONObject().put("user_id", "1002"));

        ChallengeFriendsActivity friends = Robolectric.buildActivity(ChallengeFriendsActivity.class).setup().get();
        waitFor(friends, () -> firstRow(friends, R.id.friends_list) != null);
        host.Finger.tap(firstRow(friends, R.id.friends_list));
        host.Finger.tap(friends.findViewById(R.id.btn_play));
        ChallengeActivity challenge = next(friends, ChallengeActivity.class);
        waitFor(challenge, () -> ((RecyclerView) challenge.findViewById(R.id.recycler)).getChildCount() == 2);
        host.Finger.tap(((RecyclerView) challenge.findViewById(R.id.recycler)).getChildAt(1).findViewById(R.id.rl_subject)); // Science
        waitFor(challenge, () -> challenge.findViewById(R.id.chapter_list_view) != null && firstRow(challenge, R.id.chapter_list_view) != null);
        host.Finger.tap(firstRow(challenge, R.id.chapter_list_view).findViewById(R.id.start_quiz_text));
        StartChallengeActivity start = next(challenge, StartChallengeActivity.class);
        waitFor(start, () -> start.findViewById(R.id.start).isEnabled());
        host.Finger.tap(start.findViewById(R.id.start));

        LoadChallengeQuizAssessment quiz = next(start, LoadChallengeQuizAssessment.class);
        ViewPager pager = quiz.findViewById(R.id.questions_viewpager);
        for (int page = 0; page < 3; page++) {
            int p = page;
            waitFor(quiz, () -> pager.getCurrentItem() == p && pager.getScrollX() == p * pager.getWidth());
            WebView web = ((ViewGroup) pager).getChildAt(Math.min(p, 1)).findViewById(R.id.quiz_web_view);
            Object bridge = shadowOf(web).getJavascriptInterface("AndroidMsg"); // what the page's script calls
            Method getvalue = bridge.getClass().getMethod("getvalue", String.class);
            getvalue.setAccessible(true);
            getvalue.invoke(bridge, p == 1 ? "0" : LoadChallengeQuizAssessment.right_answer_id_hash_map.get(String.valueOf(p + 1)));
            friend.emit("ans_status", new JSONObject().put("user_id", "1002").put("friend_id", "1001")
                    .put("question_number", p + 1).put("answer_status", 1).put("right_count", p + 1).put("abort", "0"));
        }
        ChallengeResultActivity result = next(quiz, ChallengeResultActivity.class);
        waitFor(result, () -> result.mRightAnswers.getText().length() > 0);
        assertEquals("2/3", result.mRightAnswers.getText().toString());
        assertNull(result.findViewById(R.id.txtToast)); // the points toast is a toast, not a row of the result screen
        // her last answer reaches Ravi through the server, which may come after her result shows
        waitFor(result, () -> toRavi.stream().anyMatch(a -> a.optInt("right_count") == 2 && "1001".equals(a.optString("user_id"))));
        host.Background.settle(); // the result screen's achievement check
        friend.close();
    }
}
