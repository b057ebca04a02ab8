/*
 * Fetches the quiz challenge leaderboard for the user whose id is stored in preferences, on a
 * background thread, and turns the JSON reply into a Model_Quiz_Global_Summary for the hosting
 * screen. The constructor reads the user, board and class ids from shared preferences.
 * doInBackground signs those values with a hashed checksum, calls the leaderboard endpoint and
 * keeps the raw reply in the resultt field. onPostExecute runs back on the main thread: it hides
 * the progress dialog shown by onPreExecute, checks the status fields, and then hands the parsed
 * summary to the hosting context, asks it to handle a session timeout, or shows a toast.
 * getLeaderboard_Data does the parsing into today, this-week and last-week holders, each split
 * into global, state and city rank lists.
 */
package com.Mivinex.Sysavan.leaderboard.models;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.leaderboard.interfaces.Replace_global_fragment_Interface;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Like any AsyncTask, an instance can be executed only once, so a new task must be created for
 * each request.
 */
public class Get_Quiz_Global_ViewAllList_Leaderboard_Data extends AsyncTask<String, Void, String> {
    MyDataBaseManager_PPU dp_helper;
    ProgressDialog progress;
    Context context;
    /**
     * doInBackground writes the raw server reply here and onPostExecute reads it. AsyncTask makes
     * fields set in doInBackground visible in onPostExecute. The field starts empty, so a task
     * that fetched nothing is treated as having no data.
     */
    String resultt = "";
    /**
     * Not read here except to be passed unchanged to replace_global_fragment, together with
     * list_type.
     */
    String from_where = "";
    /**
     * Filled from shared preferences in the constructor. A missing key becomes an empty string,
     * and that empty string still goes into both the checksum and the URL.
     */
    String uId = "", boardId = "", classId = "";
    String service_id = "";
    SharedPreferences pref;
    String action = "";
    /**
     * Sent as a query parameter, included in the checksum and handed back to the callback, so all
     * three must see the same value.
     */
    String list_type = "";
    /**
     * This is the same object as context, cast in the constructor.
     */
    Replace_global_fragment_Interface replaceGlobalFragmentInterface;
    /**
     * Assigned in onPreExecute and dismissed in onPostExecute.
     */
    private Dialog dialog;

    /**
     * Reads every request value up front on the calling thread, so preference changes made after
     * construction do not affect this request.
     */
    public Get_Quiz_Global_ViewAllList_Leaderboard_Data(Context context, String list_type, String from_where) {
        this.context = context;

        this.from_where = from_where;
        this.list_type = list_type;
        pref = SharedPrefrences.getPreferences(context);
        // Fixed action name. It appears both in the checksum input and in the query string.
        action = "tp_quiz_challenge_leaderboard_all";

        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        service_id = "2310";


        // The context must implement Replace_global_fragment_Interface. Otherwise this cast throws
        // ClassCastException and no task is created.
        this.replaceGlobalFragmentInterface = (Replace_global_fragment_Interface) context;


    }


    /**
     * Runs off the main thread. It builds the signed URL, performs the request through
     * HttpConnector and stores the body in resultt. It always returns null, so onPostExecute works
     * from resultt and not from its argument. The values passed to execute are not read;
     * everything comes from fields set in the constructor.
     */
    @Override
    protected String doInBackground(String... param) {

        // Joins action, list_type, user, board, class and service ids with ':' in this fixed
        // order, then appends the api key and PPUConstants.SALT_NAME. For example, list_type "x",
        // user "7", board "1" and class "3" give a string that starts
        // tp_quiz_challenge_leaderboard_all:x:7:1:3:2310:. Changing any value, or its place in
        // this string, changes the checksum.
        String check_su = action + ":" + list_type + ":" + uId + ":" + boardId + ":" + classId + ":" + service_id+":YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME;

        String checkSum_string = WebUtils.getMD5EncryptedString(check_su);

        Log.e("Quiz leader checkSum ", checkSum_string);

        // The base domain comes from PPUConstants.Fetch_Prefixdomainname for this context. The
        // path and the parameter names are fixed, and the values are appended exactly as they were
        // read from preferences.
        String main_url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/leaderboard?action=" + action + "&list_type=" + list_type + "&user_id=" + uId + "&board_id=" + boardId + "&class_id=" + classId +



                "&service_id=" + service_id + "&apikey=YOUR_API_KEY" + "&checksum=" + checkSum_string;

        // trim removes whitespace at either end of the assembled URL, for example whitespace
        // carried in the domain prefix.
        HttpConnector httpconnector = new HttpConnector(main_url.trim());
        // The reply is stored as returned. Null or empty is treated as "no data" in onPostExecute.
        resultt = httpconnector.fetchData(context);

        return null;
    }

