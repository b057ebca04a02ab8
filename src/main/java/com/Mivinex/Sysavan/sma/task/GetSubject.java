/*
 * Fetches the homework worksheet subject list in the background and passes the parsed SmaSubject
 * objects to a GetsubjectlistListener. The constructor reads ids from shared preferences,
 * doInBackground signs and posts a JSON request, and onPostExecute parses the reply with
 * getSmaSubjectsList on the UI thread. The request gains school and section fields depending on
 * the PPUConstants mode flags.
 */
package com.Mivinex.Sysavan.sma.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSubject extends AsyncTask<String, Void, String> {

    private Context context;
    private GetsubjectlistListener getsubjectlistlistener;
    private Dialog dialog;
    private String userId, boardId, classId, serviceId ,  subscriptionSubjects;


    /**
     * Unlike the homework task, board and class always come from shared preferences, read once
     * here.
     */
    public GetSubject(Context context, String serviceId, String subscriptionSubjects, GetsubjectlistListener getsubjectlistlistener) {
        this.context = context;
        SharedPreferences sp = SharedPrefrences.getPreferences(context);
        userId = sp.getString(PPUConstants.USERID, "");
        boardId = sp.getString(PPUConstants.USER_BOARD_ID, "");
        classId = sp.getString(PPUConstants.USER_CLASS_ID, "");
        this.serviceId = serviceId;
        this.subscriptionSubjects = subscriptionSubjects;
        this.getsubjectlistlistener = getsubjectlistlistener;
    }

    @Override
    protected void onPreExecute() {
        dialog = Util.CustomIndoProgress(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // Starts empty, so a failed request reaches onPostExecute as an empty string.
        String uResponce = "";
        try {

            // The upper-cased input joins user, "2", board, class, the action token, service, salt
            // and key in that order. subscriptionSubjects is sent in the body but is not part of
            // the checksum.
            String utills = WebUtils.getMD5EncryptedString((userId + ":" + "2" + ":" + boardId + ":" + classId +
                    ":homework_worksheet_list" + ":" + serviceId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_CHECKSUM_KEY").toUpperCase());
            String url = PPUConstants.WEEKLY_TEST_URL_V2;
            JSONObject jsonObject = smaSubjectsPostJSONObject(utills);
            uResponce = WebUtils.getPostResponce_dup(context, jsonObject, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uResponce;
    }

    @Override
    protected void onPostExecute(String result) {
        Util.hideProgressDialog(dialog);
        // For a null or empty result the listener is never called, so callers get no callback at
        // all, not even an empty list.
        if (result != null && !result.isEmpty()) {
            ArrayList<SmaSubject> smaSubjectList = new ArrayList<>();
            smaSubjectList = getSmaSubjectsList(result);
            getsubjectlistlistener.subjectItemListener(smaSubjectList);
        }
        super.onPostExecute(result);
    }


    private JSONObject smaSubjectsPostJSONObject(String utills) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("student_type", "2");
            jsonObject.put("board_id", boardId);
            jsonObject.put("class_id", classId);
            jsonObject.put("action", "homework_worksheet_list");
            jsonObject.put("service_id", serviceId);
            jsonObject.put("user_subject_list", subscriptionSubjects);
            // The first matching mode adds its school and section ids together with video_category
            // and custom_subject_flag. Go-to-school mode needs a non-empty section; otherwise the
            // next flags are tried. With no flag set, none of these five keys are sent.
            if (PPUConstants.isGoToSchoolMode && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {
                jsonObject.put("school_id", PPUConstants.School_id);
                jsonObject.put("section_id", PPUConstants.Section_id);
                jsonObject.put("section_name", PPUConstants.Student_section);
                jsonObject.put("video_category", "1");
                jsonObject.put("custom_subject_flag", "1");
            } else if (PPUConstants.isSchoolAtHomeMode) {
                jsonObject.put("school_id", PPUConstants.school_at_home_school_id);
                jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
                jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
                jsonObject.put("video_category", "1");
                jsonObject.put("custom_subject_flag", "1");
            } else if (PPUConstants.isFoundationMode) {
                jsonObject.put("school_id", PPUConstants.foundation_school_id);
                jsonObject.put("section_id", PPUConstants.foundation_section_id);
                jsonObject.put("section_name", PPUConstants.foundation_section_name);
                jsonObject.put("video_category", "1");
                jsonObject.put("custom_subject_flag", "1");
            } else if (PPUConstants.isBridgeCourseMode){
                jsonObject.put("school_id", PPUConstants.bridge_school_id);
                jsonObject.put("section_id", PPUConstants.bridge_section_id);
                jsonObject.put("section_name", PPUConstants.bridge_section_name);
                jsonObject.put("video_category", "1");
                jsonObject.put("custom_subject_flag", "1");
            }
            // language_code and checksum are added in every mode, after the mode fields.
            jsonObject.put("language_code", PPUConstants.languageCode_new);
            jsonObject.put("checksum", utills);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonObject);
        Log.d("worksheet_subject_data", String.valueOf(jsonObject));
        return jsonObject;
    }

    /**
     * It does not check a status field; it reads the subjects array from any JSON object. Parse
     * errors are caught, and the subjects read so far are returned, so the result is never null.
     */
    public ArrayList<SmaSubject> getSmaSubjectsList(String response) {
        ArrayList<SmaSubject> smaSubjects = new ArrayList<>();
        if (response != null) {
            try {
                JSONObject mainObject = new JSONObject(response);
                // An empty object, or one with no subjects array, yields an empty list.
                if (mainObject.length() > 0) {
                    JSONArray jSubjectArray = mainObject.optJSONArray("subjects");
                    if (jSubjectArray != null && jSubjectArray.length() > 0) {
                        for (int i = 0; i < jSubjectArray.length(); i++) {
                            JSONObject jSubject = jSubjectArray.optJSONObject(i);
                            SmaSubject smaSubject;
                            String rackId = jSubject.optString("rack_id");
                            String rackTypeId = jSubject.optString("rack_type_id");
                            String rackName = jSubject.optString("rack_name");
                            String rackIcon = jSubject.optString("rack_icon");
                            String colorCode = jSubject.optString("color_code");
                            // isNew and is_custom_rack default to "0" when absent, while the other
                            // fields become empty strings through optString.
                            String isNew = jSubject.has("isNew") ? jSubject.optString("isNew") : "0";
                            String isCustomSubject = jSubject.has("is_custom_rack") ? jSubject.optString("is_custom_rack") : "0";
                            smaSubject = new SmaSubject();
                            smaSubject.setRackId(rackId);
                            smaSubject.setRackTypeId(rackTypeId);
                            smaSubject.setRackName(rackName);
                            smaSubject.setRackIcon(rackIcon);
                            smaSubject.setColorCode(colorCode);
                            smaSubject.setIsNew(isNew);
                            smaSubject.setIs_custom_subject(isCustomSubject);
                            smaSubjects.add(smaSubject);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return smaSubjects;
    }
}
