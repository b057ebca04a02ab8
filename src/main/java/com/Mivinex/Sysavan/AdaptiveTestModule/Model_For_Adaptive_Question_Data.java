/*
 * Holds one adaptive-test question and carries the two server calls that feed an adaptive test
 * screen. getAdaptiveTestData fetches a whole test by URL and turns its JSON into one instance per
 * question. It copies the test-level values (title, type, duration, instructions, set id,
 * services) into every question and stores the set id in the shared PPUConstants.setID.
 * getNextQuestionId posts a JSON body and reduces the reply to the next question id and the
 * current difficulty. Both calls check the reply for an expired session and show a non-cancelable
 * SessionFragment only while PPUConstants.SESSION_POP_UP_SHOWN is false, then set it true. Both
 * catch every exception and return a partial or empty result instead of throwing.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_For_Adaptive_Question_Data implements Serializable {
    /**
     * The answer-tracking fields (this one, answerRightStatus, ansStatus and UserAnsIds) are never
     * written by the parsing below, so they keep their starting values until a caller sets them.
     */
    private String answerFinalStatus = "N/A";
    private String answerRightStatus = "";
    private String questionid = "";
    private String questionmarks = "";
    private String explanatation = "";
    /**
     * Unlike the other strings, services and container_name start as null rather than empty;
     * getAdaptiveTestData always overwrites both with optString results, which are empty strings
     * when a key is absent.
     */
    private String services;
    private String service_name = "";
    String question = "";
    private String difficulty_category = "";
    private String answerType = "";
    private String answerid = "";
    private String answer = "";
    private String order = "";
    private String title = "";
    private String testType = "";
    private String timeDuration = "";
    String setID = "";
    String container_name;
    /**
     * Starts empty for each instance; getAdaptiveTestData replaces it with the parsed options of
     * that question.
     */
    ArrayList<ModelMcqOptionData> list_option_data=new ArrayList<>();
    private String instructions = "";

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Placeholder "NA" until a caller records an answer status.
     */
    private String ansStatus="NA";

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(String ansStatus) {
        this.ansStatus = ansStatus;
    }

    /**
     * Defaults to "0" until a caller stores the user's chosen answer ids.
     */
    private String UserAnsIds="0";

    public String getUserAnsIds() {
        return UserAnsIds;
    }

    public void setUserAnsIds(String userAnsIds) {
        UserAnsIds = userAnsIds;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    public String getAnswerFinalStatus() {
        return answerFinalStatus;
    }

    public void setAnswerFinalStatus(String answerFinalStatus) {
        this.answerFinalStatus = answerFinalStatus;
    }

    public String getAnswerRightStatus() {
        return answerRightStatus;
    }

    public void setAnswerRightStatus(String answerRightStatus) {
        this.answerRightStatus = answerRightStatus;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getDifficulty_category() {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category) {
        this.difficulty_category = difficulty_category;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public ArrayList<ModelMcqOptionData> getList_option_data() {
        return list_option_data;
    }

    public void setList_option_data(ArrayList<ModelMcqOptionData> list_option_data) {
        this.list_option_data = list_option_data;
    }

    /**
     * Returns one instance per entry of content.data, in array order. An error at any point stops
     * parsing and returns only the questions added before it, so an unreachable server, bad JSON
     * or a bad setID all give an empty list.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> getAdaptiveTestData(String url, Context mContext){
        ArrayList<Model_For_Adaptive_Question_Data> list_data=new ArrayList<>();
        ArrayList<ModelMcqOptionData> list_option_data=new ArrayList<>();
        try {
            // The URL is trimmed so whitespace around it never reaches the connector.
            String response=new HttpConnector(url.trim()).fetchData(mContext,"Adaptive test module","Adaptive test page");
            Custom_Toast.PrintlnLog("response"+response,mContext);
            // A response that is not a JSON object throws here, and the catch returns the
            // still-empty list.
            JSONObject first_root=new JSONObject(response);
            String statusAdaptive = first_root.optString("status");
            // Show the session-expired dialog once when the server reports the session is out
            if (statusAdaptive != null && statusAdaptive.equals("0")) {
                if (first_root.has("session_out")) {
                    String sessionStatus = first_root.optString("session_out");
                    if (sessionStatus.equals("0")) {
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                SessionFragment sessionFragment = new SessionFragment();
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                sessionFragment.setCancelable(false);
                                // The cast needs mContext to be an AppCompatActivity; any other
                                // Context throws ClassCastException, and the method returns an
                                // empty list.
                                sessionFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), sessionFragment.getTag());
                            }

                        }
                    }
                }
            }

            // Parsing goes on even after a session-out reply; such a reply usually has no content
            // object, so no questions are added.
            String title=first_root.optString("title");
            String testType=first_root.optString("testType");
            String Services=first_root.optString("Services");
            String timeDuration=first_root.optString("timeDuration");
            String instructions=first_root.optString("instructions");
            String setID=first_root.optString("setID");
            // Integer.parseInt throws on a missing, empty or non-numeric setID such as "" or
            // "12a", which ends the parse before any question is read. A value like "57" stores 57
            // in the shared constant.
            PPUConstants.setID=Integer.parseInt(setID);
            JSONObject obj_content=first_root.optJSONObject("content");
            if (obj_content!=null){
                JSONArray arr_data=obj_content.optJSONArray("data");
                if (arr_data!=null && arr_data.length()>0){
                    for (int i=0;i<arr_data.length();i++){
                        Model_For_Adaptive_Question_Data modelForAdaptiveQuestionData=new Model_For_Adaptive_Question_Data();
                        JSONObject obj_data=arr_data.optJSONObject(i);
                        // questiondata must be an object; if it is missing, optJSONObject gives
                        // null and the next call throws, so the method returns only the questions
                        // parsed before this one.
                        JSONObject obj_questiondata=obj_data.optJSONObject("questiondata");
                        modelForAdaptiveQuestionData.setQuestionid(obj_questiondata.optString("questionid"));
                        modelForAdaptiveQuestionData.setQuestionmarks(obj_questiondata.optString("questionmarks"));
                        modelForAdaptiveQuestionData.setExplanatation(obj_questiondata.optString("explanatation"));
                        modelForAdaptiveQuestionData.setService_name(obj_questiondata.optString("service_name"));
                        modelForAdaptiveQuestionData.setQuestion(obj_questiondata.optString("question"));
                        modelForAdaptiveQuestionData.setDifficulty_category(obj_questiondata.optString("difficulty_category"));
                        modelForAdaptiveQuestionData.setContainer_name(obj_questiondata.optString("container_name"));
                        modelForAdaptiveQuestionData.setAnswerType(obj_questiondata.optString("answerType"));

                        // Test-level values read once above are repeated on every question, so
                        // each instance carries its own test context.
                        modelForAdaptiveQuestionData.setTitle(title);
                        modelForAdaptiveQuestionData.setTestType(testType);
                        modelForAdaptiveQuestionData.setTimeDuration(timeDuration);
                        modelForAdaptiveQuestionData.setInstructions(instructions);
                        modelForAdaptiveQuestionData.setSetID(setID);
                        modelForAdaptiveQuestionData.setServices(Services);

                        // rightanswerdata is handled like questiondata: if it is missing, the
                        // parse stops at this question.
                        JSONObject rightanswerdata_root=obj_data.optJSONObject("rightanswerdata");
                        JSONArray rightanswer=rightanswerdata_root.optJSONArray("rightanswer");
                        // Only the first rightanswer entry is read. With two correct answers the
                        // second is ignored. An empty array gives null here, and the next line
                        // throws.
                        JSONObject obj_rightanswer=rightanswer.optJSONObject(0);
                        modelForAdaptiveQuestionData.setAnswerid(obj_rightanswer.optString("answerid"));
                        modelForAdaptiveQuestionData.setAnswer(obj_rightanswer.optString("answer"));
                        modelForAdaptiveQuestionData.setOrder(obj_rightanswer.optString("order"));

                        JSONObject optiondata_root=obj_data.optJSONObject("optiondata");
                        // optiondata must exist or the parse stops here; options itself may be
                        // missing or empty.
                        JSONArray options=optiondata_root.optJSONArray("options");

                        if (options!=null && options.length()>0){
                            // A new list is built for each question that has options, so one
                            // question's options are never appended to another's list.
                            list_option_data=new ArrayList<>();
                            for (int j=0;j<options.length();j++){
                                ModelMcqOptionData modelMcqOptionData=new ModelMcqOptionData();
                                JSONObject obj_option=options.optJSONObject(j);
                                modelMcqOptionData.setAnstype(obj_option.optString("anstype"));
                                modelMcqOptionData.setOptionid(obj_option.optString("optionid"));
                                modelMcqOptionData.setOptiontext(obj_option.optString("optiontext"));

                                list_option_data.add(modelMcqOptionData);
                            }
                        }
                        modelForAdaptiveQuestionData.setList_option_data(list_option_data);

                        list_data.add(modelForAdaptiveQuestionData);
                    }
                }

            }
        }catch (Exception e){
            // The exception is printed and swallowed, so callers cannot tell a failed request from
            // a test with no questions.
            e.printStackTrace();

        }
        return list_data;
    }

    /**
     * Posts jsonObject to the URL and returns a new object with two string values taken from
     * element 0 of the reply arrays next_question_id and current_question_difficulty. It returns
     * null on an empty reply, on a status "0" reply, when next_question_id is missing or empty, or
     * on any exception.
     */
    public JSONObject getNextQuestionId(Context mContext,String url,JSONObject jsonObject){
        try {
            String response=new HttpConnector(url.trim()).postData(jsonObject,mContext);
            // An empty or null reply skips parsing and falls through to the log line and a null
            // result.
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject_root=new JSONObject(response);
                // A status "0" reply is only checked for session expiry; no next question is
                // produced from it.
                if (jsonObject_root.has("status") && jsonObject_root.optString("status").equals("0")){
                    if (jsonObject_root.has("session_out")) {
                        String sessionStatus = jsonObject_root.optString("session_out");
                        if (sessionStatus.equals("0")) {
                            if (PPUConstants.SESSION_ENABLED) {
                                if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                    SessionFragment sessionFragment = new SessionFragment();
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    sessionFragment.setCancelable(false);
                                    sessionFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), sessionFragment.getTag());
                                }

                            }
                        }
                    }
                }else{
                    JSONArray next_question_id=jsonObject_root.optJSONArray("next_question_id");
                    // When next_question_id has an entry, current_question_difficulty must also
                    // have one. If it is missing, calling getString on null throws and the method
                    // returns null.
                    JSONArray current_question_difficulty=jsonObject_root.optJSONArray("current_question_difficulty");
                    if (next_question_id!=null && next_question_id.length()>0){
                        JSONObject obj_result=new JSONObject();
                        // For a reply
                        // {"next_question_id":[118,120],"current_question_difficulty":["hard"]}
                        // the result is
                        // {"next_question_id":"118","current_question_difficulty":"hard"};
                        // getString turns the number 118 into "118", and 120 is ignored.
                        obj_result.put("next_question_id",next_question_id.getString(0));
                        obj_result.put("current_question_difficulty",current_question_difficulty.getString(0));
                        return obj_result;
                    }
                }
           }

            // Reached only when no result was returned above, so the logged reply is one that
            // produced no next question.
            Custom_Toast.PrintlnLog("Adaptive Test IRT"+response,mContext);
        }catch (Exception e){
            e.printStackTrace();

        }
        return null;
    }
}
