/*
 * Asks the server for one user's subscription status and spreads the answer over preference stores
 * and static fields of PPUConstants that other code reads. All the work runs from the constructor.
 * RequsetToServer builds a checksum-signed URL and fetches the response. For status "1" or "0" it
 * writes subscription, iBall, banner and NTSE values and rebuilds three per-class package-status
 * maps, and then FetchUserSubscriptionDetail is started. The two status branches repeat the same
 * parsing, and only status "0" can open the session-out dialog, which needs the Context to be an
 * AppCompatActivity.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.com.em.util.LogEm;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-use worker: building one instance performs the whole request and storage, and nothing is
 * returned to the caller beyond the side effects.
 */
public class Check_Subscription {
    /**
     * Used for the domain lookup, the fetch, every preference store and, in the status "0" branch,
     * as the activity that hosts the session dialog.
     */
    private Context cn;
    /**
     * User id sent as the user_id query parameter and also the first part of the checksum input.
     */
    private String u_id;
    /**
     * NTSE values start as "0" and empty strings, and they stay that way unless the response
     * enables NTSE. They are written to preferences either way, so a disabled or absent NTSE block
     * stores these defaults.
     */
    private String is_ntsee_enable =  "0";
    private String ntse_web_url = "";
    private String ntse_know_more ="";
    private String ntsee_banner_url_ = "";
    /**
     * The network work happens inside the constructor. Callers must therefore be on a thread where
     * a blocking fetch is acceptable, and the object is of no further use once built.
     */
    public Check_Subscription(Context cn, String u_id) {
        this.cn = cn;
        this.u_id = u_id;
        try {
            RequsetToServer();
            // Runs only if RequsetToServer returned without throwing; any exception from the first
            // call skips this one and goes straight to the log below.
            FetchUserSubscriptionDetail();
        } catch (Exception e) {
            // Catches everything, including runtime exceptions from parsing or from the activity
            // cast, so a failed check never propagates to the caller and only leaves a log line.
            LogEm.e("EM", "  Check_Subscription error " + e.getMessage());
        }
    }