    /**
     * Runs on the main thread before doInBackground starts. onPostExecute calls dialog.isShowing()
     * directly, so it relies on this method having set the field.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = Util.CustomIndoProgress(context);

    }

    /**
     * Decides from resultt, not from result. Status "1" with message "success" delivers a parsed
     * summary. Status "0" with session_out "0" triggers the session-out callback. Any other
     * status, an empty reply or any exception shows QUIZ_DATA_NOT_AVAILABLE.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {

            // The dialog is hidden before any branch runs, so it is dismissed on each outcome
            // below, including the toasts.
            if (dialog.isShowing()) {
                Util.hideProgressDialog(dialog);
            }

            // A null or empty reply skips parsing and goes straight to the toast in the matching
            // else.
            if (resultt != null && resultt.length() > 0) {

                // A body that is not a JSON object throws here, and the catch below shows the same
                // toast.
                JSONObject file = new JSONObject(resultt);

                String message = file.optString("message");
                String status = file.optString("status");
                Model_Quiz_Global_Summary model_quiz_global_summary = new Model_Quiz_Global_Summary();

                // Both comparisons ignore case. Status "1" with any other message falls through to
                // the final else and shows the toast.
                if (status.equalsIgnoreCase("1") && message.equalsIgnoreCase("success")) {
                    // The key must match this spelling exactly. If it is absent, optJSONObject
                    // gives null, getLeaderboard_Data returns null, and the callback receives a
                    // null summary.
                    JSONObject leaderboard_list = file.optJSONObject("user_leasderboard_summary");

                    model_quiz_global_summary = getLeaderboard_Data(leaderboard_list);

                    replaceGlobalFragmentInterface.replace_global_fragment(model_quiz_global_summary, from_where, list_type);
                } else if (status.equalsIgnoreCase("0")) {
                    // With status "0", session_out_fragment is called only when session_out is
                    // present and equals "0" exactly. Any other status-"0" reply does nothing and
                    // shows no toast.
                    if (file.has("session_out") && file.optString("session_out").equals("0")) {

                        replaceGlobalFragmentInterface.session_out_fragment();
                    }
                } else {
                    // Reached for any status other than "1" or "0", and for status "1" without the
                    // "success" message.
                    Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            // The try block also wraps both callbacks, so an exception thrown inside
            // replace_global_fragment or session_out_fragment ends here too and shows the same
            // toast.
            e.printStackTrace();
            Toast.makeText(context, Constants.QUIZ_DATA_NOT_AVAILABLE, Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Returns null when leaderboard_list is null. Otherwise it returns a summary whose three
     * period holders are always set. The method uses no task fields, so it can be called without
     * running the task. For each of rank_today, rank_this_week and rank_last_week it reads
     * global_rank_detail, state_rank_detail and city_rank_detail. Every rank entry copies the same
     * eight keys.
     */
    public Model_Quiz_Global_Summary getLeaderboard_Data(JSONObject leaderboard_list) {


        Model_Quiz_Global_Summary model_quiz_global_summary = new Model_Quiz_Global_Summary();
        Model_Global_State_Wise model_global_state_wise_today = new Model_Global_State_Wise();
        Model_Global_State_Wise model_global_state_wise_this_week = new Model_Global_State_Wise();

        Model_Global_State_Wise model_global_state_wise_last_week = new Model_Global_State_Wise();

        if (leaderboard_list != null) {

            // The reply's user_id key is stored in user_idd. These top-level fields use optString,
            // so missing keys become empty strings.
            model_quiz_global_summary.setUser_idd(leaderboard_list.optString("user_id"));
            model_quiz_global_summary.setUser_rank(leaderboard_list.optString("user_rank"));
            model_quiz_global_summary.setUser_name(leaderboard_list.optString("user_name"));
            model_quiz_global_summary.setPoints_gained(leaderboard_list.optString("points_gained"));
            model_quiz_global_summary.setTotal_marks(leaderboard_list.optString("total_marks"));
            model_quiz_global_summary.setUser_profile_pic(leaderboard_list.optString("user_profile_pic"));

            try {
                // A missing or non-object rank_today leaves today_obj null. The empty holder is
                // still set on the summary below, so callers get empty lists rather than null.
                JSONObject today_obj = leaderboard_list.optJSONObject("rank_today");
                model_global_state_wise_today = new Model_Global_State_Wise();
                if (today_obj != null) {
                    try {
                        // getJSONArray throws when the key is missing or is not an array. The
                        // catch then leaves the global list as the holder's default empty list,
                        // and the state and city arrays are still tried.
                        JSONArray global_leaderboard_array = today_obj.getJSONArray("global_rank_detail");

                        if (global_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> global_leaderboard_list_array = new ArrayList<>();

                            for (int i = 0; i < global_leaderboard_array.length(); i++) {
                                // getJSONObject throws if an element is not an object. The list is
                                // set only after the loop, so a bad element at index 2 also
                                // discards the entries already built at 0 and 1, and the global
                                // list stays empty.
                                JSONObject leaderboard_details = global_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                // Each of the eight fields falls back to an empty string when
                                // missing. Ranks, marks and points stay strings and are not parsed
                                // as numbers here.
                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));

                                global_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_today.setGlobal_rank_detail_list(global_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Same rules as the global array: a missing key or a bad element leaves
                        // the state list empty without affecting the other two lists.
                        JSONArray state_leaderboard_array = today_obj.getJSONArray("state_rank_detail");

                        if (state_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> state_leaderboard_list_array = new ArrayList<>();


                            for (int i = 0; i < state_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = state_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                state_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_today.setState_rank_detail_list(state_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same rules again for the city list. Each of the three arrays has its own
                        // try, so one failure does not affect the others.
                        JSONArray city_leaderboard_array = today_obj.getJSONArray("city_rank_detail");

                        if (city_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> city_leaderboard_list_array = new ArrayList<>();

                            for (int i = 0; i < city_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = city_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                city_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_today.setCity_rank_detail_list(city_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Set even when rank_today was absent, so getTodayRankList returns an empty holder
                // instead of null.
                model_quiz_global_summary.setTodayRankList(model_global_state_wise_today);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The this-week block repeats the today parsing exactly, with each of the three
                // arrays caught on its own.
                JSONObject this_week_obj = leaderboard_list.optJSONObject("rank_this_week");
                model_global_state_wise_this_week = new Model_Global_State_Wise();
                if (this_week_obj != null) {
                    try {
                        JSONArray global_leaderboard_array = this_week_obj.getJSONArray("global_rank_detail");

                        if (global_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> global_leaderboard_list_array = new ArrayList<>();

                            for (int i = 0; i < global_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = global_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                global_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_this_week.setGlobal_rank_detail_list(global_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        JSONArray state_leaderboard_array = this_week_obj.getJSONArray("state_rank_detail");

                        if (state_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> state_leaderboard_list_array = new ArrayList<>();


                            for (int i = 0; i < state_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = state_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                state_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_this_week.setState_rank_detail_list(state_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray city_leaderboard_array = this_week_obj.getJSONArray("city_rank_detail");

                        if (city_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> city_leaderboard_list_array = new ArrayList<>();

                            for (int i = 0; i < city_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = city_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                city_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_this_week.setCity_rank_detail_list(city_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // As for today, a missing rank_this_week still yields an empty holder here.
                model_quiz_global_summary.setThisWeekRankList(model_global_state_wise_this_week);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The last-week block follows the same steps. Its global list variables carry a
                // _last suffix, but the behaviour is identical.
                JSONObject last_week_obj = leaderboard_list.optJSONObject("rank_last_week");
                model_global_state_wise_last_week = new Model_Global_State_Wise();
                if (last_week_obj != null) {
                    try {
                        JSONArray global_leaderboard_array_last = last_week_obj.getJSONArray("global_rank_detail");

                        if (global_leaderboard_array_last != null) {
                            ArrayList<Model_Quiz_Rank_List> global_leaderboard_list_array_last = new ArrayList<>();

                            for (int i = 0; i < global_leaderboard_array_last.length(); i++) {
                                JSONObject leaderboard_details = global_leaderboard_array_last.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                global_leaderboard_list_array_last.add(model_quiz_rank_list);
                            }
                            model_global_state_wise_last_week.setGlobal_rank_detail_list(global_leaderboard_list_array_last);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        JSONArray state_leaderboard_array = last_week_obj.getJSONArray("state_rank_detail");

                        if (state_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> state_leaderboard_list_array = new ArrayList<>();


                            for (int i = 0; i < state_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = state_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                state_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_last_week.setState_rank_detail_list(state_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONArray city_leaderboard_array = last_week_obj.getJSONArray("city_rank_detail");

                        if (city_leaderboard_array != null) {
                            ArrayList<Model_Quiz_Rank_List> city_leaderboard_list_array = new ArrayList<>();

                            for (int i = 0; i < city_leaderboard_array.length(); i++) {
                                JSONObject leaderboard_details = city_leaderboard_array.getJSONObject(i);

                                Model_Quiz_Rank_List model_quiz_rank_list = new Model_Quiz_Rank_List();

                                model_quiz_rank_list.setUser_id(leaderboard_details.optString("user_id"));
                                model_quiz_rank_list.setUser_name(leaderboard_details.optString("user_name"));
                                model_quiz_rank_list.setUser_rank(leaderboard_details.optString("user_rank"));
                                model_quiz_rank_list.setCity(leaderboard_details.optString("city"));
                                model_quiz_rank_list.setCountry_name(leaderboard_details.optString("country_name"));
                                model_quiz_rank_list.setTotal_marks(leaderboard_details.optString("total_marks"));
                                model_quiz_rank_list.setTotal_points(leaderboard_details.optString("total_points"));
                                model_quiz_rank_list.setUser_profile_pic(leaderboard_details.optString("user_profile_pic"));
                                city_leaderboard_list_array.add(model_quiz_rank_list);

                            }
                            model_global_state_wise_last_week.setCity_rank_detail_list(city_leaderboard_list_array);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Set even when rank_last_week is absent or every array failed, in which case all
                // three lists are empty.
                model_quiz_global_summary.setLastWeekRankList(model_global_state_wise_last_week);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // onPostExecute passes this null straight to replace_global_fragment.
            model_quiz_global_summary = null;
        }
        return model_quiz_global_summary;
    }


}
