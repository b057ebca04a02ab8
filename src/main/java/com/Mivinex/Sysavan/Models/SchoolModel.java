/*
 * Holds one school's name, id, images and address, and fetchdata turns a server reply into a list
 * of them. fetchdata fetches the URL through HttpConnector and parses the body as JSON. On status
 * "1" it maps each entry of the "content" array into a SchoolModel. On status "0" with session_out
 * "0" it shows a non-cancelable SessionFragment once, guarded by the shared PPUConstants flags.
 * Every field starts as an empty string, so getters return "" rather than null until set.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolModel {

    private String schoolName = "";
    private String image = "";
    private String schoolId = "";
    private String schoolImage = "";
    private String school_address = "";

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    /**
     * Returns an empty list, never null, when the request fails, the body is not JSON, the status
     * is neither value, or content is missing or empty. An exception midway returns the entries
     * added before it. The context must be an AppCompatActivity for the session dialog; otherwise
     * the cast throws and the exception is caught below.
     */
    public static ArrayList<SchoolModel> fetchdata(String url,Context context) {
        ArrayList<SchoolModel> modelList = new ArrayList<>();
        try {
            HttpConnector httpConnector = new HttpConnector(url.trim());
            String temp = httpConnector.fetchData(context, "Profile Module", "Profile Page");
            System.out.println("response" + temp);
            JSONObject masterObject = new JSONObject(temp);
            String status = masterObject.optString("status");

            // optString yields "" for a missing status, which matches neither branch, so the list
            // comes back empty.
            if (status.equalsIgnoreCase("1")) {
                JSONArray dataArray = masterObject.optJSONArray("content");
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        SchoolModel schoolModel = new SchoolModel();
                        schoolModel.setImage(dataObject.optString("image"));
                        schoolModel.setSchoolId(dataObject.optString("schoolId"));
                        schoolModel.setSchoolImage(dataObject.optString("image_school"));
                        // The school name is read from the "text" key, not from a key named after
                        // the field.
                        schoolModel.setSchoolName(dataObject.optString("text"));
                        schoolModel.setSchool_address(dataObject.optString("school_address"));
                        modelList.add(schoolModel);
                    }
                }
            } else if (status.equalsIgnoreCase("0")) {
                if (masterObject.has("session_out")) {
                    String sessionOutStatus = masterObject.optString("session_out");
                    if (sessionOutStatus.equals("0")) {
                        // Setting SESSION_POP_UP_SHOWN before showing the dialog stops later calls
                        // from opening a second one while the flag stays true.
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure only prints its message; the method still returns modelList as far as it
            // was filled.
            System.out.println("modelList" + e.getMessage());
        }
        return modelList;
    }


}
