/*
 * Requests the difficulty-wise report of a custom test and passes the parsed model back through
 * IfDifficultyWiseAdvanceForCreateTest. Constructing the object starts the work: it loads the user
 * id from preferences and then, if the device is online, posts a JSON body with a checksum to the
 * custom test URL through GetDataFromPostAPI. A response with status 1 becomes a
 * QuestionCategoryReportModel, and other responses give the callback null. When the device is
 * offline only a toast is shown and the callback is never called.
 */
package com.Mivinex.Sysavan.TestReports.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.QuestionCategoryReportModel;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchTestReportDifficultyWiseForCreateTest {

    private Context context;
    private String paper_type;
    private String mTestAssignId;
    private String userId;
    private String action;
    private String paper_id;
    private String subject_id;
    private IfDifficultyWiseAdvanceForCreateTest ifDifficultyWiseAdvance;

    public FetchTestReportDifficultyWiseForCreateTest(Context context, String paper_type, String test_assign_id, String paper_id, String subject_id, String action,IfDifficultyWiseAdvanceForCreateTest ifDifficultyWiseAdvance) {

        this.context = context;
        this.paper_type = paper_type;
        this.mTestAssignId = test_assign_id;
        this.paper_id = paper_id;
        this.subject_id=subject_id;
        this.action = action;
        this.ifDifficultyWiseAdvance=ifDifficultyWiseAdvance;

        // Order matters: userId has to be loaded before the request, because both the checksum and
        // the body use it.
        preferences();
        getSubjectReport();
    }

    private void preferences() {
        SharedPreferences prefs = SharedPrefrences.getPreferences(context);
        userId = prefs.getString(PPUConstants.USERID, "");
    }

    /**
     * Joins the assign id, user id, student type 2, action, paper type, paper id, an optional
     * subject segment, the salt and a fixed key with colons, upper-cases the whole text and
     * returns its MD5. For example, with subject_id "4" the subject segment is "4:". For
     * application code 3 it is empty, so the salt comes right after the colon that follows the
     * paper id.
     */
    private String createChecksum() {

        String checksum;
        if (PPUConstants.APPLICATION_CODE == 3) {
            checksum = "";
        } else {
            checksum = subject_id + ":";
        }

        String md5 = mTestAssignId + ":"
                + userId
                + ":" + "2" //student type -->2
                + ":" + action
                + ":" + paper_type
                + ":" + paper_id
                + ":" + checksum
                + PPUConstants.SALT_EMSCC + ":" + "CHECKSUM_KEY_PLACEHOLDER";


        return WebUtils.getMD5EncryptedString(md5.toUpperCase());
    }

    /**
     * Body keys come from string resources, and the values match the fields in the checksum,
     * including student type "2". A JSONException is only printed, and the body is returned with
     * whatever keys were added before it.
     */
    private JSONObject createJsonToPost() {
        JSONObject jsonRequestObject = new JSONObject();
        try {
            jsonRequestObject
                    .put(context.getString(R.string.action), action);

            jsonRequestObject
                    .put(context.getString(R.string.checksum), createChecksum());

            jsonRequestObject
                    .put(context.getString(R.string.assign_auto_id), mTestAssignId);

            jsonRequestObject
                    .put(context.getString(R.string.user_id), userId);

            jsonRequestObject
                    .put(context.getString(R.string.student_type), "2");

            jsonRequestObject
                    .put(context.getString(R.string.paper_type), paper_type);

            jsonRequestObject
                    .put(context.getString(R.string.subject_id), subject_id);

            jsonRequestObject
                    .put(context.getString(R.string.paper_id), paper_id);

            Log.e("ReportCreateTest", String.valueOf(jsonRequestObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonRequestObject;
    }

    private void getSubjectReport() {

        if (Util.checkInternetConnection(context)) {

            String currentUrl = PPUConstants.CUSTOM_TEST_BASE_URL;
            new GetDataFromPostAPI(context, currentUrl,
                    new GetDataFromPostAPIListener() {
                        @Override
                        public String returnJSONStringToPost() {
                            // The body is built only when the request asks for it, so it uses the
                            // field values current at that moment.
                            return createJsonToPost().toString();
                        }

                        @Override
                        public void onPostExecute(String response) {
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // A response that is not valid JSON gives the callback a null
                                // model instead of an exception.
                                ifDifficultyWiseAdvance.returnModel(onPostExecutePreviousPaperReportWork(jsonObject));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ifDifficultyWiseAdvance.returnModel(null);
                            }
                        }
                    });
        } else {
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Status 1 returns the parsed model. Status 0 returns null without any message. A missing or
     * any other status shows an error toast and also returns null.
     */
    private QuestionCategoryReportModel onPostExecutePreviousPaperReportWork(JSONObject jsonSubjectReport) throws JSONException {

        if (jsonSubjectReport.has("status") && jsonSubjectReport.optInt("status") == 1) {
            return parseQuestionData(jsonSubjectReport);
        } else if (jsonSubjectReport.has("status") && jsonSubjectReport.optInt("status") == 0) {

        } else {
            Toast.makeText(context, Constants.went_wrong_something, Toast.LENGTH_LONG).show();
        }

        return null;
    }

    private QuestionCategoryReportModel parseQuestionData(JSONObject jsonSubjectReport) throws JSONException {

        Gson gson = new Gson();
        // Gson maps the whole response object, including the status field, onto the model class.
        QuestionCategoryReportModel questionCategoryReportModel = gson.fromJson(jsonSubjectReport.toString(), QuestionCategoryReportModel.class);

        return questionCategoryReportModel;
    }
}
