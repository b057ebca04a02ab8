/*
 * Carries one piece of learning content as fourteen text properties. Each is bound by Gson's
 * SerializedName to a JSON key spelled exactly like the field. Renaming a Java field therefore
 * leaves the JSON mapping intact, while changing an annotation value breaks it. When Gson builds
 * an instance it fills the private fields directly, so the setters matter only to code that builds
 * or edits an instance by hand. No field has a default, so any key absent from the JSON stays
 * null, and callers must check before use.
 */
package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

import com.google.gson.annotations.SerializedName;

public class LastIncompleteContent {
    @SerializedName("content_feedback_status")
    private String content_feedback_status;
    @SerializedName("learning_mode")
    private String learning_mode;
    @SerializedName("lpt_status")
    private String lpt_status;
    @SerializedName("content_id")
    private String content_id;
    @SerializedName("title")
    private String title;
    @SerializedName("file_type")
    private String file_type;
    @SerializedName("color")
    private String color;
    @SerializedName("url")
    private String url;
    /**
     * enable and is_content_vfx are Strings, not booleans, so a check against them is a text
     * comparison, and null has to be handled as its own case.
     */
    @SerializedName("enable")
    private String enable;
    @SerializedName("access_status")
    private String access_status;
    @SerializedName("icon_path")
    private String icon_path;
    /**
     * total_time and video_seek_time are held as text like every other field here, so arithmetic
     * on them needs a parse step in the caller, and a missing key yields null rather than zero.
     */
    @SerializedName("total_time")
    private String total_time;
    @SerializedName("video_seek_time")
    private String video_seek_time;
    @SerializedName("is_content_vfx")
    private String is_content_vfx;

    public String getContent_feedback_status() {
        return content_feedback_status;
    }

    public void setContent_feedback_status(String content_feedback_status) {
        this.content_feedback_status = content_feedback_status;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAccess_status() {
        return access_status;
    }

    public void setAccess_status(String access_status) {
        this.access_status = access_status;
    }

    public String getLearning_mode() {
        return learning_mode;
    }

    public void setLearning_mode(String learning_mode) {
        this.learning_mode = learning_mode;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getVideo_seek_time() {
        return video_seek_time;
    }

    public void setVideo_seek_time(String video_seek_time) {
        this.video_seek_time = video_seek_time;
    }

    public String getIs_content_vfx() {
        return is_content_vfx;
    }

    public void setIs_content_vfx(String is_content_vfx) {
        this.is_content_vfx = is_content_vfx;
    }
}
