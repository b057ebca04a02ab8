/*
 * Models one MCQ test set (title, instructions, level, timing and its questions as Model_mcq2
 * items) and builds it from a server response. getMcqData and getMcqIndoData each fetch a URL
 * through HttpConnector, parse the JSON object and return a list holding one Model_Mcq_new, or an
 * empty list when the body does not parse. getMcqData first checks for a session-out reply, then
 * reads the full question layout, including the first right answer and every option.
 * getMcqIndoData reads a camelCase layout with only question id, type, marks and text. Both are
 * called on an instance but return new instances rather than filling the caller.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_Mcq_new {

    /**
     * String fields default to "", and optString also gives "" for an absent key, so a missing key
     * and an empty value look the same.
     */
    private String title = "";
    private String Services = "";
    private String instructions = "";
    private String type = "";
    private String testType = "";
    private String timeDuration = "";
    private String level = "";
    private String _setID = "";

    /**
     * Questions of the set; the constructor creates the list empty, and setList_data replaces it
     * wholesale.
     */
    private ArrayList<Model_mcq2> list_data;

    public Model_Mcq_new() {
        list_data = new ArrayList<Model_mcq2>();
    }

    public ArrayList<Model_mcq2> getList_data() {
        return list_data;
    }

    public void setList_data(ArrayList<Model_mcq2> list_data) {
        this.list_data = list_data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String services) {
        Services = services;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String get_setID() {
        return _setID;
    }

    public void set_setID(String _setID) {
        this._setID = _setID;
    }

    /**
     * Fetches url and returns a list with one set built from the top-level keys and the data
     * array. The list is empty only when the body is not a JSON object, since the later opt calls
     * do not throw JSONException.
     */
    public ArrayList<Model_Mcq_new> getMcqData(String url, Context context) {
        HttpConnector httpConnector;
        String response;
        JSONObject jsonObject;
        System.out.println(url);
        ArrayList<Model_Mcq_new> list_model = new ArrayList<Model_Mcq_new>();
        // These initial lists are what the set keeps when data is missing or empty, leaving the
        // set with no questions.
        ArrayList<Model_mcq2> list_question_data = new ArrayList<Model_mcq2>();
        ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<ModelMcqOptionData>();
        try {

            httpConnector = new HttpConnector(url.trim());
            response = httpConnector.fetchData(context, "Assessment module", "Assessment page");
            Custom_Toast.PrintlnLog("response" + response, context);

            jsonObject = new JSONObject(response);
            Log.d("response", response);

            // A status "0" reply with session_out "0" shows the session dialog, but parsing below
            // still runs and the set is still returned.
            if (jsonObject.has("status") && jsonObject.optString("status").equals("0")) {

                if (jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0")) {

                    if (PPUConstants.SESSION_ENABLED) {
                        if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                            // The shared flag is set before showing, so while it stays true, later
                            // session-out replies skip the dialog.
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment fragment = new SessionFragment();
                            fragment.setCancelable(false);
                            // context must be an AppCompatActivity on this path, since it is cast
                            // to get the fragment manager.
                            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), fragment.getTag());
                        }
                    }
                }
            }

            Model_Mcq_new model_mcq = new Model_Mcq_new();
            model_mcq.set_setID(jsonObject.optString("setID"));
            model_mcq.setInstructions(jsonObject.optString("instructions"));
            model_mcq.setLevel(jsonObject.optString("level"));
            model_mcq.setServices(jsonObject.optString("Services"));
            model_mcq.setTestType(jsonObject.optString("testType"));
            model_mcq.setTimeDuration(jsonObject.optString("timeDuration"));
            model_mcq.setTitle(jsonObject.optString("title"));
            JSONArray jsonArray_data = jsonObject.optJSONArray("data");
            if (jsonArray_data != null && jsonArray_data.length() > 0) {
                // A fresh question list per call, filled in the order of the data array.
                list_question_data = new ArrayList<Model_mcq2>();

                for (int i_data = 0; i_data < jsonArray_data.length(); i_data++) {
                    Model_mcq2 model_mcq2 = new Model_mcq2();

                    JSONObject jsonObject_data = jsonArray_data.optJSONObject(i_data);
                    // Each data entry must hold questiondata, rightanswerdata and optiondata
                    // objects, as they are read without null checks. These lower-case keys differ
                    // from the camelCase ones read by getMcqIndoData.
                    JSONObject jsonObject_questiondata = jsonObject_data.optJSONObject("questiondata");

                    model_mcq2.setQuestionid(jsonObject_questiondata.optString("questionid"));
                    model_mcq2.setQuestiontype(jsonObject_questiondata.optString("questiontype"));
                    model_mcq2.setQuestionmarks(jsonObject_questiondata.optString("questionmarks"));
                    model_mcq2.setQuestionallowtime(jsonObject_questiondata.optString("questionallowtime"));
                    model_mcq2.setKnowledgeAndUnderstanding(jsonObject_questiondata.optString("knowledgeAndUnderstanding"));
                    model_mcq2.setSkillAndApplication(jsonObject_questiondata.optString("skillAndApplication"));
                    // The key is spelled "explanatation" in both the response lookup and the
                    // setter name.
                    model_mcq2.setExplanatation(jsonObject_questiondata.optString("explanatation"));
                    model_mcq2.setService_name(jsonObject_questiondata.optString("service_name"));
                    model_mcq2.setQuestion(jsonObject_questiondata.optString("question"));
                    model_mcq2.setQues_difficulty(jsonObject_questiondata.optString("ques_difficulty"));
                    model_mcq2.setDifficulty_category(jsonObject_questiondata.optString("difficulty_category"));
                    model_mcq2.setAnswerType(jsonObject_questiondata.optString("answerType"));

                    JSONObject jsonObject_rightanswerdata = jsonObject_data.optJSONObject("rightanswerdata");
                    JSONArray jsonArray_rightanswerdata = jsonObject_rightanswerdata.optJSONArray("rightanswer");
                    // Only the first rightanswer entry is used; with two right answers, answerid,
                    // answer and order all come from the first.
                    JSONObject jsonObject_rightanswerdata_individual = jsonArray_rightanswerdata.optJSONObject(0);

                    model_mcq2.setAnswerid(jsonObject_rightanswerdata_individual.optString("answerid"));
                    model_mcq2.setAnswer(jsonObject_rightanswerdata_individual.optString("answer"));
                    model_mcq2.setOrder(jsonObject_rightanswerdata_individual.optString("order"));

                    JSONObject jsonObject_optiondata = jsonObject_data.optJSONObject("optiondata");
                    JSONArray jsonArray_options = jsonObject_optiondata.optJSONArray("options");

                    if (jsonArray_options != null && jsonArray_options.length() > 0) {
                        // A new list is made for each question that has options, and options are
                        // added in response order.
                        list_option_data = new ArrayList<ModelMcqOptionData>();

                        for (int i_option = 0; i_option < jsonArray_options.length(); i_option++) {
                            ModelMcqOptionData modelMcqOptionData = new ModelMcqOptionData();
                            JSONObject jsonObject_option = jsonArray_options.optJSONObject(i_option);

                            modelMcqOptionData.setAnstype(jsonObject_option.optString("anstype"));
                            modelMcqOptionData.setOptionid(jsonObject_option.optString("optionid"));
                            modelMcqOptionData.setOptiontext(jsonObject_option.optString("optiontext"));

                            list_option_data.add(modelMcqOptionData);
                        }
                    }

                    model_mcq2.setList_option_data(list_option_data);

                    list_question_data.add(model_mcq2);
                }

            }

            // When data is missing or empty, this is the empty list created at method entry.
            model_mcq.setList_data(list_question_data);
            list_model.add(model_mcq);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list_model;
    }

    /**
     * Same flow as getMcqData for a response using camelCase keys (questionData, questionId,
     * questionType, questionMarks). It skips the session-out check and reads neither right answers
     * nor options.
     */
    public ArrayList<Model_Mcq_new> getMcqIndoData(String url, Context context) {
        HttpConnector httpConnector;
        String response;
        JSONObject jsonObject;
        System.out.println(url);
        ArrayList<Model_Mcq_new> list_model = new ArrayList<Model_Mcq_new>();
        ArrayList<Model_mcq2> list_question_data = new ArrayList<Model_mcq2>();
        ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<ModelMcqOptionData>();
        try {

            httpConnector = new HttpConnector(url.trim());
            response = httpConnector.fetchData(context, "Assessment module", "Assessment page");
            Custom_Toast.PrintlnLog("response" + response, context);

            jsonObject = new JSONObject(response);
            Log.d("response", response);


            Model_Mcq_new model_mcq = new Model_Mcq_new();
            model_mcq.set_setID(jsonObject.optString("setID"));
            model_mcq.setInstructions(jsonObject.optString("instructions"));
            model_mcq.setLevel(jsonObject.optString("level"));
            model_mcq.setServices(jsonObject.optString("Services"));
            model_mcq.setTestType(jsonObject.optString("testType"));
            model_mcq.setTimeDuration(jsonObject.optString("timeDuration"));
            model_mcq.setTitle(jsonObject.optString("title"));

            JSONArray jsonArray_data = jsonObject.optJSONArray("data");
            if (jsonArray_data != null && jsonArray_data.length() > 0) {
                // A fresh question list, filled in the order of the data array.
                list_question_data = new ArrayList<Model_mcq2>();

                for (int i_data = 0; i_data < jsonArray_data.length(); i_data++) {
                    Model_mcq2 model_mcq2 = new Model_mcq2();


                    JSONObject jsonObject_data = jsonArray_data.optJSONObject(i_data);
                    // Each data entry must hold a questionData object, as it is read without a
                    // null check.
                    JSONObject jsonObject_questiondata = jsonObject_data.optJSONObject("questionData");

                    model_mcq2.setQuestionid(jsonObject_questiondata.optString("questionId"));
                    model_mcq2.setQuestiontype(jsonObject_questiondata.optString("questionType"));
                    model_mcq2.setQuestionmarks(jsonObject_questiondata.optString("questionMarks"));
                    model_mcq2.setQuestion(jsonObject_questiondata.optString("question"));

                    // No options are parsed here: every question gets the list created at method
                    // entry, which stays empty and is the same object for all of them.
                    model_mcq2.setList_option_data(list_option_data);

                    list_question_data.add(model_mcq2);
                }

            }

            // When data is missing or empty, the set keeps the empty list created at entry.
            model_mcq.setList_data(list_question_data);
            list_model.add(model_mcq);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list_model;
    }

}
