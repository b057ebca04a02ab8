package com.Mivinex.new_india.mcq_module;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelAssessmentLevel;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.epl.EplQuizTest;
import com.Mivinex.new_india.mcq_module.activities.IndiaMCQLevelActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A chapter's MCQ levels against the app's server (its stand-in), as the level screen reads them:
 * level 1 open and the others locked, then, once a level-1 test scored at least 60%, level 1 clear
 * with its score and level 2 open.
 */
@RunWith(RobolectricTestRunner.class)
public class MCQLevelsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ModelAssessmentLevel levels() {
        return new ModelAssessmentLevel().getLevelData(PPUConstants.Fetch_domainname(context)
                + "mcqlevellist?board_id=124&class_id=35&student_id=1001&chapter_id=350101", context).get(0);
    }

    @Test
    public void passingALevelOpensTheNext() throws Exception {
        assertEquals("test", levels().getLevel1Locking());
        assertEquals("locked", levels().getLevel2Locking());

        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(context)
                + "mcqquestionlist?board_id=124&user_id=1001&container_id=350101&service_id=1&level=1&test=single", context).get(0);
        List<Model_mcq2> questions = set.getList_data();
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            // all right but the last, skipped: 2 of 3
            answers.put(new JSONObject().put("questionid", questions.get(i).getQuestionid())
                    .put("answerIds", new JSONArray().put(i < questions.size() - 1 ? questions.get(i).getAnswerid() : "")));
        }
        JSONObject result = new JSONObject().put("user_id", "1001").put("setID", set.get_setID()).put("level", "1")
                .put("timeTaken", "30").put("userData", answers);
        WebUtils.getPostResponse(context, result, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");

        ModelAssessmentLevel after = levels();
        assertEquals("clear", after.getLevel1Locking());
        assertEquals("66", after.getPercentageLevelone());
        assertEquals("test", after.getLevel2Locking());
        assertEquals("locked", after.getLevel3Locking());
    }

    /** Every level clear: the level screen offers the adaptive test at level 3, and a swipe leaves it there. */
    @Test
    public void withEveryLevelClearTheAdaptiveTestStaysAtLevelThree() throws Exception {
        String userId = EplQuizTest.signUp(RuntimeEnvironment.getApplication(), "Tara Rao", "9811191001");
        for (String level : new String[]{"1", "2", "3"}) {
            allRight(userId, level);
        }

        IndiaMCQLevelActivity screen = Robolectric.buildActivity(IndiaMCQLevelActivity.class, new Intent(context, IndiaMCQLevelActivity.class)
                .putExtra("chapter_id", "350101").putExtra("chapter_name", "Number Systems")).setup().get();
        TextView start = screen.findViewById(R.id.tvMCQStartTest), middle = screen.findViewById(R.id.tvMiddleLevel);
        for (int i = 0; i < 300 && !start.getText().toString().contains("Adaptive Test"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(" Adaptive Test", start.getText().toString());
        assertEquals("3", middle.getText().toString());

        // a finger flung from right to left across the screen
        long down = SystemClock.uptimeMillis();
        float[] xs = {300, 230, 160, 90, 20};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, xs[i], 200, 0);
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
        assertEquals("3", middle.getText().toString());
    }

    /** Submits the chapter's level set at the level given, every answer right. */
    private void allRight(String userId, String level) throws Exception {
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(context)
                + "mcqquestionlist?board_id=124&user_id=" + userId + "&container_id=350101&service_id=1&level=" + level + "&test=single", context).get(0);
        List<Model_mcq2> questions = set.getList_data();
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            answers.put(new JSONObject().put("questionid", questions.get(i).getQuestionid())
                    .put("answerIds", new JSONArray().put(questions.get(i).getAnswerid())));
        }
        JSONObject result = new JSONObject().put("user_id", userId).put("setID", set.get_setID()).put("level", level)
                .put("timeTaken", "30").put("userData", answers);
        WebUtils.getPostResponse(context, result, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");
    }
}
