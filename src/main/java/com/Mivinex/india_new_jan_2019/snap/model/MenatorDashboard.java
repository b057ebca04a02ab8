/*
 * Response model that Gson fills from a mentor payload: mentor id, name and picture, a nested
 * MilestoneDetail summary, a list of upcoming video call schedules, and the response_code, status,
 * message and session_out fields. The class only holds the values through getters and setters and
 * derives or checks nothing.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenatorDashboard {

    @SerializedName("mentor_id")
    @Expose
    private String mentorId;
    @SerializedName("mentor_name")
    @Expose
    private String mentorName;
    @SerializedName("mentor_profile_pic")
    @Expose
    private String mentorProfilePic;
    /**
     * Nested JSON object mapped onto MilestoneDetail.
     */
    @SerializedName("milestone_detail")
    @Expose
    private MilestoneDetail milestoneDetail;
    @SerializedName("upcoming_video_call_schedule")
    @Expose
    private List<UpcomingVideoCallSchedule> upcomingVideoCallSchedule = null;
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("mentor_message")
    @Expose
    private String mentorMessage;
    @SerializedName("mentor_status")
    @Expose
    private int mentorStatus;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("sma_base_url")
    @Expose
    private String sma_base_url;

    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    public Integer getSession_out() {
        return session_out;
    }

    public void setSession_out(Integer session_out) {
        this.session_out = session_out;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMentorMessage() {
        return mentorMessage;
    }

    public void setMentorMessage(String mentorMessage) {
        this.mentorMessage = mentorMessage;
    }

    public String getMentorId() {
        return mentorId;
    }

    public void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public String getMentorName() {
        return mentorName;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public String getMentorProfilePic() {
        return mentorProfilePic;
    }

    public void setMentorProfilePic(String mentorProfilePic) {
        this.mentorProfilePic = mentorProfilePic;
    }

    public MilestoneDetail getMilestoneDetail() {
        return milestoneDetail;
    }

    public void setMilestoneDetail(MilestoneDetail milestoneDetail) {
        this.milestoneDetail = milestoneDetail;
    }

    public int getMentorStatus() {
        return mentorStatus;
    }

    public String getSma_base_url() {
        return sma_base_url;
    }

    public void setSma_base_url(String sma_base_url) {
        this.sma_base_url = sma_base_url;
    }

    public void setMentorStatus(int mentorStatus) {
        this.mentorStatus = mentorStatus;
    }

    public List<UpcomingVideoCallSchedule> getUpcomingVideoCallSchedule() {
        return upcomingVideoCallSchedule;
    }

    public void setUpcomingVideoCallSchedule(List<UpcomingVideoCallSchedule> upcomingVideoCallSchedule) {
        this.upcomingVideoCallSchedule = upcomingVideoCallSchedule;
    }

}
