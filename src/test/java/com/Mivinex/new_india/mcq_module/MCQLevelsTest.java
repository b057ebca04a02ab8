package com.Mivinex.new_india.mcq_module;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelAssessmentLevel;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
}
