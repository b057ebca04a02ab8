package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the user's enrolment in School at Home, Foundation and the Bridge course (school, section,
 * batch and its state, start date, language, switches allowed, enrolled class ...) from the server
 * into the PPUConstants fields the course screens work from, then calls the listener: with true
 * when the enrolment was read, false when the request failed. Run after anything that changes the
 * enrolment (a purchase, a batch choice or switch).
 */
public class GetDashboardStatusTask extends AsyncTask<String, String, String> {
    private Context context;
    private boolean showProgress;
    private DialogCallbackListener listener;
    private Dialog progress;
    private String user_id = "", board_id = "", class_id = "";

    public GetDashboardStatusTask(Context context, boolean showProgress, DialogCallbackListener listener) {
        this.context = context;
        this.showProgress = showProgress;
        this.listener = listener;
        SharedPreferences sp = SharedPrefrences.getPreferences(context);
        user_id = sp.getString(PPUConstants.USERID, "");
        board_id = sp.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sp.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            progress = Util.CustomIndoProgress(context);
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        String URL = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/getdashboarddata";
        String checksum = WebUtils.getMD5EncryptedString("get_dashboard_status" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
        JSONObject request = new JSONObject();
        try {
            request.put("action", "get_dashboard_status");
            request.put("user_id", user_id);
            request.put("board_id", board_id);
            request.put("class_id", class_id);
            request.put("apikey", "YOUR_API_KEY");
            request.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return WebUtils.getPostResponce_dup(context, request, URL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Util.hideProgressDialog(progress);
        boolean read = false;
        if (s != null && !s.isEmpty()) {
            try {
                JSONObject reply = new JSONObject(s);
                if (reply.optInt("status") == 1) {
                    readSchoolAtHome(reply.optJSONObject("school_at_home"));
                    readFoundation(reply.optJSONObject("foundation"));
                    readBridge(reply.optJSONObject("bridge_course"));
                    read = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.proceedtobuy(read);
        }
    }

    /** A course the user is not enrolled in comes without its block, and its fields are cleared. */
    private static String value(JSONObject course, String key) {
        return course == null ? "" : course.optString(key);
    }

    private void readSchoolAtHome(JSONObject c) {
        PPUConstants.school_at_home_school_id = value(c, "school_id");
        PPUConstants.school_at_home_section_id = value(c, "section_id");
        PPUConstants.school_at_home_section_name = value(c, "section_name");
        PPUConstants.school_at_home_batchID = value(c, "batch_id");
        PPUConstants.school_at_home_batchType = value(c, "batch_type");
        PPUConstants.school_at_home_batch_state = value(c, "batch_state");
        PPUConstants.school_at_home_batch_validation = value(c, "batch_validation");
        PPUConstants.school_at_home_batch_start_date = value(c, "batch_start_date");
        PPUConstants.school_at_home_batch_languageg = value(c, "batch_language");
        PPUConstants.school_at_home_batch_package_id = value(c, "batch_package_id");
        PPUConstants.school_at_home_batch_total_allowed_switch = value(c, "total_allowed_switch");
        PPUConstants.school_at_home_display_status = value(c, "display_status");
        PPUConstants.school_at_home_enrolled_board_id = value(c, "enrolled_board_id");
        PPUConstants.school_at_home_enrolled_class_id = value(c, "enrolled_class_id");
        PPUConstants.school_at_home_enrolled_class_name = value(c, "enrolled_class_name");
    }

    private void readFoundation(JSONObject c) {
        PPUConstants.foundation_school_id = value(c, "school_id");
        PPUConstants.foundation_section_id = value(c, "section_id");
        PPUConstants.foundation_section_name = value(c, "section_name");
        PPUConstants.foundation_batchType = value(c, "batch_type");
        PPUConstants.foundation_batchState = value(c, "batch_state");
        PPUConstants.foundation_batchValidation = value(c, "batch_validation");
        PPUConstants.foundation_batch_start_date = value(c, "batch_start_date");
        PPUConstants.foundation_batch_languageg = value(c, "batch_language");
        PPUConstants.foundation_batch_package_id = value(c, "batch_package_id");
        PPUConstants.foundation_total_allowed_switch = value(c, "total_allowed_switch");
        PPUConstants.foundation_display_status = value(c, "display_status");
        PPUConstants.foundation_enrolled_board_id = value(c, "enrolled_board_id");
        PPUConstants.foundation_enrolled_class_id = value(c, "enrolled_class_id");
        PPUConstants.foundation_enrolled_class_name = value(c, "enrolled_class_name");
        PPUConstants.foundation_read_more_url = value(c, "read_more_url");
    }

    private void readBridge(JSONObject c) {
        PPUConstants.bridge_school_id = value(c, "school_id");
        PPUConstants.bridge_section_id = value(c, "section_id");
        PPUConstants.bridge_section_name = value(c, "section_name");
        PPUConstants.bridge_batchState = value(c, "batch_state");
        PPUConstants.bridge_batchValidation = value(c, "batch_validation");
        PPUConstants.bridge_batch_start_date = value(c, "batch_start_date");
        PPUConstants.bridge_batch_langauge = value(c, "batch_language");
        PPUConstants.bridge_info_starting_from = value(c, "starting_from");
        PPUConstants.bridge_info_webinar_link = value(c, "webinar_link");
        PPUConstants.bridge_info_webinar_start_date = value(c, "webinar_start_date");
        PPUConstants.bridge_info_webinar_end_date = value(c, "webinar_end_date");
    }
}
