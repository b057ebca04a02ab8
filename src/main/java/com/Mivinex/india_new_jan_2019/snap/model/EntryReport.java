/*
 * Request body for an entry report call. Gson writes each field under the JSON key named in its
 * @SerializedName, and @Expose keeps the field included when Gson is set to skip unannotated
 * fields.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntryReport {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("language_code")
    @Expose
    private String language_code = "";
    @SerializedName("paper_type")
    @Expose
    private String paper_type;
    @SerializedName("student_type")
    @Expose
    private String student_type;
    @SerializedName("entry_test_Id")
    @Expose
    private String entry_test_Id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("checksum")
    @Expose
    private String checksum;

    /**
     * Parameter order differs from the field order: user_id comes fifth and entry_test_Id sixth.
     * Callers that pass positional strings must follow this list, or the two values swap without
     * any error.
     */
    public EntryReport(String action, String language_code, String paperType, String student_type, String user_id, String entry_test_Id, String checksum) {
        this.action = action;
        this.language_code = language_code;
        this.paper_type = paperType;
        this.student_type = student_type;
        this.entry_test_Id = entry_test_Id;
        this.userId = user_id;
        this.checksum = checksum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudent_type() {
        return student_type;
    }

    public void setStudent_type(String student_type) {
        this.student_type = student_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getEntry_test_Id() {
        return entry_test_Id;
    }

    public void setEntry_test_Id(String entry_test_Id) {
        this.entry_test_Id = entry_test_Id;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
