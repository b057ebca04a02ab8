/*
 * Submits a finished MCQ or adaptive test to the server on a background thread, then refreshes two
 * locally cached progress reports. GenrateMcq_Result_value builds a JSON payload signed with an
 * MD5 checksum and posts it to one of two endpoints, chosen by fromWhichScreen. It passes the
 * reply to parseResponse, which may post a demo dialog or a session fragment to the UI thread. It
 * then fetches a recent-test report and a subject-wise report and replaces their database rows.
 * The raw submit reply is stored last in final_result, which GetSyncStatus returns, so callers see
 * an empty string until the thread reaches the end. The context is cast to Activity, and to
 * AppCompatActivity on the session path.
 */
package com.Mivinex.indonesia.mcqtest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Dialog_FreeCounselling;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.com.em.util.LogEm;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenerateMCQIndoResult {

    private String result = "";
    /**
     * Written by the worker thread and read by GetSyncStatus from another thread, so it is
     * volatile.
     */
    private volatile String final_result = "";
    private MyDataBaseManager_PPU dbhlpr;
    private SharedPreferences pref;
    private String subscriptionSubjects, worksheetServiceId, sma_title;
    /**
     * Filled inside the worker thread and used for the app_version field.
     */
    private PackageInfo pInfo;

    /**
     * Returns at once. All network, parsing and database work happens on the thread started at the
     * end.
     */
    public void GenrateMcq_Result_value(Context context, final String user_id, String title, final String timeTaken, String timeDuration, HashMap<String, String> list_questionId, HashMap<String, String> list_questionAnswers, String boardID, String classID, String serviceID, String fromWhichScreen) {
        // The database helper and preferences are created on the calling thread before the worker
        // starts. The worker and the UI callbacks in parseResponse both use them.
        dbhlpr = new MyDataBaseManager_PPU(context);
        pref = SharedPrefrences.getPreferences(context);

        Thread userResult = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                String api_key = "YOUR_API_KEY";
                // This local value shadows the timeDuration parameter, so both the checksum and
                // the payload carry "20".
                final String timeDuration = "20";
                String testType = "single";
                int question_level = 1;
                // The hash input is
                // user_id:set_id:MCQ:testType:timeDuration:timeTaken:level:api_key:SALT. For
                // example, user "42", set "7" and timeTaken "95" give
                // "42:7:MCQ:single:20:95:1:<key>:<salt>". The same values are put into the JSON
                // below, so changing one without the other alters the hash.
                String checksum = WebUtils.getMD5EncryptedString(user_id + ":" +
                        Singleton.getInstance().set_id + ":MCQ:" + testType + ":" + timeDuration + ":" + timeTaken + ":" + question_level + ":" + api_key + ":" + PPUConstants.SALT);

                JSONObject mcq_json = new JSONObject();

                try {
                    mcq_json.put("user_id", user_id);
                    mcq_json.put("is_new_app", "1");
                    mcq_json.put("title", title);

                    mcq_json.put("setID", Singleton.getInstance().set_id);
                    mcq_json.put("Services", "MCQ");
                    mcq_json.put("service_id", serviceID);
                    mcq_json.put("learning_mode", PPUConstants.LEARNING_MODE);
                    mcq_json.put("testType", testType);
                    mcq_json.put("timeDuration", timeDuration);
                    mcq_json.put("timeTaken", timeTaken);
                    mcq_json.put("level", question_level + "");
                    mcq_json.put("app_version", pInfo.versionName);
                    mcq_json.put("product_name", PPUConstants.app_tag_name);
                    mcq_json.put("os", "android");
                    mcq_json.put("os_version", Build.VERSION.RELEASE);
                    mcq_json.put("apikey", api_key);
                    mcq_json.put("checksum", checksum);
                    JSONArray array = new JSONArray();
                    // The array always has 10 slots. Slot i reads key "i+1" from the static
                    // per-question timer map of the screen that ran the test, and a missing key
                    // becomes "0". For example, the map {"1":"12","3":"8"} yields
                    // ["12","0","8","0",...].
                    if (fromWhichScreen.equals("mcq")) {
                        for (int i = 0; i < 10; i++) {
                            if (McqActivity.timer_taken_per_qstn.get((i + 1) + "") != null) {
                                array.put(i, McqActivity.timer_taken_per_qstn.get((i + 1) + ""));
                            }else {
                                array.put(i,"0");
                            }
                        }
                    }else {
                        for (int i = 0; i < 10; i++) {
                            if(Indo_Adaptive_Test.timer_taken_per_qstn.get((i + 1) + "") != null) {
                                array.put(i, Indo_Adaptive_Test.timer_taken_per_qstn.get((i + 1) + ""));
                            }else {
                                array.put(i,"0");
                            }
                        }
                    }

                    mcq_json.putOpt("timeTakenPerQuestion", array);
                    JSONArray que_answers_array = new JSONArray();

                    // Loops over size() and looks up keys "1" to "n", so question ids are expected
                    // under consecutive string keys from "1". A question with no answer gets
                    // answerIds [""], and every question carries mark "1".
                    for (int i = 0; i < list_questionId.size(); i++) {
                        JSONObject que_object = new JSONObject();
                        que_object.put("questionid", list_questionId.get(i + 1 + ""));
                        JSONArray answer_array = new JSONArray();
                        answer_array.put(0, list_questionAnswers.containsKey(i + 1 + "") ? list_questionAnswers.get(i + 1 + "") : "");
                        que_object.put("answerIds", answer_array);
                        que_object.put("questionmarks", 1 + "");
                        que_answers_array.put(que_object);
                    }

                    mcq_json.put("userData", que_answers_array);

                    System.out.println("mccccqqqqq mcq_json" + mcq_json.toString());

                    // "mcq" posts to mcqquestionlist. Any other value posts to adaptivetest, and a
                    // non-null reply there also broadcasts "OnUpdateHistory".
                    if (fromWhichScreen.equals("mcq")) {
                        result = WebUtils.getPostResponse(context, mcq_json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/mcqquestionlist", "Assessment Module", "Assessment Page");
                        System.out.println("mccccqqqqq urrrrrrrrrrrrllllllllllll" + PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/mcqquestionlist");

                    } else {
                        result = WebUtils.getPostResponse(context, mcq_json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/adaptivetest", "Assessment Module", "Assessment Page");
                        System.out.println("mccccqqqqq urlllllllllll" + PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/adaptivetest");
                        if(result!=null){
                            Intent intent  = new Intent("OnUpdateHistory");
                            context.sendBroadcast(intent);
                        }
                    }

                    System.out.println("mccccqqqqq result ============> " + result + " " + (PPUConstants.Fetch_Prefixdomainname(context)) + "api/v1.0/mcqquestionlist");
                    // Runs on the worker thread. parseResponse posts any UI work through
                    // runOnUiThread.
                    parseResponse(context, result, fromWhichScreen);
                        final String api_key_male = "YOUR_API_KEY";
                        // This checksum uses user_id:::api_key_male:SALT. url2 asks for the five
                        // most recent test reports, starting at 0.
                        checksum = WebUtils.getMD5EncryptedString(user_id + ":::" + api_key_male + ":" + PPUConstants.SALT);
                        final String url2 = (PPUConstants.Fetch_domainname(context)) + "subjectwiseprogressreport?user_id=" + user_id + "&is_new_app=1&report_type=recent_test_report&start=" + 0 + "&offset=" + 5 + "&media_type=video+html+pdf+webview&apikey=" + api_key_male + "&checksum=" + checksum;
                        Custom_Toast.PrintlnLog("url2 mccccqqqqq==========> " + url2, context);
                        System.out.println("mccccqqqqq===========>  " + url2);
                        HttpConnector connection2 = new HttpConnector(url2.trim());
                        String result2 = connection2.fetchData(context, "Profile module", "Profile Page");
                        try {
                            // Deleting before inserting keeps one cached copy per user. A failure
                            // is only logged, and the second report is still fetched.
                            dbhlpr.deleteRecentTakenTest(user_id);
                            dbhlpr.insertRecentTakenTest(result2, user_id);
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }

                        // The board-wise report is signed with the first api_key, plus the board
                        // and class ids.
                        checksum = WebUtils.getMD5EncryptedString(user_id + ":" +
                                boardID + ":" +
                                classID + ":" + api_key + ":" + PPUConstants.SALT);
                        final String url = (PPUConstants.Fetch_domainname(context)) + "subjectwiseprogressreport?user_id=" + user_id + "&class_id=" + classID + "&is_new_app=1&report_type=test&apikey=" + api_key + "&board_id=" + boardID + "&checksum=" + checksum;
                        System.out.println("mccccqqqqq=========>  " + url);
                        Custom_Toast.PrintlnLog("url mcqqqq1111=========> " + url, context);
                        HttpConnector connection = new HttpConnector(url.trim());
                        String result_overl = connection.fetchData(context, "Progress Module", "Study Progress");
                        // These calls sit outside the inner try. Only JSONException is caught
                        // below, so a runtime error here ends the thread with final_result still
                        // empty.
                        dbhlpr.deletePerformanceReport(user_id, classID);
                        dbhlpr.insertPerformanceReport(result_overl, user_id, classID);
                        System.out.println(result_overl);

                    // Set only after both reports are cached, so a non-empty value means the whole
                    // sequence ran. If the submit reply was null, final_result becomes null.
                    final_result = result;
                    System.out.println("adaptive submit test " + final_result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        userResult.start();
    }

    private void parseResponse(final Context context, String result, final String fromWhichScreen) {

        // A null or empty reply skips all dialogs, but the caller still goes on to fetch the
        // reports.
        if (result == null || result.isEmpty())
            return;
        try {
            JSONObject mJsonObject = new JSONObject(result);
            // Set as soon as the body parses as JSON, before the status is checked.
            PPUConstants.success = true;

            String status = mJsonObject.optString("status");
            if (status == null) {
                return;
            }
            mJsonObject.optString("message");
            final String request_demo_flag = mJsonObject.optString("enable_request_demo_flag");
            final String demo_message = mJsonObject.optString("demo_message");
            // optString returns "" for a missing key, so a reply without status matches neither
            // branch and does nothing.
            if (status.equals("1")) {

                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The demo dialog appears only when enable_request_demo_flag is "1". Both
                        // screens log the same event name.
                        if (request_demo_flag.equals("1")) {
                            if (fromWhichScreen.equals("mcq")) {
                                UtilCommon.logFireBaseEvents(context, pref, "test_based_home_demo", subscriptionSubjects, worksheetServiceId, sma_title);
                            } else {
                                UtilCommon.logFireBaseEvents(context, pref, "test_based_home_demo", subscriptionSubjects, worksheetServiceId, sma_title);
                            }
                            try {
                                new Dialog_FreeCounselling(context, demo_message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            } else if (status.equals("0")) {
                // Only status "0" together with session_out "0" reaches the session prompt.
                if (mJsonObject.has("session_out") && mJsonObject.optString("session_out").equals("0")) {

                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                        // The flag is set before posting, so later replies do not queue a second
                        // session fragment.
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        ((Activity) context).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                SessionFragment sessionFragment = new SessionFragment();
                                // Not cancelable, so the user cannot dismiss it with back or an
                                // outside tap.
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" until the worker finishes, and null if the submit reply was null.
     */
    public String GetSyncStatus() {
        String synch_status = "";
        synch_status = final_result;

        return synch_status;
    }

}
