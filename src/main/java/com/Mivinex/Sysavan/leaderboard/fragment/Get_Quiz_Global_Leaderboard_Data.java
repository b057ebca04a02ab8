/*
 * Fetches the quiz challenge leaderboard for the signed-in user off the UI thread, then opens
 * View_All_list_Global_Activity with the parsed result. The request parameters are read from
 * shared preferences once, in the constructor; doInBackground signs and sends them only when the
 * device is online and keeps the raw reply in a field. onPostExecute then runs on the UI thread:
 * it substitutes the cached reply when offline, caches any successful reply, closes the progress
 * dialog, and either launches the activity, shows the session popup, or shows a "data not
 * available" toast. getLeaderboard_Data turns the summary JSON into a Model_Quiz_Global_Summary
 * that holds today, this-week and last-week rank lists.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.leaderboard.activity.View_All_list_Global_Activity;
import com.Mivinex.Sysavan.leaderboard.interfaces.Fragment_replace_Interface;
import com.Mivinex.Sysavan.leaderboard.models.Model_Global_State_Wise;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Rank_List;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single-use AsyncTask: the callback order onPreExecute, doInBackground, onPostExecute is what
 * carries state through the fields below.
 */
public class Get_Quiz_Global_Leaderboard_Data extends AsyncTask<String, Void, String> {

    Context context;
    /**
     * The raw response body, shared between the background and UI steps. It is written by
     * doInBackground or by the offline fallback, and stays "" when no request was made.
     */
    String resultt = "";
    ProgressDialog progress;
    MyDataBaseManager_PPU dp_helper;
    SharedPreferences pref;
    /**
     * Passed through unchanged as the "from_where" extra of the launched activity.
     */
    String from_where = "";
    /**
     * Request parameters. They are fixed when the task is constructed, so preference changes made
     * later do not reach this request.
     */
    String uId = "", boardId = "", classId = "", service_id = "", action = "";
    /**
     * A separate preferences file, "permissionStatus", whose "leaderBoardOfflineDataRank" key
     * holds the last successful response body.
     */
    private SharedPreferences leaderBoardOfflineDataRank;
    Fragment_replace_Interface fragment_replace_interface;

    /**
     * Created in onPreExecute and hidden in onPostExecute. If onPostExecute runs without it, the
     * null dereference is caught and the toast is shown.
     */
    private Dialog dialog;

    /**
     * Needs a context that can start an activity and, for the session popup, an AppCompatActivity,
     * since onPostExecute uses it for both.
     */
    public Get_Quiz_Global_Leaderboard_Data(Context context, String from_where) {
        this.context = context;
        this.from_where = from_where;
        dp_helper = new MyDataBaseManager_PPU(context);
        pref = SharedPrefrences.getPreferences(context);
        leaderBoardOfflineDataRank = context.getSharedPreferences ("permissionStatus",Context.MODE_PRIVATE);

        // Action and service id are constants. Both go into the checksum input and into the query
        // string, so a change here must be made in both.
        action = "tp_quiz_challenge_leaderboard";
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        service_id = "2310";


    }

