/*
 * Holds eight string values (user, class, student type, board, action, paper type, language code
 * and checksum) under the JSON keys given on each field, for Gson to write or read. The single
 * constructor sets every field at once, and the setters can change them afterwards.
 */
package com.Mivinex.indonesia.report.bean.quickreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickSmaReport {
    @SerializedName("student_type")
    @Expose
    private String student_type;
    @SerializedName("board_id")
    @Expose
    private String board_id;
    @SerializedName("class_id")
    @Expose
    private String class_id;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("paper_type")
    @Expose
    private String paper_type;
    /**
     * The Java name differs from its key "user_id", so renaming the field is safe for JSON, but
     * changing the annotation changes the output.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("checksum")
    @Expose
    private String checksum;
    /**
     * The constructor overwrites this empty-string default with its argument, so passing null
     * leaves null here.
     */
    @SerializedName("language_code")
    @Expose
    private String language_code="";

    /**
     * Parameter order is userId, class_id, student_type, board_id, then action, paper_type,
     * language_code, checksum. WeeklySmaReport takes student_type before board_id and class_id,
     * and because every parameter is a String, mixing up the two call shapes compiles and silently
     * swaps values.
     */
    public QuickSmaReport(String userId, String class_id, String student_type, String board_id, String action, String paper_type, String language_code, String checksum) {
        this.userId = userId;
        this.student_type = student_type;
        this.board_id = board_id;
        this.class_id = class_id;
        this.action = action;
        this.paper_type = paper_type;
        this.language_code = language_code;
        // Stored as given; this class neither computes nor checks the checksum.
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

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
