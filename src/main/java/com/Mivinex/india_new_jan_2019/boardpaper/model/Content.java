/*
 * Holds one content entry parsed from JSON by Gson, with each field bound to the snake_case key
 * named in its @SerializedName annotation. The @Expose marks matter only when Gson is built to
 * exclude unannotated fields, and here every field carries one, so all of them take part in
 * reading and writing. Every value except enable is kept as a String, including ids and order
 * values, so any numeric use needs parsing first. Getters and setters only read and write the
 * fields, with no checks or conversion.
 */
package com.Mivinex.india_new_jan_2019.boardpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    /**
     * Stays null when the JSON has no "paper_title" key, as does every other field whose key is
     * absent.
     */
    @SerializedName("paper_title")
    @Expose
    private String paperTitle;
    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("board_container_id")
    @Expose
    private String boardContainerId;
    @SerializedName("main_service_id")
    @Expose
    private String mainServiceId;
    /**
     * Kept as text, so comparing two order values directly is alphabetical: "10" sorts before "9"
     * unless both are parsed to numbers first.
     */
    @SerializedName("main_service_order")
    @Expose
    private String mainServiceOrder;
    @SerializedName("sub_service_id")
    @Expose
    private String subServiceId;
    @SerializedName("sub_service_order")
    @Expose
    private String subServiceOrder;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    @SerializedName("service_icon")
    @Expose
    private String serviceIcon;
    @SerializedName("dashboard_group_id")
    @Expose
    private String dashboardGroupId;
    @SerializedName("group_color")
    @Expose
    private String groupColor;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("instruction")
    @Expose
    private String instruction;
    /**
     * The only non-String field, boxed so that a missing "enable" key leaves it null instead of 0;
     * unboxing it with getEnable() into an int throws NullPointerException in that case.
     */
    @SerializedName("enable")
    @Expose
    private Integer enable;

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBoardContainerId() {
        return boardContainerId;
    }

    public void setBoardContainerId(String boardContainerId) {
        this.boardContainerId = boardContainerId;
    }

    public String getMainServiceId() {
        return mainServiceId;
    }

    public void setMainServiceId(String mainServiceId) {
        this.mainServiceId = mainServiceId;
    }

    public String getMainServiceOrder() {
        return mainServiceOrder;
    }

    public void setMainServiceOrder(String mainServiceOrder) {
        this.mainServiceOrder = mainServiceOrder;
    }

    public String getSubServiceId() {
        return subServiceId;
    }

    public void setSubServiceId(String subServiceId) {
        this.subServiceId = subServiceId;
    }

    public String getSubServiceOrder() {
        return subServiceOrder;
    }

    public void setSubServiceOrder(String subServiceOrder) {
        this.subServiceOrder = subServiceOrder;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public String getDashboardGroupId() {
        return dashboardGroupId;
    }

    public void setDashboardGroupId(String dashboardGroupId) {
        this.dashboardGroupId = dashboardGroupId;
    }

    public String getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

}
