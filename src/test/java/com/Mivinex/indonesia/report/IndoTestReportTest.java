package com.Mivinex.indonesia.report;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.bean.All;
import com.Mivinex.indonesia.report.bean.TestDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * An MCQ test and its report against the app's server (its stand-in): the chapter's questions as
 * the MCQ screens read them, the answers sent as the MCQ result is sent, and the test's details
 * that the report screens read (ApiInterface) counting them, each on the answer key.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoTestReportTest {

    @Test
    public void theTestDetailsCountTheAnswersSubmitted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Model_Mcq_new set = new Model_Mcq_new().getMcqData(PPUConstants.Fetch_domainname(context)
                + "mcqquestionlist?board_id=124&user_id=1001&container_id=350102&service_id=1&level=1&test=single", context).get(0);
        List<Model_mcq2> questions = set.getList_data();
        assertEquals(3, questions.size());

        // the first answered right, the second with another option, the third skipped
        JSONArray answers = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            Model_mcq2 q = questions.get(i);
            String other = q.getList_option_data().get(0).getOptionid().equals(q.getAnswerid())
                    ? q.getList_option_data().get(1).getOptionid() : q.getList_option_data().get(0).getOptionid();
            answers.put(new JSONObject().put("questionid", q.getQuestionid())
                    .put("answerIds", new JSONArray().put(i == 0 ? q.getAnswerid() : i == 1 ? other : "")));
        }
        JSONObject result = new JSONObject().put("user_id", "1001").put("setID", set.get_setID()).put("Services", "MCQ").put("level", "1")
                .put("timeTaken", "45").put("timeTakenPerQuestion", new JSONArray().put("20").put("25").put("0")).put("userData", answers);
        WebUtils.getPostResponse(context, result, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");

        TestDetails details = ApiClient.getClient(context).create(ApiInterface.class)
                .getTestKunci(1001, 35, "3501", set.get_setID(), 1, "test_details", "YOUR_API_KEY", 124, "").execute().body();
        assertEquals("1", details.getCorrectQuestionCount());
        assertEquals("1", details.getWrongAnswer());
        assertEquals("1", details.getSkipped());
        assertEquals("33", details.getScorePercantage());
        List<All> key = details.getAnswerKeys().getAll();
        assertEquals("Right", key.get(0).getStatus());
        assertEquals("Wrong", key.get(1).getStatus());
        assertEquals("Skipped", key.get(2).getStatus());
    }
}
