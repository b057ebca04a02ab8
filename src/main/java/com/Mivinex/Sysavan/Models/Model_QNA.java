/*
 * Models one quiz question: its metadata, its option list and the first right answer. It also
 * holds three loaders that fetch JSON through HttpConnector and turn it into lists of new objects,
 * or of plain strings. The loaders never touch the fields of the instance they are called on, so
 * any instance can act as a loader. Only a response with status "1" is parsed. A status "0" reply
 * with session_out "0" can open the session dialog once, guarded by the static
 * PPUConstants.SESSION_POP_UP_SHOWN flag. Each loader catches its own exceptions, so callers get
 * an empty or partly filled list instead of a throw.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.util.LogEm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_QNA {
    public ArrayList<ModelMcqOptionData> getList_question_data() {
        return list_question_data;
    }

    public void setList_question_data(ArrayList<ModelMcqOptionData> list_question_data) {
        this.list_question_data = list_question_data;
    }

    /**
     * Holds the question's options; it starts as an empty list, so a question built without
     * options still returns a non-null list from the getter.
     */
    ArrayList<ModelMcqOptionData> list_question_data= new ArrayList<ModelMcqOptionData>();
    /**
     * Every string field starts as "" and the loaders fill it with optString, which also yields ""
     * for a missing key, so unset values read as "" rather than null.
     */
    private String questionid="";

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

    private String questiontype="";
    private String questionmarks="";
    private String questionallowtime="";
    private String explanatation="";
    private String service_name="";
    private String question="";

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

    private String answerid="";
    private String answer="";



    /**
     * Reads root.content.data[] and turns each non-empty element into a new Model_QNA. Each
     * element's questiondata supplies the text and metadata, its optiondata.options supplies the
     * choices, and the first entry of rightanswerdata.rightanswer supplies the answer. If parsing
     * stops part way, the questions built before the failure are still returned.
     */
    public ArrayList<Model_QNA> getQNA_ServiceData(String url, Context context) {
        ArrayList<Model_QNA> listData = new ArrayList<Model_QNA>();
        ArrayList<ModelMcqOptionData> list_data = new ArrayList<ModelMcqOptionData>();

        try {
            String res = new HttpConnector(url.trim()).fetchData(context,"LPT MODULE", "LPT");

            // If the response is not a JSON object, this throws, the catch below logs it, and the
            // empty list is returned.
            JSONObject jobj = new JSONObject(res);

            // optString turns a numeric status into text, so both 1 and "1" from the server reach
            // this branch.
            if(jobj.optString("status").equalsIgnoreCase("1")){
                JSONObject content = jobj.optJSONObject("content");

                if (content!=null && content.length()>0){
                    JSONArray data=content.optJSONArray("data");
                    if (data!=null && data.length()>0){
                        for (int j=0;j<data.length();j++){
                            JSONObject j_data=data.optJSONObject(j);
                            if (j_data!=null && j_data.length()>0){
                                Model_QNA model_qna=new Model_QNA();

                                // questiondata is looked up again for each field. If it is absent,
                                // optJSONObject gives null and the call throws. The catch then
                                // ends the whole loop, keeping only the questions added before
                                // this one.
                                model_qna.setQuestionid(j_data.optJSONObject("questiondata").optString("questionid"));
                                model_qna.setQuestiontype(j_data.optJSONObject("questiondata").optString("questiontype"));
                                model_qna.setQuestionmarks(j_data.optJSONObject("questiondata").optString("questionmarks"));
                                model_qna.setExplanatation(j_data.optJSONObject("questiondata").optString("explanatation"));
                                model_qna.setQuestionallowtime(j_data.optJSONObject("questiondata").optString("questionallowtime"));
                                model_qna.setService_name(j_data.optJSONObject("questiondata").optString("service_name"));
                                model_qna.setQuestion(j_data.optJSONObject("questiondata").optString("question"));
                                // optiondata and its options array are optional here; when either
                                // is missing or empty, list_data stays the empty list left by the
                                // previous pass.
                                JSONObject options_data=j_data.optJSONObject("optiondata");
                                if (options_data!=null && options_data.length()>0){
                                    JSONArray options=options_data.optJSONArray("options");
                                    if (options!=null && options.length()>0){
                                        // A fresh list per question keeps one question's options
                                        // out of another's.
                                        list_data=new ArrayList<ModelMcqOptionData>();
                                        for (int k=0;k<options.length();k++){
                                            ModelMcqOptionData option_data=new ModelMcqOptionData();
                                            JSONObject k_data=options.optJSONObject(k);

                                                // Null or empty option objects are skipped, so the
                                                // option list can be shorter than the array. For
                                                // example, [{"optionid":"7",...}, {}] yields one
                                                // option.
                                                if (k_data!=null && k_data.length()>0){
                                                    option_data.setAnstype(k_data.optString("anstype"));
                                                    option_data.setOptionid(k_data.optString("optionid"));
                                                    option_data.setOptiontext(k_data.optString("optiontext"));
                                                    list_data.add(option_data);
                                                }


                                        }
                                    }
                                }

                                model_qna.setList_question_data(list_data);
                                // The list just handed to model_qna must not be reused. Without
                                // this reset, a later question with no options would be given this
                                // same list object.
                                list_data=new ArrayList<ModelMcqOptionData>();

                                // getJSONArray throws when rightanswer is absent, and a missing
                                // rightanswerdata throws as well, so either case ends parsing
                                // through the catch. An empty array leaves answer and answerid as
                                // "".
                                JSONArray rightanswer=j_data.optJSONObject("rightanswerdata").getJSONArray("rightanswer");
                                if (rightanswer!=null && rightanswer.length()>0){
                                    // Only index 0 is read; any further right answers are ignored.
                                    model_qna.setAnswer(rightanswer.getJSONObject(0).optString("answer"));
                                    model_qna.setAnswerid(rightanswer.getJSONObject(0).optString("answerid"));
                                }
                                listData.add(model_qna);

                            }

                        }
                    }
                }
            }else if(jobj.optString("status").equalsIgnoreCase("0")) {
                // The dialog opens only when session_out is "0", sessions are enabled, and it has
                // not been shown yet. The flag is set before show, so even a failed show will not
                // be retried.
                if (jobj.has("session_out")) {
                    if ((jobj.optString("session_out").equals("0")) && (PPUConstants.SESSION_ENABLED) && (!PPUConstants.SESSION_POP_UP_SHOWN)) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        // context must be an AppCompatActivity. Any other Context throws
                        // ClassCastException here, and the catch below only logs it.
                        sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }

        } catch (Exception e) {
            // Only the exception message is logged, and the list built so far is still returned
            // below.
            LogEm.e("EM",e.getMessage());
        }

        return listData;
    }


    /**
     * Returns the entries of the top-level content_details array as strings, in array order. It
     * shares the status "1" / session check of getQNA_ServiceData but reads no nested content
     * object.
     */
    public ArrayList<String> getLO_ServiceData(String url, Context context) {
        ArrayList<String> listData = new ArrayList<String>();


        try {
            String res = new HttpConnector(url.trim()).fetchData(context,"LPT MODULE", "LPT");

            JSONObject jobj = new JSONObject(res);

            if(jobj.optString("status").equalsIgnoreCase("1")){


                String message = jobj.optString("message");
                String userId = jobj.optString("user_id");
                String subjectId = jobj.optString("chapter_id");
                String chapterId = jobj.optString("content_id");
                String serviceID = jobj.optString("content_id");
                JSONArray contentDetails = jobj.optJSONArray("content_details");
                if (contentDetails!=null && contentDetails.length()>0){
                    for (int j=0;j<contentDetails.length();j++){

                            // getString coerces non-string array values to text. If an element
                            // cannot be read, the loop stops and the strings added so far are
                            // returned.
                            listData.add(contentDetails.getString(j));



                    }
                }
            }else if(jobj.optString("status").equalsIgnoreCase("0")) {
                // Same one-time session dialog rule as in getQNA_ServiceData, including the
                // AppCompatActivity cast.
                if (jobj.has("session_out")) {
                    if ((jobj.optString("session_out").equals("0")) && (PPUConstants.SESSION_ENABLED) && (!PPUConstants.SESSION_POP_UP_SHOWN)) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }

        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }

        return listData;
    }

    /**
     * Like getQNA_ServiceData, but data sits directly under the root. Elements and option objects
     * are not null-checked, and optiondata is required. Question allow time and service name are
     * never read, so they stay "".
     */
    public ArrayList<Model_QNA> getBoardPaper(String url, Context context) {
        ArrayList<Model_QNA> listData = new ArrayList<Model_QNA>();
        ArrayList<ModelMcqOptionData> list_data = new ArrayList<ModelMcqOptionData>();

        try {
            String res = new HttpConnector(url.trim()).fetchData(context,"LPT MODULE", "LPT");

            JSONObject jobj = new JSONObject(res);

            if(jobj.optString("status").equalsIgnoreCase("1")){
                JSONArray data = jobj.optJSONArray("data");

                if (data!=null && data.length()>0){
                    for (int j=0;j<data.length();j++){
                        JSONObject j_data=data.optJSONObject(j);
                        // A null j_data, from a non-object array element, makes the next line
                        // throw, which ends the loop through the silent catch.
                        Model_QNA model_qna=new Model_QNA();
                        model_qna.setQuestionid(j_data.optJSONObject("questiondata").optString("questionid"));
                        model_qna.setQuestiontype(j_data.optJSONObject("questiondata").optString("questiontype"));
                        model_qna.setQuestionmarks(j_data.optJSONObject("questiondata").optString("questionmarks"));
                        model_qna.setExplanatation(j_data.optJSONObject("questiondata").optString("explanatation"));
                        model_qna.setQuestion(j_data.optJSONObject("questiondata").optString("question"));
                        // If optiondata is absent, optJSONObject returns null and this call
                        // throws; unlike getQNA_ServiceData, a question without optiondata stops
                        // parsing here.
                        JSONArray options=j_data.optJSONObject("optiondata").optJSONArray("options");
                        if (options!=null && options.length()>0){
                            list_data=new ArrayList<ModelMcqOptionData>();
                            for (int k=0;k<options.length();k++){
                                ModelMcqOptionData option_data=new ModelMcqOptionData();
                                JSONObject k_data=options.optJSONObject(k);

                                // A null option element throws here, so one bad option drops its
                                // whole question and all later questions.
                                option_data.setAnstype(k_data.optString("anstype"));
                                option_data.setOptionid(k_data.optString("optionid"));
                                option_data.setOptiontext(k_data.optString("optiontext"));
                                list_data.add(option_data);
                            }
                        }
                        model_qna.setList_question_data(list_data);
                        // Reset for the same reason as in getQNA_ServiceData: a later question
                        // without options must not share this list.
                        list_data=new ArrayList<ModelMcqOptionData>();

                        JSONArray rightanswer=j_data.optJSONObject("rightanswerdata").getJSONArray("rightanswer");
                        if (rightanswer!=null && rightanswer.length()>0){
                            model_qna.setAnswer(rightanswer.getJSONObject(0).optString("answer"));
                            model_qna.setAnswerid(rightanswer.getJSONObject(0).optString("answerid"));
                        }
                        listData.add(model_qna);
                    }
                }
            }else if(jobj.optString("status").equalsIgnoreCase("0")) {
                if (jobj.has("session_out")) {
                    if ((jobj.optString("session_out").equals("0")) && (PPUConstants.SESSION_ENABLED) && (!PPUConstants.SESSION_POP_UP_SHOWN)) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }

        } catch (Exception e) {

        }

        // The catch above neither logs nor rethrows, so a failure simply yields the questions
        // collected before it.
        return listData;
    }

}
