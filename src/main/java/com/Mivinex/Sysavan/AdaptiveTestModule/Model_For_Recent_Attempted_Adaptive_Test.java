/*
 * Holds one previously attempted adaptive test set and fetches the list of such sets.
 * getAttempted_AdaptiveTestData downloads JSON from a URL and shows the session-expired dialog
 * when the reply asks for it and the shared PPUConstants flags allow it. It then turns each object
 * of the content array into one instance with eight string fields, and swallows any exception
 * instead of throwing.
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

public class Model_For_Recent_Attempted_Adaptive_Test {
    /**
     * All fields start empty, so a key missing from an entry reads as "".
     */
    String set_id="";
    String subject_id="";
    String quiz_set_chapter_id="";
    String set_date_added="";
    String total_question="";
    String answered_question="";
    String average_score="";
    String user_time_taken="";

    public String getUser_time_taken() {
        return user_time_taken;
    }

    public void setUser_time_taken(String user_time_taken) {
        this.user_time_taken = user_time_taken;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getAnswered_question() {
        return answered_question;
    }

    public void setAnswered_question(String answered_question) {
        this.answered_question = answered_question;
    }

    public String getAverage_score() {
        return average_score;
    }

    public void setAverage_score(String average_score) {
        this.average_score = average_score;
    }

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getQuiz_set_chapter_id() {
        return quiz_set_chapter_id;
    }

    public void setQuiz_set_chapter_id(String quiz_set_chapter_id) {
        this.quiz_set_chapter_id = quiz_set_chapter_id;
    }

    public String getSet_date_added() {
        return set_date_added;
    }

    public void setSet_date_added(String set_date_added) {
        this.set_date_added = set_date_added;
    }

    /**
     * Returns one instance per entry of the content array, in array order. On any error it returns
     * the entries parsed before the failure, which is an empty list if the request or JSON parse
     * fails.
     */
    public ArrayList<Model_For_Recent_Attempted_Adaptive_Test> getAttempted_AdaptiveTestData(String url, Context mContext){
        ArrayList<Model_For_Recent_Attempted_Adaptive_Test> list_adaptive_test=new ArrayList<>();
        try {
            String response=new HttpConnector(url.trim()).fetchData(mContext,"Adaptive test module","Attempted Adaptive test page");
            Custom_Toast.PrintlnLog("Attempted Adaptive response"+response,mContext);
            // A response that is not a JSON object throws here, and the result is empty.
            JSONObject obj_root=new JSONObject(response);
            String status = obj_root.optString("status");
            // Show the session-expired dialog once when the server reports the session is out
            if (status.equalsIgnoreCase("0")) {
                if (obj_root.has("session_out")) {
                    String sessionStatus = obj_root.optString("session_out");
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
            obj_root.optString("message");
            // Parsing continues after a session-out reply. If content is missing or is not an
            // array, no entries are added.
            JSONArray arr_content=obj_root.optJSONArray("content");
            if (arr_content!=null && arr_content.length()>0){
                for (int i=0;i<arr_content.length();i++){
                    Model_For_Recent_Attempted_Adaptive_Test modelForRecentAttemptedAdaptiveTest=new Model_For_Recent_Attempted_Adaptive_Test();
                    // An entry that is not a JSON object gives null, and the next call throws. The
                    // method then returns only the entries added before it; for example, if the
                    // third of five entries is bad, two are returned.
                    JSONObject obj_content=arr_content.optJSONObject(i);
                    modelForRecentAttemptedAdaptiveTest.setSet_id(obj_content.optString("set_id"));
                    modelForRecentAttemptedAdaptiveTest.setSubject_id(obj_content.optString("subject_id"));
                    modelForRecentAttemptedAdaptiveTest.setQuiz_set_chapter_id(obj_content.optString("quiz_set_chapter_id"));
                    modelForRecentAttemptedAdaptiveTest.setSet_date_added(obj_content.optString("set_date_added"));
                    modelForRecentAttemptedAdaptiveTest.setTotal_question(obj_content.optString("total_question"));
                    modelForRecentAttemptedAdaptiveTest.setAnswered_question(obj_content.optString("answered_question"));
                    modelForRecentAttemptedAdaptiveTest.setAverage_score(obj_content.optString("average_score"));
                    modelForRecentAttemptedAdaptiveTest.setUser_time_taken(obj_content.optString("user_time_taken"));

                    list_adaptive_test.add(modelForRecentAttemptedAdaptiveTest);
                }
            }
        }catch (Exception e){
            // The exception is printed and swallowed, so a failed request looks like an empty
            // history to the caller.
            e.printStackTrace();

        }
        return list_adaptive_test;
    }
}
