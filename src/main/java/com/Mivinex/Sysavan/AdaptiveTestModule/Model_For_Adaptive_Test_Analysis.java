/*
 * Holds the analysis of one finished adaptive test and fetches it from the server. The analysis
 * covers chapter, score, question count, time taken, right/wrong/skipped percentages, and three
 * lists of per-question review entries. getAdaptive_Answer_Data downloads the analysis JSON from a
 * URL and checks it for an expired session. It shows a non-cancelable SessionFragment only while
 * the shared PPUConstants.SESSION_POP_UP_SHOWN flag is false. It then fills one new instance from
 * the content object and its three answer arrays. The result is a list holding either that single
 * instance or nothing, and exceptions are swallowed rather than thrown.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_For_Adaptive_Test_Analysis {
    /**
     * Summary fields start empty, so a key the server leaves out reads as "" rather than null.
     */
    String chapter_name="";
    String user_score="";
    String total_question="";
    String user_time_taken="";
    String right_percent="";
    String wrong_percent="";
    String skipped_percent="";
    /**
     * The three lists start empty, so their getters return an empty list, not null, until a setter
     * replaces them.
     */
    private ArrayList<Model_For_Adaptive_Que_Data> right_answer_data=new ArrayList<>();
    private ArrayList<Model_For_Adaptive_Que_Data> wrong_answer_data=new ArrayList<>();
    private ArrayList<Model_For_Adaptive_Que_Data> skipped_answer_data=new ArrayList<>();

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getUser_score() {
        return user_score;
    }

    public ArrayList<Model_For_Adaptive_Que_Data> getRight_answer_data() {
        return right_answer_data;
    }

    public void setRight_answer_data(ArrayList<Model_For_Adaptive_Que_Data> right_answer_data) {
        this.right_answer_data = right_answer_data;
    }

    public ArrayList<Model_For_Adaptive_Que_Data> getWrong_answer_data() {
        return wrong_answer_data;
    }

    public void setWrong_answer_data(ArrayList<Model_For_Adaptive_Que_Data> wrong_answer_data) {
        this.wrong_answer_data = wrong_answer_data;
    }

    public ArrayList<Model_For_Adaptive_Que_Data> getSkipped_answer_data() {
        return skipped_answer_data;
    }

    public void setSkipped_answer_data(ArrayList<Model_For_Adaptive_Que_Data> skipped_answer_data) {
        this.skipped_answer_data = skipped_answer_data;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getUser_time_taken() {
        return user_time_taken;
    }

    public void setUser_time_taken(String user_time_taken) {
        this.user_time_taken = user_time_taken;
    }

    public String getRight_percent() {
        return right_percent;
    }

    public void setRight_percent(String right_percent) {
        this.right_percent = right_percent;
    }

    public String getWrong_percent() {
        return wrong_percent;
    }

    public void setWrong_percent(String wrong_percent) {
        this.wrong_percent = wrong_percent;
    }

    public String getSkipped_percent() {
        return skipped_percent;
    }

    public void setSkipped_percent(String skipped_percent) {
        this.skipped_percent = skipped_percent;
    }

    /**
     * Returns a list of size 0 or 1. The instance is added only after the summary and all three
     * arrays have parsed, so any failure midway leaves the list empty and discards partial data.
     */
    public ArrayList<Model_For_Adaptive_Test_Analysis> getAdaptive_Answer_Data(String url, Context mContext){
        ArrayList<Model_For_Adaptive_Test_Analysis> list_analysis=new ArrayList<>();
        try {
            // The URL is trimmed before the request, and the two label strings go to the connector
            // with it.
            String response=new HttpConnector(url.trim()).fetchData(mContext,"Adaptive test module","Adaptive View Analysis Page");
            Custom_Toast.PrintlnLog("Adaptive View Analysis response"+response,mContext);
            // A response that is not a JSON object throws here, and the method returns an empty
            // list.
            JSONObject obj_first=new JSONObject(response);
            // Show the session-expired dialog once when the server reports the session is out
            if (obj_first.optString("status").equalsIgnoreCase("0")) {
                if (obj_first.has("session_out")) {
                    String sessionStatus = obj_first.optString("session_out");
                    if (sessionStatus.equals("0")) {
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                SessionFragment sessionFragment = new SessionFragment();
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                sessionFragment.setCancelable(false);
                                // The cast needs mContext to be an AppCompatActivity; any other
                                // Context throws, and the method returns an empty list.
                                sessionFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), sessionFragment.getTag());
                            }

                        }
                    }
                }

            }
            // Parsing continues whatever the session status. If the reply has no content object,
            // the next call throws on null and the result is empty.
            JSONObject obj_content=obj_first.optJSONObject("content");
            Model_For_Adaptive_Test_Analysis modelForAdaptiveTestAnalysis=new Model_For_Adaptive_Test_Analysis();
            modelForAdaptiveTestAnalysis.setChapter_name(obj_content.optString("chapter_name"));
            modelForAdaptiveTestAnalysis.setUser_score(obj_content.optString("user_score"));
            modelForAdaptiveTestAnalysis.setTotal_question(obj_content.optString("total_question"));
            modelForAdaptiveTestAnalysis.setUser_time_taken(obj_content.optString("user_time_taken"));

            // score_percent is optional; when it is absent, the three percentages stay "".
            JSONObject obj_score_percent=obj_content.optJSONObject("score_percent");
            if (obj_score_percent!=null){
                modelForAdaptiveTestAnalysis.setRight_percent(obj_score_percent.optString("right_percent"));
                modelForAdaptiveTestAnalysis.setWrong_percent(obj_score_percent.optString("wrong_percent"));
                modelForAdaptiveTestAnalysis.setSkipped_percent(obj_score_percent.optString("skipped_percent"));
            }

            // The right, wrong and skipped arrays are parsed the same way: each entry gives one
            // Model_For_Adaptive_Que_Data with the same nine string keys. A missing array gives an
            // empty list.
            JSONArray arr_right_answer_data=obj_content.optJSONArray("right_answer_data");
            ArrayList<Model_For_Adaptive_Que_Data> list_right_answer_data=new ArrayList<>();
            if (arr_right_answer_data!=null && arr_right_answer_data.length()>0){
                for (int i=0;i<arr_right_answer_data.length();i++){
                    Model_For_Adaptive_Que_Data modelForAdaptiveQueData=new Model_For_Adaptive_Que_Data();
                    // An entry that is not a JSON object gives null here; the next call throws,
                    // and the whole result is empty.
                    JSONObject obj_right_answer_data=arr_right_answer_data.optJSONObject(i);
                    modelForAdaptiveQueData.setChapter_name(obj_right_answer_data.optString("chapter_name"));
                    modelForAdaptiveQueData.setQuestion(obj_right_answer_data.optString("question"));
                    modelForAdaptiveQueData.setUser_answer(obj_right_answer_data.optString("user_answer"));
                    modelForAdaptiveQueData.setRight_answer(obj_right_answer_data.optString("right_answer"));
                    modelForAdaptiveQueData.setQuestion_marks(obj_right_answer_data.optString("question_marks"));
                    modelForAdaptiveQueData.setExplanation(obj_right_answer_data.optString("explanation"));
                    modelForAdaptiveQueData.setQuestion_order(obj_right_answer_data.optString("question_order"));
                    modelForAdaptiveQueData.setAnswer_order(obj_right_answer_data.optString("answer_order"));
                    modelForAdaptiveQueData.setDifficulty_category(obj_right_answer_data.optString("difficulty_category"));

                    list_right_answer_data.add(modelForAdaptiveQueData);
                }
            }
            // The list is always set, even when empty, replacing the instance's starting list.
            modelForAdaptiveTestAnalysis.setRight_answer_data(list_right_answer_data);

            JSONArray arr_wrong_answer_data=obj_content.optJSONArray("wrong_answer_data");
            ArrayList<Model_For_Adaptive_Que_Data> list_wrong_answer_data=new ArrayList<>();
            if (arr_wrong_answer_data!=null && arr_wrong_answer_data.length()>0){
                for (int i=0;i<arr_wrong_answer_data.length();i++){
                    Model_For_Adaptive_Que_Data modelForAdaptiveQueData=new Model_For_Adaptive_Que_Data();
                    // Same null rule as the right-answer entries: a non-object entry empties the
                    // whole result.
                    JSONObject obj_wrong_answer_data=arr_wrong_answer_data.optJSONObject(i);
                    modelForAdaptiveQueData.setChapter_name(obj_wrong_answer_data.optString("chapter_name"));
                    modelForAdaptiveQueData.setQuestion(obj_wrong_answer_data.optString("question"));
                    modelForAdaptiveQueData.setUser_answer(obj_wrong_answer_data.optString("user_answer"));
                    modelForAdaptiveQueData.setRight_answer(obj_wrong_answer_data.optString("right_answer"));
                    modelForAdaptiveQueData.setQuestion_marks(obj_wrong_answer_data.optString("question_marks"));
                    modelForAdaptiveQueData.setExplanation(obj_wrong_answer_data.optString("explanation"));
                    modelForAdaptiveQueData.setQuestion_order(obj_wrong_answer_data.optString("question_order"));
                    modelForAdaptiveQueData.setAnswer_order(obj_wrong_answer_data.optString("answer_order"));
                    modelForAdaptiveQueData.setDifficulty_category(obj_wrong_answer_data.optString("difficulty_category"));
                    list_wrong_answer_data.add(modelForAdaptiveQueData);
                }
            }
            // Always set, empty when the array was missing or had no entries.
            modelForAdaptiveTestAnalysis.setWrong_answer_data(list_wrong_answer_data);


            JSONArray arr_skipped_answer_data=obj_content.optJSONArray("skipped_answer_data");
            ArrayList<Model_For_Adaptive_Que_Data> list_skipped_answer_data=new ArrayList<>();
            if (arr_skipped_answer_data!=null && arr_skipped_answer_data.length()>0){
                for (int i=0;i<arr_skipped_answer_data.length();i++){
                    Model_For_Adaptive_Que_Data modelForAdaptiveQueData=new Model_For_Adaptive_Que_Data();
                    // A non-object entry here also ends the parse with an empty result.
                    JSONObject obj_skipped_answer_data=arr_skipped_answer_data.optJSONObject(i);
                    modelForAdaptiveQueData.setChapter_name(obj_skipped_answer_data.optString("chapter_name"));
                    modelForAdaptiveQueData.setQuestion(obj_skipped_answer_data.optString("question"));
                    modelForAdaptiveQueData.setUser_answer(obj_skipped_answer_data.optString("user_answer"));
                    modelForAdaptiveQueData.setRight_answer(obj_skipped_answer_data.optString("right_answer"));
                    modelForAdaptiveQueData.setQuestion_marks(obj_skipped_answer_data.optString("question_marks"));
                    modelForAdaptiveQueData.setExplanation(obj_skipped_answer_data.optString("explanation"));
                    modelForAdaptiveQueData.setQuestion_order(obj_skipped_answer_data.optString("question_order"));
                    modelForAdaptiveQueData.setAnswer_order(obj_skipped_answer_data.optString("answer_order"));
                    modelForAdaptiveQueData.setDifficulty_category(obj_skipped_answer_data.optString("difficulty_category"));
                    list_skipped_answer_data.add(modelForAdaptiveQueData);
                }
            }
            // After this, all three lists are filled, so the instance is complete before it is
            // added.
            modelForAdaptiveTestAnalysis.setSkipped_answer_data(list_skipped_answer_data);

            list_analysis.add(modelForAdaptiveTestAnalysis);
        }catch (Exception e){
            // The exception is printed and swallowed; callers see only an empty list.
            e.printStackTrace();

        }

        return list_analysis;
    }
}
