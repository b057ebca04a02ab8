/*
 * Holds one multiple-choice question, with its option list and its right answer, and fetches a
 * question set from a server as Model_QNA objects. getServiceData requests the URL through
 * HttpConnector. When "status" is "1", it reads each "data" entry's "questiondata" object, its
 * "optiondata" array and the first element of its "rightanswerdata" array. When "status" is "0"
 * and "session_out" is "0", it shows a single non-cancellable SessionFragment, guarded by the
 * static flags in PPUConstants. The method builds new objects and never fills the instance it is
 * called on.
 */
package com.Mivinex.Sysavan.SampleBoardPapers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_QNA;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields and accessors match the setters that getServiceData calls on Model_QNA, but parsing
 * fills Model_QNA objects, not this class.
 */
public class Model_Boardpapers {

    /**
     * Starts as an empty list, so the getter does not return null unless a caller sets null.
     */
    ArrayList<ModelMcqOptionData> list_question_data = new ArrayList<ModelMcqOptionData>();

    /**
     * All text fields start as "" rather than null.
     */
    private String questionid = "";
    private String questiontype = "";
    private String questionmarks = "";
    private String questionallowtime = "";
    private String explanatation = "";
    private String service_name = "";
    private String question = "";
    private String answerid = "";
    private String answer = "";

    public ArrayList<ModelMcqOptionData> getList_question_data() {
        return list_question_data;
    }

    public void setList_question_data(ArrayList<ModelMcqOptionData> list_question_data) {
        this.list_question_data = list_question_data;
    }


    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getQuestionallowtime() {
        return questionallowtime;
    }

    public void setQuestionallowtime(String questionallowtime) {
        this.questionallowtime = questionallowtime;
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

    /**
     * Returns one Model_QNA per entry in "data". Any exception stops parsing, and the questions
     * added before it are still returned; with none added (a failed request or an unreadable
     * answer) it returns null.
     */
    public ArrayList<Model_QNA> getServiceData(String mURL, Context context) {
        ArrayList<Model_QNA> modelQNAS = new ArrayList<Model_QNA>();
        // Holds the option list for the current question; it is replaced before each question, so
        // no two questions share a list.
        ArrayList<ModelMcqOptionData> modelMcqOptionData = new ArrayList<ModelMcqOptionData>();
        try {
            HttpConnector con = new HttpConnector(mURL.trim());
            String res = con.fetchData(context, "LPT MODULE", "LPT");

            JSONObject jo = new JSONObject(res);
            // A reply with no "status" gives "", and neither branch runs.
            String mStatus = jo.optString("status");

            if (mStatus.equalsIgnoreCase("1")) {

                JSONArray dataarray = jo.optJSONArray("data");
                // A missing or empty "data" array throws nothing, so the method returns an empty
                // list, not null.
                if (dataarray != null && dataarray.length() > 0) {
                    for (int i = 0; i < dataarray.length(); i++) {
                        JSONObject objdata = dataarray.optJSONObject(i);


                        Model_QNA item = new Model_QNA();

                        // optJSONObject returns null when "questiondata" is absent, and the
                        // chained optString then throws, which ends parsing. The object is looked
                        // up again on every line that follows.
                        item.setQuestionid(objdata.optJSONObject("questiondata").optString("questionid"));
                        item.setQuestiontype(objdata.optJSONObject("questiondata").optString("questiontype"));
                        item.setQuestionmarks(objdata.optJSONObject("questiondata").optString("questionmarks"));
                        item.setExplanatation(objdata.optJSONObject("questiondata").optString("explanatation"));
                        item.setQuestionallowtime(objdata.optJSONObject("questiondata").optString("questionallowtime"));
                        item.setService_name(objdata.optJSONObject("questiondata").optString("service_name"));
                        item.setQuestion(objdata.optJSONObject("questiondata").optString("question"));

                        JSONArray optiondataarray = objdata.optJSONArray("optiondata");

                        if (optiondataarray != null && optiondataarray.length() > 0) {
                            // A new list per question keeps each question's options apart.
                            modelMcqOptionData = new ArrayList<ModelMcqOptionData>();
                            for (int j = 0; j < optiondataarray.length(); j++) {
                                ModelMcqOptionData modeloptions = new ModelMcqOptionData();

                                JSONObject objoptiondata = optiondataarray.optJSONObject(j);

                                modeloptions.setAnstype(objoptiondata.optString("anstype"));
                                modeloptions.setOptionid(objoptiondata.optString("optionid"));
                                modeloptions.setOptiontext(objoptiondata.optString("optiontext"));

                                modelMcqOptionData.add(modeloptions);

                            }
                        }
                        // The item keeps a reference to this list, so the next line must start a
                        // fresh one. For example, if question 1 has three options and question 2
                        // has none, question 2 receives the empty list made here, not question 1's
                        // three.
                        item.setList_question_data(modelMcqOptionData);
                        modelMcqOptionData = new ArrayList<ModelMcqOptionData>();

                        JSONArray rightanswer_array = objdata.optJSONArray("rightanswerdata");

                        // Only the first right-answer entry is read, and any later entries are
                        // ignored. getJSONObject throws JSONException if that entry is not an
                        // object, which stops parsing at this question.
                        if (rightanswer_array != null && rightanswer_array.length() > 0) {
                            item.setAnswerid((rightanswer_array.getJSONObject(0).optString("rightanswer")));
                            item.setAnswer((rightanswer_array.getJSONObject(0).optString("answer")));
                        }
                        modelQNAS.add(item);
                    }
                }


            }
            else if (mStatus.equalsIgnoreCase("0")) {
                // Session expired: show the session dialog once
                if (jo.has("session_out")) {
                    // Status "0" alone does not open the dialog; "session_out" must also be
                    // present and equal to "0".
                    if (jo.optString("session_out").equals("0")) {
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment mSessionFragment = new SessionFragment();
                                mSessionFragment.setCancelable(false);
                                // If the context is not an AppCompatActivity, the cast throws. The
                                // catch then returns null, because nothing has been added to the
                                // list.
                                mSessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), mSessionFragment.getTag());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (modelQNAS.isEmpty()) {
                return null;
            }
        }
        // Also reached when "status" is neither "1" nor "0", which gives an empty list.
        return modelQNAS;
    }

}
