/*
 * Holds the JSON body posted to the weekly, weeklyv2 and png report endpoints; Gson writes each
 * field under the key given in its SerializedName. One of three constructors fills it, for three
 * request shapes: one with a weekly test id, one with a board and class, and one with a board,
 * class and subject. Fields a constructor does not assign stay null.
 */
package com.Mivinex.indonesia.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Expose only has an effect when the Gson instance is built to exclude unannotated fields. With
 * Gson's default settings, null fields are left out of the JSON, so unset ids are not sent.
 */
public class OverallProgres {
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("student_type")
    private String student_type;

    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("paper_type")
    private String paper_type;
    @Expose
    @SerializedName("checksum")
    private String checksum;

    @Expose
    @SerializedName("board_id")
    private String board_id;

    @Expose
    @SerializedName("class_id")
    private String class_id;

    @Expose
    @SerializedName("weeklytest_Id")
    private String weeklytest_Id;

    @Expose
    @SerializedName("subject_id")
    private String subject_id;

    /**
     * Every constructor assigns this field from its argument, so the empty default is always
     * replaced, and a null argument leaves it null.
     */
    @Expose
    @SerializedName("language_code")
    private String language_code = "";

    /**
     * Leaves board_id, class_id and subject_id null. weeklytest_Id is set only here, since the
     * class has no accessor for it.
     */
    public OverallProgres(String userId, String student_type, String action, String paper_type, String checksum, String weeklytest_Id, String language_code) {
        this.userId = userId;
        this.student_type = student_type;
        this.action = action;
        this.paper_type = paper_type;
        this.checksum = checksum;
        this.weeklytest_Id = weeklytest_Id;
        this.language_code = language_code;
    }
    /**
     * board_id and class_id come before action here, unlike the first constructor. Every parameter
     * is a String, so misordered arguments still compile and put values under the wrong keys.
     */
    public OverallProgres(String userId, String student_type,String board_id, String class_id,String action, String paper_type, String checksum, String language_code) {
        this.userId = userId;
        this.student_type = student_type;
        this.board_id = board_id;
        this.class_id = class_id;
        this.action = action;
        this.paper_type = paper_type;
        this.checksum = checksum;
        this.language_code = language_code;
    }
    /**
     * Same order as the previous constructor, with subject_id inserted between checksum and
     * language_code; this is the only place subject_id is set.
     */
    public OverallProgres(String userId, String student_type,String board_id, String class_id,String action, String paper_type, String checksum,String subject_id, String language_code) {
        this.userId = userId;
        this.student_type = student_type;
        this.board_id = board_id;
        this.class_id = class_id;
        this.action = action;
        this.paper_type = paper_type;
        this.checksum = checksum;
        this.subject_id = subject_id;
        this.language_code = language_code;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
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

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
