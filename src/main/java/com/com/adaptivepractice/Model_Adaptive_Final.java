/*
 * Holds the metadata of one adaptive practice payload (board, class, user, services, timing, ids
 * and per-difficulty counts) together with a list of questions. getAllQuestionsData fetches the
 * payload from a URL and parses it. For each element of content.data it builds one instance that
 * repeats the same content-level fields and wraps that element's single question, including its
 * options and right answers. Parse failures are printed, and whatever was built up to that point
 * is returned.
 */
package com.com.adaptivepractice;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_Adaptive_Final
{
    /**
     * Every field is a string that starts empty. Values that look numeric, such as ids and counts,
     * are kept as text exactly as the payload gives them.
     */
    private String boardId = "";
    private String boardName = "";
    private String className = "";
    private String user = "";
    private String Services = "";
    private String type = "";
    private String group = "";
    private String timeDuration = "";
    private String title = "";
    private String jeeDetailId = "";
    private String serviceId = "";
    private String containerId = "";
    private String paperId = "";
    private String easyQuestionCount = "";
    private String difficultQuestionCount = "";
    private String moderateQuestionCount = "";
    /**
     * In objects built by getAllQuestionsData this list holds exactly one question.
     */
    private ArrayList<Model_for_AdaptiveQuestions> question_list = new ArrayList<>();

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return Services;
    }

    public void setServices(String services) {
        Services = services;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJeeDetailId() {
        return jeeDetailId;
    }

    public void setJeeDetailId(String jeeDetailId) {
        this.jeeDetailId = jeeDetailId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getEasyQuestionCount() {
        return easyQuestionCount;
    }

    public void setEasyQuestionCount(String easyQuestionCount) {
        this.easyQuestionCount = easyQuestionCount;
    }

    public String getDifficultQuestionCount() {
        return difficultQuestionCount;
    }

    public void setDifficultQuestionCount(String difficultQuestionCount) {
        this.difficultQuestionCount = difficultQuestionCount;
    }

    public String getModerateQuestionCount() {
        return moderateQuestionCount;
    }

    public void setModerateQuestionCount(String moderateQuestionCount) {
        this.moderateQuestionCount = moderateQuestionCount;
    }

    public ArrayList<Model_for_AdaptiveQuestions> getQuestion_list() {
        return question_list;
    }

    /**
     * Stores the given list reference itself, so changes made through either reference are shared.
     */
    public void setQuestion_list(ArrayList<Model_for_AdaptiveQuestions> question_list) {
        this.question_list = question_list;
    }

    /**
     * Reads no fields of the receiver; results are built on new instances. The result has one
     * entry per element of content.data. It is empty when the response is null or empty, or when
     * status is not "1" or message is not "success" (both compared case-insensitively). If an
     * exception occurs, the entries added before it are returned.
     */
    public ArrayList<Model_Adaptive_Final> getAllQuestionsData(Context context,String url)
    {
        ArrayList<Model_Adaptive_Final> list_DATA = new ArrayList<>();
        ArrayList<Model_for_AdaptiveQuestions> list_1 = new ArrayList<>();
        ArrayList<ModelMcqOptionData> temp_list_option = new ArrayList<>();
        ArrayList<Model_RightAnswerData> temp_list_right_ans = new ArrayList<>();
        try
        {
            HttpConnector httpConnector = new HttpConnector(url);
            String response = httpConnector.fetchData(context,"Adaptive Practice","Adaptive Practice");
            // A null or empty response skips parsing and returns the empty list created above.
            if ((response !=null)&& response.length() >0)
            {
                JSONObject jsonObject = new JSONObject(response);
                list_DATA = new ArrayList<>();
                // optString gives an empty string for a missing key, so an absent status or
                // message fails this check instead of throwing.
                if (jsonObject.optString("status").equalsIgnoreCase("1") && jsonObject.optString("message").equalsIgnoreCase("success"))
                {
                    // If content is missing, optJSONObject returns null and the next call on it
                    // throws; the catch then returns the still-empty list.
                    JSONObject obj_contents = jsonObject.optJSONObject("content");
                    JSONArray array_data = obj_contents.optJSONArray("data");
                    // A missing or empty data array also ends with an empty result.
                    if ((array_data!=null)&&(array_data.length()>0))
                    {
                        for (int i=0;i<array_data.length();i++)
                        {
                            // A fresh list for each element, so each model owns its own question
                            // list.
                            list_1 = new ArrayList<>();
                            JSONObject object = array_data.getJSONObject(i);
                            // getJSONObject throws when questiondata is absent, unlike the opt
                            // calls. This stops the whole loop through the catch, and models
                            // already added stay in the result.
                            JSONObject object_question_data = object.getJSONObject("questiondata");
                            Model_Adaptive_Final model = new Model_Adaptive_Final();
                            // The same content-level values are copied into every model. For
                            // example, 3 data elements give 3 models with identical boardId, title
                            // and counts but different questions.
                            model.setBoardId(obj_contents.optString("boardId"));
                            model.setBoardName(obj_contents.optString("boardName"));
                            model.setClassName(obj_contents.optString("className"));
                            model.setUser(obj_contents.optString("user"));
                            model.setServices(obj_contents.optString("Services"));
                            model.setType(obj_contents.optString("type"));
                            model.setGroup(obj_contents.optString("group"));
                            model.setTimeDuration(obj_contents.optString("timeDuration"));
                            model.setTitle(obj_contents.optString("title"));
                            model.setJeeDetailId(obj_contents.optString("jeeDetailId"));
                            model.setServiceId(obj_contents.optString("serviceId"));
                            model.setContainerId(obj_contents.optString("containerId"));
                            model.setPaperId(obj_contents.optString("paperId"));
                            model.setEasyQuestionCount(obj_contents.optString("easyQuestionCount"));
                            model.setDifficultQuestionCount(obj_contents.optString("difficultQuestionCount"));
                            model.setModerateQuestionCount(obj_contents.optString("moderateQuestionCount"));
                            Model_for_AdaptiveQuestions sub_model = new Model_for_AdaptiveQuestions();
                            sub_model.setQuestionid(object_question_data.optString("questionid"));
                            sub_model.setQuestiontype(object_question_data.optString("questiontype"));
                            sub_model.setQuestionmarks(object_question_data.optString("questionmarks"));
                            // The key string must match the payload's key exactly, spelling
                            // included.
                            sub_model.setExplanatation(object_question_data.optString("explanatation"));
                            // The payload keys service_id, container_id and service_name go into
                            // the que_-prefixed fields. This keeps them apart from the
                            // content-level serviceId and containerId set above.
                            sub_model.setQue_service_id(object_question_data.optString("service_id"));
                            sub_model.setQue_container_id(object_question_data.optString("container_id"));
                            sub_model.setRepo_service_id(object_question_data.optString("repo_service_id"));
                            sub_model.setQue_service_name(object_question_data.optString("service_name"));
                            sub_model.setQuestion(object_question_data.optString("question"));
                            sub_model.setQues_difficulty(object_question_data.optString("ques_difficulty"));
                            sub_model.setDifficulty_category(object_question_data.optString("difficulty_category"));
                            sub_model.setChapter_name(object_question_data.optString("chapter_name"));
                            sub_model.setSubject_name(object_question_data.optString("subject_name"));
                            sub_model.setAttemptedon(object_question_data.optString("attemptedon"));
                            JSONObject object_question1 = object.getJSONObject("optiondata");
                            // getJSONArray throws when options is absent, with the same outcome as
                            // a missing questiondata.
                            JSONArray array_option = object_question1.getJSONArray("options");
                            // Reset for each question, so options do not carry over from one
                            // question to the next.
                            temp_list_option = new ArrayList<>();
                            if ((array_option !=null) &&(array_option.length()>0))
                            {
                                for (int a =0; a<array_option.length();a++)
                                {
                                    JSONObject object_option = array_option.getJSONObject(a);
                                    ModelMcqOptionData modelMcqOptionData = new ModelMcqOptionData();
                                    modelMcqOptionData.setOptionid(object_option.optString("optionid"));
                                    modelMcqOptionData.setOptiontext(object_option.optString("optiontext"));
                                    // The answer_order value is stored in anstype, so readers of
                                    // this model must look there for the option's order.
                                    modelMcqOptionData.setAnstype(object_option.optString("answer_order"));
                                    temp_list_option.add(modelMcqOptionData);
                                }

                            }
                            sub_model.setOption_list(temp_list_option);
                            JSONObject object_question2 = object.getJSONObject("rightanswerdata");
                            // getJSONArray throws here too if rightanswerdata has no options
                            // array.
                            JSONArray array_rightanswer = object_question2.getJSONArray("options");
                            if ((array_rightanswer !=null) &&(array_rightanswer.length()>0))
                            {
                                temp_list_right_ans = new ArrayList<>();
                                for (int b = 0;b<array_rightanswer.length();b++)
                                {
                                    JSONObject object_ans = array_rightanswer.getJSONObject(b);
                                    Model_RightAnswerData modelRigtAns = new Model_RightAnswerData();
                                    modelRigtAns.setAnswer_optionid(object_ans.optString("optionid"));
                                    modelRigtAns.setAnswer_optiontext(object_ans.optString("optiontext"));
                                    // This reads the same options key shape as the option list,
                                    // but here answer_order goes into its own field.
                                    modelRigtAns.setAnswer_order(object_ans.optString("answer_order"));
                                    temp_list_right_ans.add(modelRigtAns);
                                }
                            }

                            sub_model.setRight_ans_list(temp_list_right_ans);
                            list_1.add(sub_model);
                            // Wraps the single question for this element in the model's list.
                            model.setQuestion_list(list_1);
                            list_DATA.add(model);
                        }



                    }
                }

            }

        }catch (Exception e){
            // Exceptions are printed and not rethrown, so the method returns a non-null list.
            e.printStackTrace();
        }

        return list_DATA;
    }
}
