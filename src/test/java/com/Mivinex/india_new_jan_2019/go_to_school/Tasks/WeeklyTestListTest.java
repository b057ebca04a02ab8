package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.com.em.util.HttpConnectorSendJsonDataLatest;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The weekly test list against the app's server (its stand-in, started for the test run): a test
 * of the student's class is upcoming until the student submits it, and then listed with the
 * previous tests, with the marks of that submission.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTestListTest {

    @Test
    public void aSubmittedTestMovesFromUpcomingToPreviousWithItsMarks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject signUp = new JSONObject().put("action", "registration").put("registration_details", new JSONObject()
                .put("name", "Ravi Das").put("mobile", "9811100033").put("password", "ravi-pw1")
                .put("board_id", "124").put("class_id", "35"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_Prefixdomainname(app) + "api/v1.2/tabletregistration");
        String userId = new JSONObject(HttpConnectorSendJsonDataLatest.postData(signUp, app))
                .getJSONObject("user_details").getString("user_id");
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, userId).putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();

        assertNotNull(find(list(app), 9001, true));

        JSONObject answer = new JSONObject().put("question_id", "900101").put("answer", new JSONArray().put("900101_3"));
        new HttpConnectorSendJsonDataLatest(PPUConstants.WEEKLY_TEST_URL_V2);
        HttpConnectorSendJsonDataLatest.postData(new JSONObject().put("action", "submit_weekly_test").put("assign_auto_id", "9001")
                .put("student_id", userId).put("question_answer", new JSONArray().put(answer)), app);

        ArrayList<UpcomingPreviousPaperModel> after = list(app);
        UpcomingPreviousPaperModel submitted = find(after, 9001, false);
        assertNotNull(submitted);
        assertEquals("4/12", submitted.getMarKs());
        assertNull(find(after, 9001, true));
    }

    private static ArrayList<UpcomingPreviousPaperModel> list(Application app) {
        AtomicReference<ArrayList<UpcomingPreviousPaperModel>> papers = new AtomicReference<>();
        new GetUpcommingPaperList(app, "10", (list, currentTime) -> papers.set(new ArrayList<>(list)), "", false);
        for (int i = 0; i < 300 && papers.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return papers.get();
    }

    private static UpcomingPreviousPaperModel find(ArrayList<UpcomingPreviousPaperModel> papers, int assignId, boolean upcoming) {
        return papers.stream().filter(p -> p.getAssign_auto_id() == assignId && p.isUpcoming() == upcoming).findFirst().orElse(null);
    }
}
