/*
 * Holds one schedule entry parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName, and each getter and setter just reads or replaces its field with no checks or
 * conversion. Every value is kept as a String except content_feedback_status, which is an int.
 * Gson builds the object through the implicit no-argument constructor before filling in fields, so
 * fields with an initializer keep it when their key is absent from the JSON, and the others are
 * left null.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and other callers get the implicit no-argument one, and it
 * runs the field initializers below.
 */
public class Schedule {
    /**
     * The first twelve fields have no initializer, so a JSON reply without one of these keys
     * leaves that field null and its getter returns null; code that compares or concatenates them
     * has to allow for that.
     */
    @Expose
    @SerializedName("rack_type_name")
    private String rackTypeName;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * The start and end dates are kept as the raw strings from the JSON; nothing here parses them,
     * checks their format or checks their order.
     */
    @Expose
    @SerializedName("schedule_start_date")
    private String scheduleStartDate;
    @Expose
    @SerializedName("schedule_end_date")
    private String scheduleEndDate;
    @Expose
    @SerializedName("schedule_status")
    private String scheduleStatus;
    @Expose
    @SerializedName("schedule_color")
    private String scheduleColor;
    @Expose
    @SerializedName("schedule_id")
    private String scheduleId;
    @Expose
    @SerializedName("schedule_type")
    private String scheduleType;
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("chapter_id")
    private String chapterId;
    @Expose
    @SerializedName("chapter_name")
    private String chapterName;

    /**
     * From here on each String field starts as the empty string, so a missing key yields "" rather
     * than null. An explicit JSON null still overwrites the default with null, because Gson sets
     * non-primitive fields even when the value it reads is null.
     */
    @Expose
    @SerializedName("serviceId")
    private String serviceId = "";

    @Expose
    @SerializedName("topic_name")
    private String topic_name = "";

    @Expose
    @SerializedName("content_id")
    private String content_id = "";

    @Expose
    @SerializedName("container_id")
    private String container_id = "";


    @Expose
    @SerializedName("enable")
    private String enable = "";
    @Expose
    @SerializedName("title")
    private String title = "";

    /**
     * This key is spelled "serviceName" in camelCase, like "serviceId", unlike the snake_case keys
     * around it. The JSON must use exactly that spelling, or the field keeps its "" default.
     */
    @Expose
    @SerializedName("serviceName")
    private String serviceName = "";
    @Expose
    @SerializedName("topic_id")
    private String topic_id = "";
    @Expose
    @SerializedName("file_type")
    private String file_type = "";

    @Expose
    @SerializedName("url")
    private String url = "";

    @Expose
    @SerializedName("icon_path")
    private String icon_path = "";

    @Expose
    @SerializedName("lpt_status")
    private String lpt_status = "";

    @Expose
    @SerializedName("total_time")
    private String total_time = "";

    @Expose
    @SerializedName("learning_mode")
    private String learning_mode = "";

    @Expose
    @SerializedName("access_status")
    private String access_status = "";

    @Expose
    @SerializedName("color")
    private String color = "";

    /**
     * The seek time is stored as text, so any numeric position has to be parsed by the caller.
     */
    @Expose
    @SerializedName("video_seek_time")
    private String video_seek_time = "";

    @Expose
    @SerializedName("content_type_id")
    private String content_type_id = "";

    public String getContent_type_id() {
        return content_type_id;
    }

    public void setContent_type_id(String content_type_id) {
        this.content_type_id = content_type_id;
    }

    /**
     * This is the only primitive field. It starts at 0 and stays 0 when the key is absent or its
     * JSON value is null, because Gson skips nulls for primitives. A value Gson cannot read as an
     * int makes the whole parse fail.
     */
    @Expose
    @SerializedName("content_feedback_status")
    private int content_feedback_status = 0;


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }


    public String getTopic_name() {
        return topic_name;
    }

    /**
     * Setters store the given reference as it is, including null. For example, after
     * setTopic_name(null) the getter returns null despite the "" initializer.
     */
    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getContent_feedback_status() {
        return content_feedback_status;
    }

    public void setContent_feedback_status(int content_feedback_status) {
        this.content_feedback_status = content_feedback_status;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getLearning_mode() {
        return learning_mode;
    }

    public void setLearning_mode(String learning_mode) {
        this.learning_mode = learning_mode;
    }

    public String getAccess_status() {
        return access_status;
    }

    public void setAccess_status(String access_status) {
        this.access_status = access_status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVideo_seek_time() {
        return video_seek_time;
    }

    public void setVideo_seek_time(String video_seek_time) {
        this.video_seek_time = video_seek_time;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    /**
     * The "icon" and "icon_path" keys fill two independent fields; setting one never changes the
     * other.
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScheduleStartDate() {
        return scheduleStartDate;
    }

    public void setScheduleStartDate(String scheduleStartDate) {
        this.scheduleStartDate = scheduleStartDate;
    }

    public String getScheduleEndDate() {
        return scheduleEndDate;
    }

    public void setScheduleEndDate(String scheduleEndDate) {
        this.scheduleEndDate = scheduleEndDate;
    }

    /**
     * The status arrives as a string and is returned unchanged, so callers compare it as text.
     */
    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getScheduleColor() {
        return scheduleColor;
    }

    public void setScheduleColor(String scheduleColor) {
        this.scheduleColor = scheduleColor;
    }
}
