/*
 * Asks the dashboard endpoint how many batches the stored user has and then tells a
 * BatchSwitchDisplayListener, on the UI thread, whether to show a batch switch and whether it
 * starts turned on. The mode passed to the constructor chooses the request body, where Foundation
 * adds course_type 3, and which PPUConstants start date and display status are checked. A switch
 * is offered only when the server reports status 1, more than one batch, and a start date on or
 * before today, with today taken from the server time or else from the device clock. Status 0 with
 * session_out "0" instead shows a non-cancelable session dialog, guarded by the shared
 * SESSION_POP_UP_SHOWN flag. Most other outcomes report (false, false), but status 0 and an
 * unrecognized display status make no callback at all.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.util.LogEm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBatchCountTask extends AsyncTask<String, String, String> {
    private Context context;
    private BatchSwitchDisplayListener getResponse;
    private String user_id = "", board_id = "", class_id = "";
    /**
     * Defaults to the school-at-home mode, but the constructor always overwrites it; a value that
     * matches neither mode makes onPostExecute report nothing.
     */
    private int batchForCase = PPUConstants.SchoolAtHomeModuleMode;

    /**
     * The ids are read from shared preferences here, once, on the thread that builds the task.
     */
    public GetBatchCountTask(Context mcontext, int batchMode, BatchSwitchDisplayListener mGetResponse) {
        this.context = mcontext;
        this.getResponse = mGetResponse;
        this.batchForCase = batchMode;
        SharedPreferences sp = SharedPrefrences.getPreferences(mcontext);
        user_id = sp.getString(PPUConstants.USERID, "");
        board_id = sp.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sp.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String URL = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/getdashboarddata";
        // The checksum is built only from the action name, the key and PPUConstants.SALT, joined
        // with colons, and hashed by WebUtils.getMD5EncryptedString; no user id goes into it, so
        // it is the same for every user.
        String checksum = "get_batch_count" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
        String src = WebUtils.getMD5EncryptedString(checksum);
        JSONObject mdatajson = create_batch_object(src);
        String result = WebUtils.getPostResponce_dup(context, mdatajson, URL);
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The two mode branches below are the same except that this one reads the school_at_home
        // start date and display status and the other reads the foundation ones; a change to the
        // decision logic has to be made in both.
        if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
            if ((s != null) && (!s.isEmpty())) {
                try {
                    JSONObject mData = new JSONObject(s);
                    // optInt returns 0 when status is missing or not numeric, so such a response
                    // takes the status == 0 path, which does nothing unless session_out is "0".
                    int status = mData.optInt("status");
                    if (status == 1) {
                        // The key must match the response exactly, spelling included; optString
                        // gives "" when it is missing, which leads to (false, false).
                        String batch_count = mData.optString("total_bathc_count");
                        String current_time = mData.optString("current_server_time");
                        if (batch_count != null && !batch_count.isEmpty()) {
                            // Only a count of 2 or more can offer a switch; 0 or 1 reports (false,
                            // false). A count that is not numeric throws NumberFormatException,
                            // which the JSONException catch below does not handle.
                            if (Integer.parseInt(batch_count) > 1) {
                                if (current_time != null && !current_time.isEmpty()) {
                                    String batchStartDate = PPUConstants.school_at_home_batch_start_date;
                                    LogEm.e("EM12", "batch date " + batchStartDate);
                                    // The server time is parsed as a long and formatted by
                                    // Global_Date.getDate. The comparison below compares strings,
                                    // so it follows date order only when both strings share a
                                    // zero-padded, year-first layout.
                                    Long cTime = Long.parseLong(current_time);
                                    String mCurrentTime = Global_Date.getDate(cTime);
                                    LogEm.e("EM12", " if current date  " + mCurrentTime);
                                    // compareTo <= 0 means the start date sorts on or before
                                    // today: two yyyy-MM-dd strings that differ only in the day
                                    // digits, 05 against 07, compare negative, so the switch is
                                    // offered. A later start date reports (false, false).
                                    if (batchStartDate.compareTo(mCurrentTime) <= 0) {
                                        LogEm.e("EM12", "if currentDate is older ");
                                        // Display status "1" shows the switch turned on and "0"
                                        // shows it turned off; any other value, including an empty
                                        // string, calls nothing.
                                        if (PPUConstants.school_at_home_display_status.equalsIgnoreCase("1")) {
                                            getResponse.batchswitchitem(true, true);
                                        } else if (PPUConstants.school_at_home_display_status.equalsIgnoreCase("0")) {
                                            getResponse.batchswitchitem(true, false);
                                        }
                                    } else {
                                        LogEm.e("EM12", "if batch date older than currentDate ");
                                        getResponse.batchswitchitem(false, false);
                                    }
                                } else {
                                    // Without a server time, the device's local date is used,
                                    // formatted yyyy-MM-dd in the default time zone.
                                    String batchStartDate = PPUConstants.school_at_home_batch_start_date;
                                    LogEm.e("EM12", "batch date " + batchStartDate);
                                    Calendar cal = Calendar.getInstance();
                                    Date currentLocalTime = cal.getTime();
                                    DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                                    String mCurrentTime = date.format(currentLocalTime);
                                    LogEm.e("EM12", "current date  " + mCurrentTime);
                                    if (batchStartDate.compareTo(mCurrentTime) <= 0) {
                                        LogEm.e("EM12", "currentDate is older ");
                                        if (PPUConstants.school_at_home_display_status.equalsIgnoreCase("1")) {
                                            getResponse.batchswitchitem(true, true);
                                        } else if (PPUConstants.school_at_home_display_status.equalsIgnoreCase("0")) {
                                            getResponse.batchswitchitem(true, false);
                                        }
                                    } else {
                                        LogEm.e("EM12", "batch date older than currentDate ");
                                        getResponse.batchswitchitem(false, false);
                                    }
                                }
                            } else {
                                getResponse.batchswitchitem(false, false);
                            }
                        } else {
                            getResponse.batchswitchitem(false, false);
                        }
                    } else if (status == 0) {
                        // Only session_out "0" brings up the dialog; other status 0 responses
                        // leave the listener uncalled.
                        if (mData.has("session_out") && mData.optString("session_out").equals("0")) {
                            // The flag is set before the dialog is shown so that later tasks do
                            // not stack further dialogs. The cast needs the context to be an
                            // AppCompatActivity, or a ClassCastException is thrown here.
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                                        dialogFragment.getTag());

                            }
                        }
                    } else {
                        getResponse.batchswitchitem(false, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getResponse.batchswitchitem(false, false);
                }
            } else {
                getResponse.batchswitchitem(false, false);
            }
        } else if (batchForCase == PPUConstants.FoundationModuleMode)
        {
            if ((s != null) && (!s.isEmpty()))
            {
                try {
                    JSONObject mData = new JSONObject(s);
                    int status = mData.optInt("status");
                    if (status == 1) {
                        String batch_count = mData.optString("total_bathc_count");
                        String current_time = mData.optString("current_server_time");
                        if (batch_count != null && !batch_count.isEmpty()) {
                            if (Integer.parseInt(batch_count) > 1)
                            {
                                if (current_time != null && !current_time.isEmpty())
                                {
                                    String batchStartDate = PPUConstants.foundation_batch_start_date;
                                    LogEm.e("EM12", "batch date " + batchStartDate);
                                    Long cTime = Long.parseLong(current_time);
                                    String mCurrentTime = Global_Date.getDate(cTime);
                                    LogEm.e("EM12", " if current date  " + mCurrentTime);
                                    if (batchStartDate.compareTo(mCurrentTime) <= 0) {
                                        LogEm.e("EM12", "if currentDate is older ");
                                        if (PPUConstants.foundation_display_status.equalsIgnoreCase("1"))
                                        {
                                            getResponse.batchswitchitem(true, true);
                                        } else if (PPUConstants.foundation_display_status.equalsIgnoreCase("0"))
                                        {
                                            getResponse.batchswitchitem(true, false);
                                        }
                                    } else {
                                        LogEm.e("EM12", "if batch date older than currentDate ");
                                        getResponse.batchswitchitem(false, false);
                                    }
                                } else
                                {
                                    String batchStartDate = PPUConstants.foundation_batch_start_date;
                                    LogEm.e("EM12", "batch date " + batchStartDate);
                                    Calendar cal = Calendar.getInstance();
                                    Date currentLocalTime = cal.getTime();
                                    DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                                    String mCurrentTime = date.format(currentLocalTime);
                                    LogEm.e("EM12", "current date  " + mCurrentTime);
                                    if (batchStartDate.compareTo(mCurrentTime) <= 0) {
                                        LogEm.e("EM12", "currentDate is older ");
                                        if (PPUConstants.foundation_display_status.equalsIgnoreCase("1")) {
                                            getResponse.batchswitchitem(true, true);
                                        } else if (PPUConstants.foundation_display_status.equalsIgnoreCase("0")) {
                                            getResponse.batchswitchitem(true, false);
                                        }
                                    } else {
                                        LogEm.e("EM12", "batch date older than currentDate ");
                                        getResponse.batchswitchitem(false, false);
                                    }
                                }
                            } else {
                                getResponse.batchswitchitem(false, false);
                            }
                        } else {
                            getResponse.batchswitchitem(false, false);
                        }
                    } else if (status == 0) {
                        if (mData.has("session_out") && mData.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment dialogFragment = new SessionFragment();
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                                        dialogFragment.getTag());

                            }
                        }
                    } else {
                        getResponse.batchswitchitem(false, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getResponse.batchswitchitem(false, false);
                }
            } else {
                getResponse.batchswitchitem(false, false);
            }
        }
    }
    /**
     * Builds the request body; course_type "3" is added only in Foundation mode, so school-at-home
     * requests leave the field out. A JSONException is only printed and the partly built object is
     * returned.
     */
    private JSONObject create_batch_object(String src) {
        JSONObject mdetail = new JSONObject();
        try {
            mdetail.put("action", "get_batch_count");
            mdetail.put("user_id", user_id);
            mdetail.put("board_id", board_id);
            mdetail.put("class_id", class_id);
            if (batchForCase == PPUConstants.FoundationModuleMode)
            {
                mdetail.put("course_type", "3");
            }
            mdetail.put("apikey", "YOUR_API_KEY");
            mdetail.put("checksum", src);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mdetail;
    }
}
