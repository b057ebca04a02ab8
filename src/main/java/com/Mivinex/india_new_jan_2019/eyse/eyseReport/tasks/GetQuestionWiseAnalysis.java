/*
 * Fetches the question-wise analysis of one test and turns the reply into a
 * QuestionWiseAnalysisModel for a QuestionWiseDataListener. The isEmatTest flag picks both the
 * endpoint (learningBaseURL plus /emat-test, or EYSE_URL) and the body. The EMAT body adds board
 * and class and uses paper type 39; the other uses paper type 22. The constructor loads ids from
 * shared preferences before starting the request. The listener receives the parsed model, or null
 * when the reply has status 0, is an empty object or fails to parse.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners.QuestionWiseDataListener;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.OptionDataModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.OptionModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseDetailModel;
import com.com.em.util.Constants;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetQuestionWiseAnalysis {

    private Context context;
    private String mTestAssignId, userId;
    private QuestionWiseDataListener listener;
    /**
     * Set once in the constructor and read by both getSubjectReport and returnJSONStringToPost, so
     * the URL and the body choice always agree.
     */
    private boolean isEmatTest;
    /**
     * Filled by preferences and sent only in the EMAT body; neither value is part of the checksum.
     */
    private String boardId, classId;

    public GetQuestionWiseAnalysis(Context context, String mTestAssignId, boolean isEmatTest, QuestionWiseDataListener listener) {
        this.context = context;
        this.mTestAssignId = mTestAssignId;
        this.isEmatTest = isEmatTest;
        this.listener = listener;
        // preferences must run first, because the body and the checksum read userId, boardId and
        // classId.
        preferences();
        getSubjectReport();
    }

    private void preferences() {
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(context);
        boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        userId = sharedPreferences.getString(PPUConstants.USERID, "");
    }

    /**
     * Joins the assign id, user, student type 2, action, the given paper type, the dashboard salt
     * and a fixed literal with colons, then uppercases and MD5-hashes the result. For example,
     * assign a9, user u1, action question_wise_analysis and paper 39 give
     * "A9:U1:2:QUESTION_WISE_ANALYSIS:39:..." before hashing.
     */
    private String createChecksum(String actionName, String paperType) {

        return WebUtils.getMD5EncryptedString(
                (mTestAssignId + ":" +
                        userId + ":" +
                        "2" + ":" +
                        actionName + ":" +
                        paperType + ":" +
                        PPUConstants.SALT_EMSCC_DASHBOARD + ":" +
                        "YOUR_CHECKSUM_SALT")
                        .toUpperCase());
    }

    /**
     * The EYSE body holds the assign id, user, student type 2, action and paper type 22, without
     * board or class.
     */
    private JSONObject createJsonToPost(String actionName) {
        JSONObject jObject = new JSONObject();
        try {

            jObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);

            jObject.put(context.getString(R.string.user_id), userId);

            String studentType = "2";
            jObject.put(context.getString(R.string.student_type), studentType);

            jObject.put(context.getString(R.string.action), actionName);
            String papertype = "22";
            jObject.put(context.getString(R.string.paper_type), papertype);

            // The "22" passed here must equal papertype above, or the checksum would not describe
            // the paper type actually sent.
            jObject.put(context.getString(R.string.checksum), createChecksum(actionName, "22"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObject;

    }

    /**
     * The EMAT body holds the same fields plus board and class ids, with paper type 39; board and
     * class are sent but not hashed.
     */
    private JSONObject createEmatJsonToPost(String actionName) {
        JSONObject jObject = new JSONObject();
        try {

            jObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);

            jObject.put(context.getString(R.string.user_id), userId);

            String studentType = "2";
            jObject.put(context.getString(R.string.student_type), studentType);

            jObject.put(context.getString(R.string.board_id), boardId);

            jObject.put(context.getString(R.string.class_id), classId);

            jObject.put(context.getString(R.string.action), actionName);

            String papertype = "39";
            jObject.put(context.getString(R.string.paper_type), papertype);

            jObject.put(context.getString(R.string.checksum), createChecksum(actionName, "39"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObject;

    }

    private void getSubjectReport() {

        if (Check_Connection.checkingMyNetworkConncetion(context)) {

            String url;

            if (isEmatTest)
                url = PPUConstants.learningBaseURL + "/emat-test";
            else
                url = PPUConstants.EYSE_URL;

            GetDataFromPostAPI getDataFromPostAPI = new GetDataFromPostAPI(
                    context,
                    url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    String jsonString;

                    if (isEmatTest)
                        jsonString = createEmatJsonToPost("question_wise_analysis").toString();
                    else
                        jsonString = createJsonToPost("question_wise_analysis").toString();

                    return jsonString;
                }

                @Override
                public void onPostExecute(String jsonString) {
                    // A JSONException from parsing is logged and reported as null, so the listener
                    // still hears back instead of getting nothing.
                    try {
                        listener.returnModel(parseQuestionData(jsonString));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.returnModel(null);
                    }
                }
            });
        } else {
            // Offline, only a toast is shown and returnModel is never called.
            Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Parses the whole reply. new JSONObject throws on text that is not a JSON object, and the
     * caller turns that into a null model.
     */
    private QuestionWiseAnalysisModel parseQuestionData(String jsonData) throws JSONException {

        JSONObject jobj = new JSONObject(jsonData);
        // A status of "0" means no report and returns null; a missing status or any other value
        // lets parsing continue.
        if (jobj.has("status")) {
            String jObjtemp = jobj.optString("status");
            if (jObjtemp.equals("0")) {
                return null;
            }
        }

        QuestionWiseAnalysisModel questionWiseAnalysisModel = new QuestionWiseAnalysisModel();


        // An empty object {} yields null. Any object with keys, even one holding only a non-zero
        // status, yields a model whose absent fields get optString's empty-string default.
        if (jobj.length() > 0) {

            questionWiseAnalysisModel.setUser_id(jobj.optString("user_id"));
            questionWiseAnalysisModel.setWeekly_test_id(jobj.optString("weekly_test_id"));
            questionWiseAnalysisModel.setPaper_id(jobj.optString("paper_id"));
            questionWiseAnalysisModel.setPaper_name(jobj.optString("paper_name"));
            questionWiseAnalysisModel.setPaper_type(jobj.optString("paper_type"));
            questionWiseAnalysisModel.setSubject_test_name(jobj.optString("subject_test_name"));
            questionWiseAnalysisModel.setSubject_name(jobj.optString("subject_name"));
            questionWiseAnalysisModel.setRight_count(jobj.optString("right_count"));
            questionWiseAnalysisModel.setSkip_count(jobj.optString("skip_count"));
            questionWiseAnalysisModel.setWrong_count(jobj.optString("wrong_count"));
            // Questions are split into three lists by question_status as they are read.
            List<QuestionWiseDetailModel> rightQuestions = new ArrayList<>();
            List<QuestionWiseDetailModel> wrongQuestions = new ArrayList<>();
            List<QuestionWiseDetailModel> skippedQuestions = new ArrayList<>();
            JSONArray jsonArray = jobj.optJSONArray("question_wise_detail");
            // When question_wise_detail is missing or empty, the three list setters are never
            // called, so the model keeps whatever lists it had from construction.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    QuestionWiseDetailModel question_wise_detail = new QuestionWiseDetailModel();
                    question_wise_detail.setQuestion_number(jsonObject.optString("question_number"));
                    question_wise_detail.setQuestion_type_master_id(jsonObject.optString("question_type_master_id"));
                    question_wise_detail.setQuestion_id(jsonObject.optString("question_id"));
                    question_wise_detail.setQuestion_marks(jsonObject.optString("question_marks"));
                    question_wise_detail.setQuestion(jsonObject.optString("question"));
                    question_wise_detail.setExplanatation(jsonObject.optString("explanatation"));
                    question_wise_detail.setTaken_time(jsonObject.optString("taken_time"));
                    question_wise_detail.setQuestion_status(jsonObject.optString("question_status"));
                    question_wise_detail.setMark_obtain(jsonObject.optString("mark_obtain"));
                    question_wise_detail.setContainer_id(jsonObject.optString("container_id"));
                    question_wise_detail.setContainer_name(jsonObject.optString("container_name"));
                    // Option data is attached only when optiondata is a non-empty object;
                    // otherwise setOptiondataObject is never called for this question.
                    JSONObject optionData = jsonObject.optJSONObject("optiondata");
                    OptionDataModel optionDataModel = new OptionDataModel();
                    if (optionData != null && optionData.length() > 0) {

                        optionDataModel.setAttempted_text(optionData.optString("attempted_text"));
                        JSONObject right_option = optionData.optJSONObject("right_option");
                        // right_option and attempted_option each become an OptionModel only when
                        // present and non-empty, so either can be left unset on the
                        // OptionDataModel.
                        if (right_option != null && right_option.length() > 0) {
                            OptionModel right_option_model = new OptionModel();
                            right_option_model.setOptionid(right_option.optString("optionid"));
                            right_option_model.setOptiontext(right_option.optString("optiontext"));
                            right_option_model.setOrder(right_option.optString("order"));
                            optionDataModel.setRight_option(right_option_model);
                        }
                        JSONObject attempted_option = optionData.optJSONObject("attempted_option");
                        if (attempted_option != null && attempted_option.length() > 0) {
                            OptionModel attempted_option_model = new OptionModel();
                            attempted_option_model.setOptionid(attempted_option.optString("optionid"));
                            attempted_option_model.setOptiontext(attempted_option.optString("optiontext"));
                            attempted_option_model.setOrder(attempted_option.optString("order"));
                            optionDataModel.setAttempted_option(attempted_option_model);
                        }
                        question_wise_detail.setOptiondataObject(optionDataModel);
                    }

                    // Status matching ignores case: "Right", "WRONG" and "skipped" each land in
                    // their list. Any other status, or none, leaves the question in no list even
                    // though it was fully parsed.
                    if (jsonObject.optString("question_status").equalsIgnoreCase("right")) {
                        rightQuestions.add(question_wise_detail);
                    } else if (jsonObject.optString("question_status").equalsIgnoreCase("wrong")) {
                        wrongQuestions.add(question_wise_detail);
                    } else if (jsonObject.optString("question_status").equalsIgnoreCase("skipped")) {
                        skippedQuestions.add(question_wise_detail);
                    }
                }
                // The lists are set after the loop, so each holds all matching questions in reply
                // order.
                questionWiseAnalysisModel.setRightQuestions(rightQuestions);
                questionWiseAnalysisModel.setWrongQuestions(wrongQuestions);
                questionWiseAnalysisModel.setSkippedQuestions(skippedQuestions);
            }
        } else {
            return null;
        }
        return questionWiseAnalysisModel;
    }
}