    @Override
    protected String doInBackground(String... params) {
        // When offline no request is made, resultt keeps its "" value, and onPostExecute falls
        // back to the cache.
        if (InternetConnectionReceiver.isConnected()) {
            // Checksum input: the query values joined by ':' in the order action, user, board,
            // class, service, then the api key and PPUConstants.SALT_NAME. For user "5", board
            // "3", class "9" it begins "tp_quiz_challenge_leaderboard:5:3:9:2310:". Reordering or
            // changing any part changes the checksum sent.
            String typeUrl = action + ":" + uId + ":" + boardId + ":" + classId + ":" + service_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME;
            String checkSum = WebUtils.getMD5EncryptedString(typeUrl);
            // The values are placed into the query exactly as read from preferences, and the
            // checksum computed above is appended last.
            String url = (PPUConstants.Fetch_Prefixdomainname(context)) + "api/v1.0/leaderboard?action=" + action + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId + "&service_id=" + service_id + "&apikey=" + "YOUR_API_KEY" + "&checksum=" + checkSum;

            // trim removes any leading or trailing whitespace that the domain prefix may carry
            // before the URL is used.
            HttpConnector httpConnector = new HttpConnector(url.trim());

            // Whatever fetchData returns is kept as the body to parse; nothing here checks it
            // before onPostExecute.
            resultt = httpConnector.fetchData(context);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Kept in a field because onPostExecute needs the same Dialog instance to close it.
        dialog = Util.CustomIndoProgress(context);
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Connectivity is checked again on the UI thread. If the link dropped after the request
        // finished, a freshly fetched body is replaced by the cached one.
        if (!InternetConnectionReceiver.isConnected())
        {
            // Offline: fall back to the last cached response
            resultt=leaderBoardOfflineDataRank.getString("leaderBoardOfflineDataRank","");
        }

        try {
            // Cache the response in preferences for offline use
            JSONObject cacheBody = (resultt != null && resultt.length() > 0) ? new JSONObject(resultt) : null;
            // Only a body with status "1" and message "success", in any letter case, is cached. An
            // error reply therefore never overwrites the last good one. When offline this rewrites
            // the cached value with itself.
            if (cacheBody != null && cacheBody.optString("status").equalsIgnoreCase("1") && cacheBody.optString("message").equalsIgnoreCase("success")) {
                SharedPreferences.Editor editor = leaderBoardOfflineDataRank.edit();
                editor.putString("leaderBoardOfflineDataRank", resultt);
                // commit writes synchronously on the UI thread before parsing continues.
                editor.commit();
            }
        }catch (Exception ignore){}


        try {
            // The dialog is closed before branching, so every outcome below ends with it hidden.
            if (dialog.isShowing()) {
                Util.hideProgressDialog(dialog);

            }
            if (resultt != null && resultt.length() > 0) {

                JSONObject jsonObject = new JSONObject(resultt);
                String message = jsonObject.optString("message");
                String status = jsonObject.optString("status");
                Model_Quiz_Global_Summary data = new Model_Quiz_Global_Summary();
                // Both fields must match, ignoring case. For example status "1" with message
                // "Success" passes, while status "1" with message "failed" goes to the else branch
                // and then shows the toast.
                if (status.equalsIgnoreCase("1") && message.equalsIgnoreCase("success")) {
                    // Returns null when "user_leasderboard_summary" is absent, and that null is
                    // what the activity receives as "Global_Data".
                    data = getLeaderboard_Data(jsonObject.optJSONObject("user_leasderboard_summary"));
                    Intent intent = new Intent(context, View_All_list_Global_Activity.class);
                    intent.putExtra("from_where", from_where);
                    intent.putExtra("Global_Data", data);
                    // Started directly from the task's context, so callers are expected to pass an
                    // Activity context.
                    context.startActivity(intent);
                } else {
                    // Status "0" only ever leads to the session check. If the session condition
                    // does not hold, nothing is shown at all.
                    if(status.equalsIgnoreCase("0")){
                        // session_out must be present and exactly "0", case-sensitive, unlike the
                        // status and message checks.
                        if (jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0")) {
                            // The static flag limits the popup to one showing. Once it is true,
                            // later tasks skip it for as long as the flag stays set.
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment fragment = new SessionFragment();
                                // Not cancelable, so the user cannot dismiss the session popup
                                // with back or an outside tap.
                                fragment.setCancelable(false);
                                // The cast fails for any context that is not an AppCompatActivity;
                                // the outer catch then turns that into the toast.
                                fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), fragment.getTag());
                            }
                        }
                    }
                    else{
                        // Any status other than "1" or "0", or status "1" with a different
                        // message, ends here.
                        Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                // Reached when the fetch gave nothing and nothing was cached.
                Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Every parse or UI failure above, including a bad cast or a null dialog, ends in the
            // same toast after the stack trace is logged.
            e.printStackTrace();
            Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns null for null input; otherwise it always returns a summary. The three period
     * sections are parsed independently, so a failure in one does not stop the others.
     */
    public Model_Quiz_Global_Summary getLeaderboard_Data(JSONObject jsonObject) {
        Model_Quiz_Global_Summary model_quiz_rank_list = new Model_Quiz_Global_Summary();
        // These three locals are shared by all three sections, but each section assigns a fresh
        // ArrayList before filling it, so no list is shared between periods.
        ArrayList<Model_Quiz_Rank_List> global_rank_detail_list = null;
        ArrayList<Model_Quiz_Rank_List> state_rank_detail_list = null;
        ArrayList<Model_Quiz_Rank_List> city_rank_detail_list = null;
        if (jsonObject != null) {

            // optString returns "" for missing keys, so absent user fields become empty strings
            // rather than nulls.
            model_quiz_rank_list.setUser_idd(jsonObject.optString("user_id"));

            model_quiz_rank_list.setUser_rank(jsonObject.optString("user_rank"));
            model_quiz_rank_list.setUser_name(jsonObject.optString("user_name"));
            model_quiz_rank_list.setPoints_gained(jsonObject.optString("points_gained"));
            model_quiz_rank_list.setTotal_marks(jsonObject.optString("total_marks"));
            model_quiz_rank_list.setUser_profile_pic(jsonObject.optString("user_profile_pic"));

            // ****************************** Today data Initialization ************************************************************
            try {
                // If "rank_today" is missing, an empty Model_Global_State_Wise with no lists set
                // is still attached at the end of this block.
                JSONObject jsonObject_today = jsonObject.optJSONObject("rank_today");

                JSONArray global_rank_detail;
                Model_Global_State_Wise model_global_todayList = new Model_Global_State_Wise();
                if (jsonObject_today != null) {

                    // getJSONArray throws JSONException when the key is missing or not an array,
                    // so the null check never catches a gap. The throw skips the remaining arrays
                    // and setTodayRankList, leaving today's rank list unset on the summary.
                    global_rank_detail = jsonObject_today.getJSONArray("global_rank_detail");
                    if (global_rank_detail != null) {
                        global_rank_detail_list = new ArrayList<>();

                        // Each element must be a JSON object, or getJSONObject throws and abandons
                        // this section the same way.
                        for (int i = 0; i < global_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = global_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();
                            // The same eight string fields are copied for every entry in every
                            // list and period. Ranks and points stay as the strings the server
                            // sent.
                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));

                            global_rank_detail_list.add(rank_list);
                        }
                        // The list is attached only after all entries parse, so a half-built list
                        // is never attached.
                        model_global_todayList.setGlobal_rank_detail_list(global_rank_detail_list);
                    }
                    // State ranks are read only after the global array succeeds, so a missing
                    // global array also leaves the state and city lists unset.
                    JSONArray state_rank_detail = jsonObject_today.getJSONArray("state_rank_detail");
                    if (state_rank_detail != null) {
                        state_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < state_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = state_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();
                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            state_rank_detail_list.add(rank_list);
                        }
                        model_global_todayList.setState_rank_detail_list(state_rank_detail_list);
                    }
                    // City ranks are the last array in the section. If either earlier array fails,
                    // they are never reached.
                    JSONArray city_rank_detail = jsonObject_today.getJSONArray("city_rank_detail");
                    if (city_rank_detail != null) {
                        city_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < city_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = city_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            city_rank_detail_list.add(rank_list);
                        }
                        model_global_todayList.setCity_rank_detail_list(city_rank_detail_list);
                    }
                }
                // Runs only if every array present in rank_today parsed without error.
                model_quiz_rank_list.setTodayRankList(model_global_todayList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // ************************** This Week data Initialization
            //*****************************************************************
            try {
                // This-week parsing repeats the today logic on "rank_this_week", with its own
                // model and its own fresh lists.
                JSONObject jsonObject_this_week = jsonObject.optJSONObject("rank_this_week");
                JSONArray global_rank_detail;
                Model_Global_State_Wise model_global_this_weekList = new Model_Global_State_Wise();
                if (jsonObject_this_week != null) {
                    // A missing or non-array key throws, which skips the remaining arrays and
                    // setThisWeekRankList.
                    global_rank_detail = jsonObject_this_week.getJSONArray("global_rank_detail");
                    if (global_rank_detail != null) {
                        global_rank_detail_list = new ArrayList<>();

                        for (int i = 0; i < global_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = global_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));

                            global_rank_detail_list.add(rank_list);
                        }
                        // Attached only after every entry of the this-week global array has been
                        // read.
                        model_global_this_weekList.setGlobal_rank_detail_list(global_rank_detail_list);

                    }
                    JSONArray state_rank_detail = jsonObject_this_week.getJSONArray("state_rank_detail");
                    if (state_rank_detail != null) {
                        state_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < state_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = state_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            state_rank_detail_list.add(rank_list);
                        }
                        model_global_this_weekList.setState_rank_detail_list(state_rank_detail_list);
                    }
                    // Reached only when both the global and state arrays for this week parsed.
                    JSONArray city_rank_detail = jsonObject_this_week.getJSONArray("city_rank_detail");
                    if (city_rank_detail != null) {
                        city_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < city_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = city_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            city_rank_detail_list.add(rank_list);
                        }
                        model_global_this_weekList.setCity_rank_detail_list(city_rank_detail_list);
                    }
                }
                // Runs only if every array present in rank_this_week parsed; an absent period
                // object still attaches an empty model.
                model_quiz_rank_list.setThisWeekRankList(model_global_this_weekList);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //************************** Last Week Data Initialize