    /**
     * Fetches and applies the subscription status. Nothing is written when the result is null or
     * empty or when the status is neither "1" nor "0". A body that is not valid JSON falls to the
     * catch, which writes fallback values.
     */
    private void RequsetToServer() {
        // Checksum input is the user id, the api key text and PPUConstants.SALT joined by colons;
        // for user id "42" it starts with "42:YOUR_API_KEY:" followed by the salt.
        String checksum = u_id + ":YOUR_API_KEY:" + PPUConstants.SALT;
        // The joined string is replaced by the value WebUtils.getMD5EncryptedString returns for
        // it, and that value is what goes into the URL.
        checksum = WebUtils.getMD5EncryptedString(checksum);

        // Base domain comes from PPUConstants.Fetch_domainname for this context; user id, api key
        // and checksum are appended as query parameters in that order.
        String Url = PPUConstants.Fetch_domainname(cn) + "usersubscriptionstatus?user_id=" + u_id
                + "&apikey=YOUR_API_KEY&checksum=" + checksum;

        LogEm.e("EM", "Check_Subscription subscription url :::  " + Url.trim());

        HttpConnector connector = new HttpConnector(Url.trim());
        // The two label strings are passed to HttpConnector.fetchData alongside the context; the
        // returned text is the only input to the parsing below.
        String result = connector.fetchData(cn, "Subscription Module","Check_Subscription");
        if (result != null && !result.isEmpty()) {

            try {
                // Throws JSONException for text that is not a JSON object, which sends control to
                // the fallback writes in the catch.
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("status");
                // Status "1" branch. Both branches store the same subscription fields into the
                // subscription-info store and commit them together at the end of the branch.
                if (status != null && status.equalsIgnoreCase("1")) {
                    String message = jsonObject.optString("message");
                    // Editor for the subscription-info store; its writes are held until
                    // editor.commit at the end of the branch, so a runtime failure partway through
                    // discards all of them.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences__SubscritionInfo(cn);
                    editor.putString(PPUConstants.SUBSCRIPTION_MESSAGE, message);
                    editor.putString(PPUConstants.SUBSCRIPTION_STATUS, status);
                    editor.putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, jsonObject.optString("validity_date_in_ms"));
                    editor.putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, jsonObject.optString("server_date_in_ms"));
                    editor.putString(PPUConstants.SUBSCRIPTION_PACKAGENAME, jsonObject.optString("package_name"));
                    editor.putString(PPUConstants.ISACTIVEPACKAGE, jsonObject.optString("isFreePackActive"));
                    editor.putString(PPUConstants.isSubscribePackActive, jsonObject.optString("isSubscribePackActive"));
                    // Mentorship status and free live days go into static fields, not preferences,
                    // so they last only for the running process.
                    PPUConstants.MENTOR_STATUS = jsonObject.optString("mentorship_status");
                    PPUConstants.AVAIL_FREE_DAYS= jsonObject.optString("avail_live_free_days");
                    editor.putString(PPUConstants.ISACTIVEPACKAGE_MESSAGE, jsonObject.optString("message"));

                    // board_class_subscription is copied to the static field whenever present.
                    // Class names are added only when it equals 1 and board_preparation_class
                    // exists.
                    if(jsonObject.has("board_class_subscription")) {
                        PPUConstants.board_class_subscription = jsonObject.optInt("board_class_subscription");

                        if(jsonObject.optInt("board_class_subscription") == 1 && jsonObject.has("board_preparation_class")){
                            String boardClassName = jsonObject.optString("board_preparation_class");
                            // A comma list such as "9,10" is split into "9" and "10" and each is
                            // added. A value without a comma is added whole. Entries are appended
                            // to whatever the shared list already holds.
                            if(boardClassName.contains(",")){
                                String[] boardClassArr = boardClassName.split(",");
                                if(boardClassArr != null && boardClassArr.length > 0) {
                                    PPUConstants.board_class_subscrip_list.addAll(Arrays.asList(boardClassArr));
                                }else{
                                    PPUConstants.board_class_subscrip_list.add(boardClassName);
                                }
                            }else{
                                PPUConstants.board_class_subscrip_list.add(boardClassName);
                            }
                        }
                    }

                    // twenty_four_subscription becomes 1 only when the one-time flag is true and
                    // the stored board and class ids both match the response's ids, ignoring case.
                    // Every other path sets it to 0.
                    if (jsonObject.has("one_time_subscription_status")) {
                        if (jsonObject.optBoolean("one_time_subscription_status")) {
                            //twenty_four_subscription = 1 then its free ltv access else not valid
                            SharedPreferences mPref = SharedPrefrences.getPreferences(cn);
                            // Board and class ids come from the general preference store and
                            // default to empty strings when unset.
                            String boardId = mPref.getString(PPUConstants.USER_BOARD_ID, "");
                            String classId = mPref.getString(PPUConstants.USER_CLASS_ID, "");
                            // Response keys are read exactly as spelled, including the space
                            // before "_board_id" and "_class_id". With stored board "3" and class
                            // "10" and a response of "3"/"10", the result is 1; a response class
                            // of "9" gives 0.
                            if (boardId.equalsIgnoreCase(jsonObject.optString("one_time_subscription _board_id")) && classId.equalsIgnoreCase(jsonObject.optString("one_time_subscription _class_id"))) {
                                PPUConstants.twenty_four_subscription = 1;
                            } else {
                                PPUConstants.twenty_four_subscription = 0;
                            }

                        } else {
                            PPUConstants.twenty_four_subscription = 0;
                        }
                    } else {
                        PPUConstants.twenty_four_subscription = 0;
                    }
                    LogEm.e("free trial access",":::::::::"+PPUConstants.twenty_four_subscription);


                    // Iball Data
                    JSONObject iball_data = jsonObject.optJSONObject("iball_data");

                    System.out.println("Check_Subscription.RequsetToServer "+jsonObject);

                    // Each iBall flag becomes "yes" only when the response value is "1"; any other
                    // value, including a missing key read as an empty string, gives "no".
                    String is7DaysIballActive = "";
                    if(iball_data.optString("is7DaysIballActive") != null && iball_data.optString("is7DaysIballActive").equalsIgnoreCase("1")){
                        is7DaysIballActive = "yes";
                    }else {
                        is7DaysIballActive = "no";
                    }


                    String is90DaysIballActive = "";
                    if(iball_data.optString("is90DaysIballActive") != null && iball_data.optString("is90DaysIballActive").equalsIgnoreCase("1")){
                        is90DaysIballActive = "yes";
                    }else {
                        is90DaysIballActive = "no";
                    }

                    // iball_user is stored as the server sent it, while the two day-based flags
                    // are stored as the yes/no strings computed above.
                    editor.putString(PPUConstants.ISIBALL_USER, iball_data.optString("iball_user"));
                    editor.putString(PPUConstants.IS90DAYSIBALL_USER, is90DaysIballActive);
                    editor.putString(PPUConstants.IS_7DAYSIBALL_USER, is7DaysIballActive);
                    editor.putString(PPUConstants.IBALL_90_DAYS_PACKAGE_CLASS_ID, iball_data.optString("class_id_90_days_pack"));


                    // The whole banner_data object is saved as JSON text so other code can read
                    // the full banner set later.
                    editor.putString(PPUConstants.BANNER_DATA, jsonObject.optJSONObject("banner_data").toString());

                    JSONObject ntsee = jsonObject.optJSONObject("banner_data").optJSONObject("ntsee");
                    // NTSE details are read only when is_ntse_enable is "1". Otherwise the
                    // instance fields keep their "0" and empty defaults, and those are what get
                    // stored.
                    if (ntsee.optString("is_ntse_enable").equalsIgnoreCase("1")) {
                        JSONObject ntsee_details = ntsee.optJSONObject("ntsee_details");
                        is_ntsee_enable = ntsee.optString("is_ntse_enable");
                        ntse_web_url = ntsee_details.optString("ntsee_web_url");
                        ntsee_banner_url_ = ntsee_details.optString("ntsee_banner_url_");
                        ntse_know_more = ntsee_details.optString("ntse_web_url_more");
                    }
                    // NTSE values go to the general store through a second editor that is
                    // committed here, before the subscription-info editor is committed.
                    SharedPreferences.Editor editor1= SharedPrefrences.setPreferences(cn);
                    editor1.putString(PPUConstants.PREFRENCE_IS_NTSEE_ENABLE, is_ntsee_enable);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_WEBURL_, ntse_web_url);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_WEBURL_KNOWMOREE_, ntse_know_more);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_BANNER_URL, ntsee_banner_url_);
                    editor1.commit();


                    // Each package-status map is replaced with a fresh one before filling, so
                    // classes missing from this response do not keep values from an earlier check.
                    PPUConstants.sah_package_status = new HashMap<>();
                    if(jsonObject.has("sah_package_status")){
                        JSONArray sah_package_status = jsonObject.optJSONArray("sah_package_status");
                        if(sah_package_status != null && sah_package_status.length() > 0){
                            for(int i=0; i<sah_package_status.length(); i++){
                                JSONObject jsonObject1 = sah_package_status.optJSONObject(i);
                                // Empty or non-object entries are skipped. Each kept entry maps
                                // class_id to package_status, with a missing status read as 0, and
                                // a repeated class_id keeps the last value:
                                // [{"class_id":"9","package_status":1}] gives {"9"=1}.
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.sah_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }
                    PPUConstants.foundation_package_status = new HashMap<>();
                    if (jsonObject.has("foundation_package_status")) {
                        JSONArray foundation_package_status = jsonObject.optJSONArray("foundation_package_status");
                        if (foundation_package_status != null && foundation_package_status.length() > 0) {
                            for (int i = 0; i < foundation_package_status.length(); i++) {
                                JSONObject jsonObject1 = foundation_package_status.optJSONObject(i);
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.foundation_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }

                    PPUConstants.bridge_package_status = new HashMap<>();
                    if (jsonObject.has("bridge_package_status")) {
                        JSONArray bridge_package_status = jsonObject.optJSONArray("bridge_package_status");
                        if (bridge_package_status != null && bridge_package_status.length() > 0) {
                            for (int i = 0; i < bridge_package_status.length(); i++) {
                                JSONObject jsonObject1 = bridge_package_status.optJSONObject(i);
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.bridge_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }
                    // When this key is absent, the static seen count keeps whatever value it
                    // already had.
                    if(jsonObject.has("sah_live_session_seen_count")){
                        PPUConstants.sah_live_session_seen_count = jsonObject.optInt("sah_live_session_seen_count");
                    }

                    // Commits every subscription-info write made in this branch in one synchronous
                    // write.
                    editor.commit();

                } else if (status != null && status.equalsIgnoreCase("0")) {
                    // Status "0" branch. It repeats the status "1" parsing step for step, and only
                    // this branch can also show the session-out dialog.
                    String message = jsonObject.optString("message");
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences__SubscritionInfo(cn);
                    editor.putString(PPUConstants.SUBSCRIPTION_MESSAGE, message);
                    editor.putString(PPUConstants.SUBSCRIPTION_STATUS, status);
                    editor.putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, jsonObject.optString("validity_date_in_ms"));
                    editor.putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, jsonObject.optString("server_date_in_ms"));
                    editor.putString(PPUConstants.SUBSCRIPTION_PACKAGENAME, jsonObject.optString("package_name"));
                    editor.putString(PPUConstants.ISACTIVEPACKAGE, jsonObject.optString("isFreePackActive"));
                    editor.putString(PPUConstants.isSubscribePackActive, jsonObject.optString("isSubscribePackActive"));
                    PPUConstants.MENTOR_STATUS = jsonObject.optString("mentorship_status");
                    PPUConstants.AVAIL_FREE_DAYS= jsonObject.optString("avail_live_free_days");
                    editor.putString(PPUConstants.ISACTIVEPACKAGE_MESSAGE, jsonObject.optString("message"));


                    if(jsonObject.has("board_class_subscription")) {
                        PPUConstants.board_class_subscription = jsonObject.optInt("board_class_subscription");

                        if(jsonObject.optInt("board_class_subscription") == 1 && jsonObject.has("board_preparation_class")){
                            String boardClassName = jsonObject.optString("board_preparation_class");
                            if(boardClassName.contains(",")){
                                String[] boardClassArr = boardClassName.split(",");
                                if(boardClassArr != null && boardClassArr.length > 0) {
                                    PPUConstants.board_class_subscrip_list.addAll(Arrays.asList(boardClassArr));
                                }else{
                                    PPUConstants.board_class_subscrip_list.add(boardClassName);
                                }
                            }else{
                                PPUConstants.board_class_subscrip_list.add(boardClassName);
                            }
                        }
                    }

                    if (jsonObject.has("one_time_subscription_status")) {
                        if (jsonObject.optBoolean("one_time_subscription_status")) {
                            //twenty_four_subscription = 1 then its free ltv access else not valid
                            SharedPreferences mPref = SharedPrefrences.getPreferences(cn);
                            String boardId = mPref.getString(PPUConstants.USER_BOARD_ID, "");
                            String classId = mPref.getString(PPUConstants.USER_CLASS_ID, "");
                            // Without braces, only the single assignment below is controlled by
                            // this condition; the else pairs with it.
                            if (boardId.equalsIgnoreCase(jsonObject.optString("one_time_subscription _board_id")) && classId.equalsIgnoreCase(jsonObject.optString("one_time_subscription _class_id")))

                                PPUConstants.twenty_four_subscription = 1;

                            else {
                                PPUConstants.twenty_four_subscription = 0;
                            }

                        } else {
                            PPUConstants.twenty_four_subscription = 0;
                        }
                    } else {
                        PPUConstants.twenty_four_subscription = 0;
                    }
                    LogEm.e("free trial access",":::::::::"+PPUConstants.twenty_four_subscription);
                    // Iball Data
                    JSONObject iball_data = jsonObject.optJSONObject("iball_data");


                    System.out.println("Check_Subscription.RequsetToServer "+jsonObject);
                    String is7DaysIballActive = "";
                    if(iball_data.optString("is7DaysIballActive") != null && iball_data.optString("is7DaysIballActive").equalsIgnoreCase("1")){
                        is7DaysIballActive = "yes";
                    }else {
                        is7DaysIballActive = "no";
                    }

                    String is90DaysIballActive = "";
                    if(iball_data.optString("is90DaysIballActive") != null && iball_data.optString("is90DaysIballActive").equalsIgnoreCase("1")){
                        is90DaysIballActive = "yes";
                    }else {
                        is90DaysIballActive = "no";
                    }
                    editor.putString(PPUConstants.ISIBALL_USER, iball_data.optString("iball_user"));
                    editor.putString(PPUConstants.IS90DAYSIBALL_USER, is90DaysIballActive);
                    editor.putString(PPUConstants.IS_7DAYSIBALL_USER, is7DaysIballActive);
                    editor.putString(PPUConstants.IBALL_90_DAYS_PACKAGE_CLASS_ID, iball_data.optString("class_id_90_days_pack"));


                    // Same banner and NTSE handling as the status "1" branch, including storing
                    // the defaults when NTSE is not enabled.
                    editor.putString(PPUConstants.BANNER_DATA, jsonObject.optJSONObject("banner_data").toString());

                    JSONObject ntsee = jsonObject.optJSONObject("banner_data").optJSONObject("ntsee");
                    if (ntsee.optString("is_ntse_enable").equalsIgnoreCase("1")) {
                        JSONObject ntsee_details = ntsee.optJSONObject("ntsee_details");
                        is_ntsee_enable = ntsee.optString("is_ntse_enable");
                        ntse_web_url = ntsee_details.optString("ntsee_web_url");
                        ntsee_banner_url_ = ntsee_details.optString("ntsee_banner_url_");
                        ntse_know_more = ntsee_details.optString("ntse_web_url_more");
                    }
                    SharedPreferences.Editor editor1= SharedPrefrences.setPreferences(cn);
                    editor1.putString(PPUConstants.PREFRENCE_IS_NTSEE_ENABLE, is_ntsee_enable);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_WEBURL_, ntse_web_url);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_WEBURL_KNOWMOREE_, ntse_know_more);
                    editor1.putString(PPUConstants.PREFRENCE_NTSEE_BANNER_URL, ntsee_banner_url_);
                    editor1.commit();

                    // Rebuilt from scratch here too, so after either status the maps reflect only
                    // the latest response.
                    PPUConstants.sah_package_status = new HashMap<String, Integer>();
                    if(jsonObject.has("sah_package_status")){
                        JSONArray sah_package_status = jsonObject.optJSONArray("sah_package_status");
                        if(sah_package_status != null && sah_package_status.length() > 0){
                            for(int i=0; i<sah_package_status.length(); i++){
                                JSONObject jsonObject1 = sah_package_status.optJSONObject(i);
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.sah_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }
                    PPUConstants.foundation_package_status = new HashMap<String, Integer>();
                    if (jsonObject.has("foundation_package_status")) {
                        JSONArray foundation_package_status = jsonObject.optJSONArray("foundation_package_status");
                        if (foundation_package_status != null && foundation_package_status.length() > 0) {
                            for (int i = 0; i < foundation_package_status.length(); i++) {
                                JSONObject jsonObject1 = foundation_package_status.optJSONObject(i);
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.foundation_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }

                    PPUConstants.bridge_package_status = new HashMap<String, Integer>();
                    if (jsonObject.has("bridge_package_status")) {
                        JSONArray bridge_package_status = jsonObject.optJSONArray("bridge_package_status");
                        if (bridge_package_status != null && bridge_package_status.length() > 0) {
                            for (int i = 0; i < bridge_package_status.length(); i++) {
                                JSONObject jsonObject1 = bridge_package_status.optJSONObject(i);
                                if(jsonObject1 != null && jsonObject1.length() > 0){
                                    PPUConstants.bridge_package_status.put(jsonObject1.optString("class_id"), jsonObject1.optInt("package_status"));
                                }
                            }
                        }
                    }
                    if(jsonObject.has("sah_live_session_seen_count")){
                        PPUConstants.sah_live_session_seen_count = jsonObject.optInt("sah_live_session_seen_count");
                    }

                    editor.commit();

                    // The dialog opens only when session_out is exactly "0", sessions are enabled
                    // and the dialog has not been shown yet in this process.
                    if(jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0")){
                        //Show session out pop up here
                        if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN ) {
                            // The flag is set before showing, so later checks in this process skip
                            // the dialog while the flag stays true.
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment newFragment = new SessionFragment();
                            // Non-cancelable, so the user cannot dismiss it with back or an
                            // outside touch; the dialog itself must close it.
                            newFragment.setCancelable(false);
                            // Requires the stored Context to be an AppCompatActivity. Any other
                            // context type throws here, and the constructor's catch then logs it.
                            newFragment.show(((AppCompatActivity)cn).getSupportFragmentManager(), newFragment.getTag());
                        }
                    }

                }


            } catch (JSONException e) {

                // Reached when the response text cannot be parsed as a JSON object. Whatever the
                // branches had queued on their editor is not committed.
                LogEm.e("EM", "Check_Subscription parsing error " + e.getMessage());

                // Fallback values overwrite the subscription-info store so readers see empty
                // dates, message and package name instead of values from an earlier check.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences__SubscritionInfo(cn);
                editor.putString(PPUConstants.SUBSCRIPTION_MESSAGE, "");
                // Status is set to whatever Constants.status holds, not to the server's status.
                editor.putString(PPUConstants.SUBSCRIPTION_STATUS, Constants.status);
                editor.putString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, "");
                editor.putString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, "");
                editor.putString(PPUConstants.SUBSCRIPTION_PACKAGENAME, "");

                // All three iBall flags are forced to "no"; banner, NTSE and the static package
                // maps are left as they were.
                editor.putString(PPUConstants.ISIBALL_USER, "no");
                editor.putString(PPUConstants.IS90DAYSIBALL_USER, "no");
                editor.putString(PPUConstants.IS_7DAYSIBALL_USER, "no");
                editor.commit();

            }
        }
    }

    /**
     * Creates a FetchUserSubscriptionDetail with the same context and user id. Building the object
     * is the whole call, and the instance is not kept.
     */
    private void FetchUserSubscriptionDetail() {
        try {
            new FetchUserSubscriptionDetail(cn, u_id);
        }
        catch (Exception e) {
            // Failures are only printed, so a problem in the follow-up fetch never affects the
            // subscription values already stored.
            e.printStackTrace();
        }
    }

}
