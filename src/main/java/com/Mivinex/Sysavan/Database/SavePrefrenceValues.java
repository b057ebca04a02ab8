/*
 * Copies a signed-in user's profile from server JSON into the app's SharedPreferences, plus a few
 * static fields on PPUConstants and a saved parent list. parseUserData is the only entry point. It
 * reads each user field, strips the "-NA-" marker, and queues the value on one editor, which is
 * applied once at the end. Board and class fields fall back to Singleton dummy values when the
 * server sends exactly "-NA-". School details go to PPUConstants statics, and parent entries
 * become ParentInfoModel objects stored through SharedPrefrences.saveParentInfo.
 */
package com.Mivinex.Sysavan.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ParentInfoModel;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.com.em.util.LogEm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SavePrefrenceValues {

    SharedPreferences pref;
    /**
     * Holds the capitalised display name. It is an instance field and is only reassigned when the
     * name is non-empty, so an empty name saves the previous call's value, or "" on a fresh
     * instance.
     */
    String output = "";
    /**
     * Never cleared in this class, so parents from every call on the same instance build up here
     * and are all passed to saveParentInfo.
     */
    private ArrayList<ParentInfoModel> parentList = new ArrayList<ParentInfoModel>();

    /**
     * Does nothing to storage when jUserObject is null or has no keys; jSchoolObject and
     * jParentArray are then ignored too. IsOtpVarifai is stored unchanged.
     */
    public void parseUserData(JSONObject jUserObject,JSONObject jSchoolObject,JSONArray jParentArray, Context context, String IsOtpVarifai) {
        Log.d("user_data", jUserObject == null ? "null" : "[hidden]");

        pref = SharedPrefrences.getPreferences(context);
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
        if (jUserObject != null && jUserObject.length() > 0) {
            // optString gives "" for a missing key, so the length test is the check that matters
            // here.
            if (jUserObject.optString("display_name").replaceAll(
                    "-NA-", "") != null
                    && jUserObject.optString("display_name")
                    .replaceAll("-NA-", "").length() > 0) {
                // Upper-cases only the first character and keeps the rest, e.g. "riya-NA-" becomes
                // "riya" and then "Riya".
                output = jUserObject.optString("display_name")
                        .replaceAll("-NA-", "")
                        .substring(0, 1).toUpperCase()
                        + jUserObject.optString("display_name")
                        .replaceAll("-NA-", "")
                        .substring(1);
            }
            editor.putString(PPUConstants.USERNAME, output);
            editor.putString(PPUConstants.USERNAME_ACCOUNT,
                    jUserObject.optString("username").replaceAll("-NA-", ""));

            // Kept in a static field rather than in preferences, so it lasts only while the
            // process lives.
            if (jUserObject.has("referral_status")) {
                PPUConstants.referral_status = jUserObject.optString("referral_status").replaceAll("-NA-", "");
            }

            if(jUserObject.has("user_origin")){
                editor.putString(PPUConstants.USER_ORIGIN, jUserObject.optString("user_origin"));
            }

            editor.putString(PPUConstants.USERID,
                    jUserObject.optString("user_id").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USERAGE,
                    jUserObject.optString("user_age").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_EMAIL, jUserObject.optString("email").replaceAll("-NA-","").replaceAll("null",""));
            editor.putString(PPUConstants.USER_GENDER,
                    jUserObject.optString("gender").replaceAll("-NA-", ""));
            editor.putBoolean(PPUConstants.IS_LOGIN, true);
            // Removes a fixed placeholder date string as well as the marker, so an unset birth
            // date is stored as "".
            editor.putString(PPUConstants.DOB, jUserObject.optString("dob").replaceAll("-NA-","").replaceAll("30-11--0001", ""));
            editor.putString(PPUConstants.USER_CITY, jUserObject.optString("city").replaceAll("-NA-", "").replaceAll("null",""));
            editor.putString(PPUConstants.COUNTRY,
                    jUserObject.optString("country").replaceAll("-NA-", ""));

            editor.putString(PPUConstants.COUNTY_CODE,
                    jUserObject.optString("county_code").replaceAll("-NA-", ""));
            // Unlike most fields, the "-NA-" marker becomes "0" here. USER_COUNTRY_ID below reads
            // the same key but maps the marker to "".
            editor.putString(PPUConstants.COUNTY_ID,
                    jUserObject.optString("country_id").replaceAll("-NA-", "0"));
            editor.putString("targetable_city_status",
                    jUserObject.optString("targetable_city_status").replaceAll("-NA-", "0"));
            editor.putString(PPUConstants.POSTAL_CODE,
                    jUserObject.optString("postalcode").replaceAll("-NA-", ""));

            editor.putString(PPUConstants.USER_MOBILE_NUMBER,
                    jUserObject.optString("mobile").replaceAll("-NA-", ""));

            editor.putString(PPUConstants.SCHOOL_NAME,
                    jUserObject.optString("school_name").replaceAll("-NA-", ""));

            editor.putString(PPUConstants.ADDRESS, jUserObject.optString("address").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_TYPE, jUserObject.optString("user_type").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_STATE, jUserObject.optString("state").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_COUNTRY_ID,
                    jUserObject.optString("country_id").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_STATE_ID,
                    jUserObject.optString("state_id").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_AREA,
                    jUserObject.optString("city_area").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_AREA_ID,
                    jUserObject.optString("city_area_id").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.USER_CITY_ID,jUserObject.optString("user_city_id").replaceAll("-NA-",""));
            editor.putString(PPUConstants.ISCITY_UPDATED,jUserObject.optString("is_city_updated").replaceAll("-NA-",""));

            editor.putString(PPUConstants.OtherArea,
                    jUserObject.optString("other_city_area").replaceAll("-NA-", ""));
            //Parent qrCode
            editor.putString(PPUConstants.parent_qrcode_url, jUserObject.
                    optString("parent_app_qrcode_url").replaceAll("-NA-", ""));

            // The session id is written only when non-empty, so a response without one keeps the
            // session id saved earlier.
            try {
                String SESSION_ID = jUserObject.optString("session_id").replaceAll(
                        "-NA-", "");
                // the session id itself is kept out of the log
                LogEm.e("EMSESSION", "Session Id**************************** ="+ (SESSION_ID == null?"null":"[hidden]"));
                if (SESSION_ID != null && SESSION_ID.length() > 0) {
                    LogEm.e("EM", "::::::::::::Session Id1:::::::::::"
                            + "[hidden]");
                    editor.putString(PPUConstants.SESSION_ID, SESSION_ID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Board id has three outcomes. An exact "-NA-" (any case) uses the Singleton dummy. A
            // usable customBoardId is stored, or the fixed "378" when boardName contains "IIT".
            // Otherwise a non-empty boardId is stored. A missing key yields "", which is not
            // "-NA-", so it takes the second branch.
            if (!jUserObject.optString("customBoardId").equalsIgnoreCase("-NA-")) {
                new StringHandler();
                if (!StringHandler.isStringEmptyOrNull(jUserObject.optString("customBoardId")
                        .replaceAll("-NA-", ""))) {
                    if (jUserObject.optString("boardName").replaceAll("-NA-", "")
                            .contains("IIT")) {
                        editor.putString(PPUConstants.USER_BOARD_ID, "378");
                    } else {
                        editor.putString(PPUConstants.USER_BOARD_ID, jUserObject.optString("customBoardId")
                                .replaceAll("-NA-", ""));
                      // board_rack_id is written only on the custom-board path, and only when the
                      // JSON has a boardId key.
                      if(jUserObject.has("boardId")){
                        editor.putString("board_rack_id", jUserObject.optString("boardId")
                                .replaceAll("-NA-", ""));
                       }
                    }
                } else if (jUserObject.has("boardId") && !jUserObject.optString("boardId").equalsIgnoreCase("-NA-")
                        && !jUserObject.optString("boardId").equalsIgnoreCase("")) {
                    // Reached when customBoardId is present but empty after stripping. If boardId
                    // is also missing, empty or "-NA-", USER_BOARD_ID keeps its stored value.
                    editor.putString(PPUConstants.USER_BOARD_ID, jUserObject.optString("boardId"));
                }
            } else {
                System.out.println("rish USER_BOARD_ID"
                        + Singleton.getInstance().dummy_board_id);
                editor.putString(PPUConstants.USER_BOARD_ID, Singleton.getInstance().dummy_board_id);
            }

            // Unlike the id, a missing boardName key stores "" rather than the dummy name, because
            // only an exact "-NA-" selects the fallback.
            if (!jUserObject.optString("boardName").equalsIgnoreCase("-NA-")) {
                editor.putString(PPUConstants.USER_BOARD_NAME, jUserObject.optString("boardName")
                        .replaceAll("-NA-", ""));
            } else {
                System.out.println("rish USER_BOARD_NAME"
                        + Singleton.getInstance().dummy_board_name);
                editor.putString(PPUConstants.USER_BOARD_NAME, Singleton.getInstance().dummy_board_name);
            }

            // When classId is not "-NA-" but strips to nothing, USER_CLASS_ID is left as
            // previously stored.
            if (!jUserObject.optString("classId").equalsIgnoreCase("-NA-")) {
                new StringHandler();
                if (!StringHandler.isStringEmptyOrNull(jUserObject.optString("classId")
                        .replaceAll("-NA-", ""))) {
                    editor.putString(PPUConstants.USER_CLASS_ID, jUserObject.optString("classId")
                            .replaceAll("-NA-", ""));
                }
            } else {
                System.out.println("rish USER_CLASS_ID"
                        + Singleton.getInstance().dummy_class_id);
                editor.putString(PPUConstants.USER_CLASS_ID, Singleton.getInstance().dummy_class_id);
            }

            // As with the board name, only a literal "-NA-" falls back to the Singleton dummy
            // class name.
            if (!jUserObject.optString("class_name").equalsIgnoreCase("-NA-")) {
                editor.putString(PPUConstants.USER_CLASS_NAME, jUserObject.optString("class_name")
                        .replaceAll("-NA-", ""));
            } else {
                System.out.println("rish class_name"
                        + Singleton.getInstance().dummy_class_name);
                editor.putString(PPUConstants.USER_CLASS_NAME, Singleton.getInstance().dummy_class_name);
            }

            editor.putString(PPUConstants.IS_OTP_VARIFAI, IsOtpVarifai);

            editor.putString(PPUConstants.USER_IMAGE,
                    jUserObject.optString("user_photo").replaceAll("-NA-", ""));
            try {
                String LEAD_ID = jUserObject.optString("lead_id").replaceAll(
                        "-NA-", "");
                LogEm.e("EM", "::::::::::::lead_id Id1:::::::::::" + LEAD_ID);

                // Like the session id, lead_id is written only when non-empty, so an earlier value
                // survives an empty field.
                if (LEAD_ID != null && LEAD_ID.length() > 0) {
                    editor.putString(PPUConstants.LEAD_ID, LEAD_ID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.putString(PPUConstants.ISTLE_PROFILE,
                    jUserObject.optString("is_tleProfile").replaceAll("-NA-", ""));
            editor.putString(PPUConstants.TLE_PROFILE_TYPE, jUserObject.optString("tle_profileType")
                    .replaceAll("-NA-", ""));

            editor.putString(PPUConstants.PASSWORD, jUserObject.optString("is_password_created")
                    .replaceAll("-NA-", ""));
            editor.putString(PPUConstants.TAB_BARCODE_URL, jUserObject.optString("tab_barcode_url")
                    .replaceAll("-NA-", ""));
            // The same URL is also held in a static field, so code can read it without going
            // through preferences.
            PPUConstants.BARCODE_URL = jUserObject.optString("tab_barcode_url").replaceAll(
                    "-NA-", "");
            // School fields are processed only when the user object was non-empty, and the three
            // ids go into statics that are not persisted.
            if (jSchoolObject != null) {
                editor.putString(PPUConstants.SCHOOL_CODE, jSchoolObject.optString("school_code").replaceAll(
                        "-NA-", ""));
                editor.putString(PPUConstants.CLASSTEACHER_NAME, jSchoolObject.optString("class_teacher_name").replaceAll(
                        "-NA-", ""));
                // The school and section of a school's registered student, which the Go-to-School
                // screens work from.
                PPUConstants.School_id = jSchoolObject.optString("school_id");
                PPUConstants.Section_id = jSchoolObject.optString("student_section_id");
                PPUConstants.Student_section = jSchoolObject.optString("student_section");
            }
            // Each array entry becomes one ParentInfoModel, keeping the server order. A null or
            // empty array leaves the saved parent info untouched.
            if (jParentArray != null && jParentArray.length() > 0) {
                for (int j = 0; j < jParentArray.length(); j++) {
                    JSONObject jParentObj = jParentArray.optJSONObject(j);
                    ParentInfoModel infoModel = new ParentInfoModel();

                    infoModel.setParentUserId(jParentObj.optString("parent_user_id"));
                    infoModel.setParentName(jParentObj.optString("parent_name"));
                    infoModel.setParentEmail(jParentObj.optString("parent_email"));
                    infoModel.setParentMobileNumber(jParentObj.optString("parent_mobile_number"));
                    infoModel.setProfilePic(jParentObj.optString("profile_pic"));
                    infoModel.setParentCity(jParentObj.optString("parent_city"));
                    infoModel.setParentCountry(jParentObj.optString("parent_country"));
                    infoModel.setParentState(jParentObj.optString("parent_state"));
                    infoModel.setParentType(jParentObj.optString("parent_type"));
                    parentList.add(infoModel);
                }
                // Parent info is saved through its own helper before the editor below is applied,
                // so the two writes do not depend on each other.
                SharedPrefrences.saveParentInfo(context, parentList);
            }

            // apply() commits every queued put in one batch, written asynchronously. None of the
            // values above are saved until this runs.
            editor.apply();

            LogEm.e("EM", "::::::::::::Session Id2:::::::::::"
                    + "[hidden]");

        }

    }
}
