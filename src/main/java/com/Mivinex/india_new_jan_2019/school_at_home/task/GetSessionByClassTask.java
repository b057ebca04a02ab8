/*
 * Fetches the scheduled live classes for the user's board and class. It hands them to a
 * GetSessionByClassListener as a list of FoundationInfoLiveClasses. The constructor reads the
 * user, board and class ids from shared preferences once, so a task that is already built does not
 * see later changes to those preferences. doInBackground builds a checksum, posts the request
 * built by create_batch_object and returns the raw response. onPostExecute then parses the
 * live_class_data array on the main thread and always calls the listener, which gets an empty list
 * when the response is empty, has no such array or fails before any entry is added.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoLiveClasses;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSessionByClassTask extends AsyncTask<String, String, String> {
    /**
     * Chooses the school id and schedule orientation sent by create_batch_object; it is matched
     * without regard to case against School, Foundation and Bridge.
     */
    private String callfrom;
    private Context context;
    /**
     * Filled from shared preferences in the constructor; a missing key gives an empty string,
     * which is then hashed and sent as it is.
     */
    private String user_id, board_id, class_id;

    /**
     * Called in onPostExecute without a null check, so a listener must be supplied.
     */
    private GetSessionByClassListener getSessionByClassListener;

    public GetSessionByClassTask(Context context, String callfrom, GetSessionByClassListener listener) {
        this.context = context;
        this.callfrom = callfrom;
        this.getSessionByClassListener = listener;

        SharedPreferences Class_Pref = SharedPrefrences.getPreferences(context);
        user_id = Class_Pref.getString(PPUConstants.USERID, "");
        board_id = Class_Pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = Class_Pref.getString(PPUConstants.USER_CLASS_ID, "");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String response = "";
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        // The checksum text joins user id, student type 2, board id, class id, the action name and
        // two salt values with colons, in that order; for user 7, board 3 and class 10 it begins
        // 7:2:3:10:get_schedules_by_class:. The same values go into the request body, so this
        // order and create_batch_object must stay in step.
        String checksum_str = "" + user_id + ":2:" + board_id + ":"
                + class_id + ":get_schedules_by_class:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";
        // The MD5 digest is upper-cased before it is sent as the checksum field.
        checksum_str = WebUtils.getMD5EncryptedString(checksum_str).toUpperCase();
        JSONObject request = create_batch_object(checksum_str);
        // Runs on the background thread; the returned string, which may be empty, is delivered to
        // onPostExecute.
        response = WebUtils.getPostResponce_dup(context, request, url);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Created before parsing so the listener still gets a list if parsing throws.
        ArrayList<FoundationInfoLiveClasses> l = new ArrayList<FoundationInfoLiveClasses>();
        try {
            // A null or empty response skips parsing and leaves the list empty.
            if (response != null && !response.isEmpty()) {

                JSONObject obj = new JSONObject(response);
                if (obj.has("live_class_data")) {
                    JSONArray array = obj.optJSONArray("live_class_data");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject gives null for an element that is not an object; the
                            // next call then throws, the catch below ends the loop, and the
                            // listener receives only the entries added before that element.
                            JSONObject objbody = array.optJSONObject(i);
                            FoundationInfoLiveClasses fLiveClasses = new FoundationInfoLiveClasses();
                            // optString returns an empty string for a missing key, so absent
                            // fields become empty strings rather than null.
                            fLiveClasses.setSubject_id(objbody.optString("subject_id"));
                            fLiveClasses.setSubject_name(objbody.optString("subject_name"));
                            fLiveClasses.setSubject_color(objbody.optString("color"));
                            // is_custom_rack is the only field given an explicit default, 0 when
                            // the key is absent.
                            if (objbody.has("is_custom_rack")) {
                                fLiveClasses.setIs_custom_rack(objbody.optString("is_custom_rack"));
                            } else {
                                fLiveClasses.setIs_custom_rack("0");
                            }
                            fLiveClasses.setMaster_class_id(objbody.optString("master_class_id"));
                            fLiveClasses.setSession_title(objbody.optString("title"));
                            fLiveClasses.setSession_date_time(objbody.optString("date_time"));
                            fLiveClasses.setSession_duration(objbody.optString("duration"));
                            fLiveClasses.setSession_faculty_name(objbody.optString("faculty_name"));
                            fLiveClasses.setSession_faculty_code(objbody.optString("faculty_code"));
                            fLiveClasses.setFaculty_profile_pic(objbody.optString("faculty_profile_pic"));
                            fLiveClasses.setFaculty_experience_years(objbody.optString("faculty_experience_years"));
                            // each class gets its own qualifications list
                            ArrayList<SchoolSubjectSession> l2 = new ArrayList<SchoolSubjectSession>();
                            // A missing or empty qualifications array leaves l2 empty; only the
                            // status of each entry is kept.
                            JSONArray array2 = objbody.optJSONArray("qualifications_highest_lowest");
                            if (array2 != null && array2.length() > 0) {
                                for (int i1 = 0; i1 < array2.length(); i1++) {
                                    JSONObject object = array2.optJSONObject(i1);
                                    SchoolSubjectSession schoolSubjectSession1 = new SchoolSubjectSession();
                                    schoolSubjectSession1.setStatus(object.optString("status"));
                                    l2.add(schoolSubjectSession1);
                                }
                            }
                            fLiveClasses.setQualifications_highest_lowest(l2);
                            fLiveClasses.setSession_presenter_url(objbody.optString("presenter_url"));
                            fLiveClasses.setSession_recording_url(objbody.optString("recording_url"));
                            fLiveClasses.setVideo_source(objbody.optString("video_source"));
                            fLiveClasses.setVideo_id(objbody.optString("video_id"));
                            fLiveClasses.setYoutube_url(objbody.optString("youtube_url"));
                            fLiveClasses.setYoutube_obs_key(objbody.optString("youtube_obs_key"));
                            fLiveClasses.setInhouse_teacher_url(objbody.optString("inhouse_teacher_url"));
                            fLiveClasses.setInhouse_student_url(objbody.optString("inhouse_student_url"));
                            fLiveClasses.setSession_language_code(objbody.optString("language_id"));
                            fLiveClasses.setSession_language_name(objbody.optString("language_name"));
                            fLiveClasses.setSession_icon(objbody.optString("icon"));
                            fLiveClasses.setCurrent_server_time(objbody.optString("current_server_time"));
                            fLiveClasses.setSession_type(objbody.optString("session_type"));
                            fLiveClasses.setSession_id(objbody.optString("session_id"));
                            fLiveClasses.setWiziq_session_type(objbody.optString("wiziq_session_type"));
                            fLiveClasses.setLecture_path(objbody.optString("lecture_path"));

                            l.add(fLiveClasses);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the listener is called on success, on an empty response and
        // after any caught parsing exception.
        getSessionByClassListener.itemlistner(l);
    }


    /**
     * Builds the request body; a JSONException from put is printed, and the object is returned
     * with whatever keys were set before it.
     */
    private JSONObject create_batch_object(String checksum) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            object.put("student_type", "2");
            object.put("board_id", board_id);
            object.put("class_id", class_id);
            object.put("action", "get_schedules_by_class");
            // Orientation is 1 for School, 2 for Foundation and 3 for Bridge; any other callfrom
            // sends neither school_id nor schedule_orientation.
            if (callfrom.equalsIgnoreCase("School")) {
                object.put("school_id", PPUConstants.school_at_home_school_id);
                object.put("schedule_orientation", 1);

            } else if (callfrom.equalsIgnoreCase("Foundation")) {
                object.put("school_id", PPUConstants.foundation_school_id);
                object.put("schedule_orientation", 2);

            } else if (callfrom.equalsIgnoreCase("Bridge")) {
                object.put("school_id", PPUConstants.bridge_school_id);
                object.put("schedule_orientation", 3);
            }
            // These three keys are sent for every callfrom, and checksum is the value computed in
            // doInBackground.
            object.put("video_category", "1");
            object.put("timezone", "Asia/Kolkata");
            object.put("checksum", checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