            try {
                // Last-week parsing follows the same steps on "rank_last_week".
                JSONObject jsonObject_last_week = jsonObject.optJSONObject("rank_last_week");
                JSONArray global_rank_detail;
                Model_Global_State_Wise model_global_last_weekList = new Model_Global_State_Wise();
                if (jsonObject_last_week != null) {

                    // The same throw-on-missing behaviour applies: a gap here leaves the last-week
                    // rank list unset.
                    global_rank_detail = jsonObject_last_week.getJSONArray("global_rank_detail");
                    if (global_rank_detail != null) {
                        global_rank_detail_list = new ArrayList<>();

                        for (int i = 0; i < global_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = global_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));

                            global_rank_detail_list.add(rank_list);
                        }
                        model_global_last_weekList.setGlobal_rank_detail_list(global_rank_detail_list);
                    }
                    JSONArray state_rank_detail = jsonObject_last_week.getJSONArray("state_rank_detail");
                    if (state_rank_detail != null) {
                        state_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < state_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = state_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            state_rank_detail_list.add(rank_list);
                        }
                        // Set only after every entry of the last-week state array has been read.
                        model_global_last_weekList.setState_rank_detail_list(state_rank_detail_list);
                    }
                    JSONArray city_rank_detail = jsonObject_last_week.getJSONArray("city_rank_detail");
                    if (city_rank_detail != null) {
                        city_rank_detail_list = new ArrayList<>();
                        for (int i = 0; i < city_rank_detail.length(); i++) {
                            JSONObject jsonObject_for = city_rank_detail.getJSONObject(i);
                            Model_Quiz_Rank_List rank_list = new Model_Quiz_Rank_List();

                            rank_list.setUser_id(jsonObject_for.optString("user_id"));
                            rank_list.setUser_name(jsonObject_for.optString("user_name"));
                            rank_list.setUser_rank(jsonObject_for.optString("user_rank"));
                            rank_list.setCity(jsonObject_for.optString("city"));
                            rank_list.setCountry_name(jsonObject_for.optString("country_name"));
                            rank_list.setTotal_marks(jsonObject_for.optString("total_marks"));
                            rank_list.setTotal_points(jsonObject_for.optString("total_points"));
                            rank_list.setUser_profile_pic(jsonObject_for.optString("user_profile_pic"));
                            city_rank_detail_list.add(rank_list);
                        }
                        model_global_last_weekList.setCity_rank_detail_list(city_rank_detail_list);
                    }


                }
                // Skipped if any last-week array throws, in which case the summary's last-week
                // list stays unset.
                model_quiz_rank_list.setLastWeekRankList(model_global_last_weekList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A null summary object yields null rather than an empty model, which onPostExecute
            // passes on unchanged to the activity.
            model_quiz_rank_list = null;
        }
        // Partial results are possible: the user fields plus whichever periods parsed completely.
        return model_quiz_rank_list;
    }

}
