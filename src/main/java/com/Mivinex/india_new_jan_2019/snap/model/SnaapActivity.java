/*
 * Holds one activity entry parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName and has a plain getter and setter that neither check nor convert values. All
 * eight fields are Strings. Only parent_email has an initializer, so it reads "" when its key is
 * missing, while the other seven are null.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnaapActivity {
    @Expose
    @SerializedName("activity_name")
    private String activityName;
    @Expose
    @SerializedName("activity_level")
    private String activityLevel;
    @Expose
    @SerializedName("activity_sub_detail")
    private String activitySubDetail;
    /**
     * The status and level stay raw strings; nothing here maps them to numbers or enums.
     */
    @Expose
    @SerializedName("activity_status")
    private String activityStatus;
    @Expose
    @SerializedName("locator")
    private String locator;
    @Expose
    @SerializedName("auto_assign_id")
    private String auto_assign_id;
    /**
     * An explicit JSON null still replaces this "" default with null, and so does
     * setParent_email(null), so callers cannot rely on a non-null value.
     */
    @Expose
    @SerializedName("parent_email")
    private String parent_email = "";
    @Expose
    @SerializedName("snap_bg")
    private String snap_bg;

    public String getSnap_bg() {
        return snap_bg;
    }

    public void setSnap_bg(String snap_bg) {
        this.snap_bg = snap_bg;
    }

    public String getParent_email() {
        return parent_email;
    }

    public void setParent_email(String parent_email) {
        this.parent_email = parent_email;
    }

    public String getAuto_assign_id() {
        return auto_assign_id;
    }

    public void setAuto_assign_id(String auto_assign_id) {
        this.auto_assign_id = auto_assign_id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public String getActivitySubDetail() {
        return activitySubDetail;
    }

    public void setActivitySubDetail(String activitySubDetail) {
        this.activitySubDetail = activitySubDetail;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }
}
