/*
 * Fetches a question set as JSON over HTTP and turns it into a list of models, one per element of
 * the response's data array. The instance method getSetGoData does not read the object's own
 * fields. Instead it builds new GetSetGoDataModel objects, each holding the shared title and set
 * id plus a GetSetGoData with the question, right answer and options. As a side effect it stores
 * the set id as an int in PPUConstants.setID. Exceptions inside the method are caught, so parsing
 * stops and whatever was built so far is returned.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetSetGoDataModel implements Serializable{
    private int status;
    private String message;
    private String user_id;
    private String chapter_id;
    private String service_id;
    private String set_id;
    private String title;
    private GetSetGoData data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setData(GetSetGoData data) {
        this.data = data;
    }

    public GetSetGoData getData() {
        return data;
    }

    /**
     * Returns an empty list when the status is 0, when data is missing or empty, or when parsing
     * fails before the first element. Otherwise it returns one model per element, in array order.
     */
    public ArrayList<GetSetGoDataModel> getSetGoData(String stringUrl, Context context){
        String jsonString;
        String title="",service_id="",chapter_id="",set_id="";
        ArrayList<GetSetGoDataModel> getSetGoDataModelList=new ArrayList<GetSetGoDataModel>();
        ArrayList<GetSetGoOptions> getSetGoOptionModelList=new ArrayList<GetSetGoOptions>();
        try {
            HttpConnector jParser = new HttpConnector(stringUrl.trim());
            jsonString = jParser.fetchData(context,"Adaptive test module","Adaptive test page");
            Custom_Toast.PrintlnLog("response" + jsonString, context);
            JSONObject mJsonReader = new JSONObject(jsonString);
            // optString gives "" rather than null for a missing key, so the null check always
            // passes. Only a status of 0, as a string or a number, stops here; a missing status
            // carries on.
            String responseStatus = mJsonReader.optString("status");
            if (responseStatus != null) {
                if (responseStatus.equals("0")) {
                    return getSetGoDataModelList;
                }
            }
            title = mJsonReader.optString("title");
            service_id = mJsonReader.optString("service_id");
            chapter_id = mJsonReader.optString("chapter_id");
            set_id = mJsonReader.optString("set_id");
            // A missing or non-numeric set_id (optString gives "") makes parseInt throw
            // NumberFormatException, which the catch below turns into an empty result. Example:
            // set_id "12" stores 12 in the shared PPUConstants.setID before any question is
            // parsed.
            PPUConstants.setID =  Integer.parseInt(set_id);

            // optJSONArray returns null when data is absent or not an array, which leaves the list
            // empty.
            JSONArray mArrayDateList = mJsonReader.optJSONArray("data");
            if (mArrayDateList != null) {
                if (mArrayDateList != null) {
                    if (mArrayDateList.length() > 0) {
                        for (int i = 0; i < mArrayDateList.length(); i++) {
                            GetSetGoQuestionData getSetGoQuestionData=new GetSetGoQuestionData();
                            // New objects are made for each element, so no two models share
                            // question, answer or option instances.
                            GetSetGoDataModel getSetGoDataModel=new GetSetGoDataModel();
                            GetSetGoData getSetGoData=new GetSetGoData();
                            GetSetGoRightAnswerData getSetGoRightAnswerData=new GetSetGoRightAnswerData();
                            GetSetGoRightAnswer getSetGoRightAnswer=new GetSetGoRightAnswer();
                            // If questiondata, rightanswerdata, rightanswer or optiondata is
                            // missing, the opt call yields null and the next call on it throws.
                            // The catch then ends the loop and keeps the models already added for
                            // earlier elements.
                            JSONObject jsonObjectResponse = mArrayDateList.optJSONObject(i);

                            //for question data
                            JSONObject jsonObjectQuestionData = jsonObjectResponse.optJSONObject("questiondata");

                            getSetGoQuestionData.setQuestionid(jsonObjectQuestionData.optString("questionid"));
                            getSetGoQuestionData.setQuestionmarks(jsonObjectQuestionData.optString("questionmarks"));
                            getSetGoQuestionData.setExplanatation(jsonObjectQuestionData.optString("explanatation"));
                            getSetGoQuestionData.setQuestion(jsonObjectQuestionData.optString("question"));
                            getSetGoQuestionData.setQues_difficulty(jsonObjectQuestionData.optString("ques_difficulty"));
                            getSetGoData.setQuestiondata(getSetGoQuestionData);

                            //for right answer data
                            JSONObject jsonObjectRightAnswerObjectData = jsonObjectResponse.optJSONObject("rightanswerdata");
                            JSONArray jsonArrayRightAnswerList = jsonObjectRightAnswerObjectData.optJSONArray("rightanswer");
                            // Only the first entry of the rightanswer array is kept; any further
                            // entries are ignored.
                            JSONObject jsonObjectRightAnswerData = jsonArrayRightAnswerList.optJSONObject(0);

                            getSetGoRightAnswer.setAnswerid(jsonObjectRightAnswerData.optString("answerid"));
                            getSetGoRightAnswer.setAnswer(jsonObjectRightAnswerData.optString("answer"));
                            getSetGoRightAnswer.setOrder(jsonObjectRightAnswerData.optString("order"));
                            getSetGoRightAnswerData.setRightanswer(getSetGoRightAnswer);
                            getSetGoData.setRightanswerdata(getSetGoRightAnswerData);

                            //for options data
                            JSONObject jsonObjectOptionsData = jsonObjectResponse.optJSONObject("optiondata");
                            JSONArray jsonArrayOptionsList = jsonObjectOptionsData.optJSONArray("options");
                            // A new list for each question keeps one element's options out of the
                            // next; when options is missing or empty, the question gets this empty
                            // list.
                            getSetGoOptionModelList = new ArrayList<GetSetGoOptions>();
                            if (jsonArrayOptionsList != null) {
                                if (jsonArrayOptionsList.length() > 0) {
                                    getSetGoOptionModelList = new ArrayList<GetSetGoOptions>();
                                    for (int j = 0; j < jsonArrayOptionsList.length(); j++) {
                                        GetSetGoOptions getSetGoOptions=new GetSetGoOptions();
                                        JSONObject jsonObjectoptions = jsonArrayOptionsList.optJSONObject(j);

                                        getSetGoOptions.setAnstype(jsonObjectoptions.optString("anstype"));
                                        getSetGoOptions.setOptionid(jsonObjectoptions.optString("optionid"));
                                        getSetGoOptions.setOptiontext(jsonObjectoptions.optString("optiontext"));
                                        getSetGoOptions.setOptionorder(jsonObjectoptions.optString("optionorder"));
                                        getSetGoOptionModelList.add(getSetGoOptions);
                                    }
                                }
                            }
                            getSetGoData.setOptiondata(getSetGoOptionModelList);
                            // Each model gets the top-level title and set_id, so every element
                            // carries the same two values.
                            getSetGoDataModel.setTitle(title);
                            getSetGoDataModel.setSet_id(set_id);
                            getSetGoDataModel.setData(getSetGoData);
                            getSetGoDataModelList.add(getSetGoDataModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed; the method still returns the list, holding whatever
            // was added before the failure.
            e.printStackTrace();
        }
        return getSetGoDataModelList;
    }
}
