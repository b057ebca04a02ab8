/*
 * Carries the dashboard report read from JSON: two lists of per-category analysis rows, ids for
 * the user, assignment, board, schedule and slot, the obtained and total score with a percentage,
 * and prize amounts with a currency. Gson fills each field from the key given in @SerializedName,
 * matching keys exactly as written. Every value is a string or a list. Nothing here derives one
 * field from another, so the percentage is stored as received rather than computed from the two
 * scores.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EyseReportsDashboardResponse {
    /**
     * The key is matched exactly as spelled in this annotation string. Renaming the Java field
     * leaves the mapping unchanged, but editing the string changes which JSON key fills it.
     */
    @SerializedName("subjcetive_analysis")
    @Expose
    private List<SubjectiveAnalysis> subjectiveAnalysis = null;
    @SerializedName("descriptive_analysis")
    @Expose
    private List<DescriptiveAnalysis> descriptiveAnalysis = null;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * The JSON key assign_auto_id lands in autoAssignId with the words swapped, so trace it by key
     * rather than by field name.
     */
    @SerializedName("assign_auto_id")
    @Expose
    private String autoAssignId;
    @SerializedName("student_type")
    @Expose
    private String studentType;
    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("enrolled_schedule_id")
    @Expose
    private String enrolledScheduleId;
    @SerializedName("enrolled_slot_id")
    @Expose
    private String enrolledSlotId;
    /**
     * Score, total and percentage are kept as text. For example, parsing an obtained "45" and a
     * total "60" gives 75, but this class never checks that against the percentage it received.
     */
    @SerializedName("obtained_score")
    @Expose
    private String obtainedScore;
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    /**
     * The three prize amounts arrive as separate strings alongside this currency value, and
     * nothing here parses or combines them.
     */
    @SerializedName("prize_currency")
    @Expose
    private String prizeCurrency;
    /**
     * The field and accessor names follow the key fist_prize as written.
     */
    @SerializedName("fist_prize")
    @Expose
    private String fistPrize;
    @SerializedName("second_prize")
    @Expose
    private String secondPrize;
    @SerializedName("third_prize")
    @Expose
    private String thirdPrize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAutoAssignId() {
        return autoAssignId;
    }

    public void setAutoAssignId(String autoAssignId) {
        this.autoAssignId = autoAssignId;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getEnrolledScheduleId() {
        return enrolledScheduleId;
    }

    public void setEnrolledScheduleId(String enrolledScheduleId) {
        this.enrolledScheduleId = enrolledScheduleId;
    }

    public String getEnrolledSlotId() {
        return enrolledSlotId;
    }

    public void setEnrolledSlotId(String enrolledSlotId) {
        this.enrolledSlotId = enrolledSlotId;
    }

    public String getObtainedScore() {
        return obtainedScore;
    }

    public void setObtainedScore(String obtainedScore) {
        this.obtainedScore = obtainedScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPrizeCurrency() {
        return prizeCurrency;
    }

    public void setPrizeCurrency(String prizeCurrency) {
        this.prizeCurrency = prizeCurrency;
    }

    public String getFistPrize() {
        return fistPrize;
    }

    public void setFistPrize(String fistPrize) {
        this.fistPrize = fistPrize;
    }

    public String getSecondPrize() {
        return secondPrize;
    }

    public void setSecondPrize(String secondPrize) {
        this.secondPrize = secondPrize;
    }

    public String getThirdPrize() {
        return thirdPrize;
    }

    public void setThirdPrize(String thirdPrize) {
        this.thirdPrize = thirdPrize;
    }

    public List<DescriptiveAnalysis> getDescriptiveAnalysis() {
        return descriptiveAnalysis;
    }

    public void setDescriptiveAnalysis(List<DescriptiveAnalysis> descriptiveAnalysis) {
        this.descriptiveAnalysis = descriptiveAnalysis;
    }

    public List<SubjectiveAnalysis> getSubjectiveAnalysis() {
        return subjectiveAnalysis;
    }

    public void setSubjectiveAnalysis(List<SubjectiveAnalysis> subjectiveAnalysis) {
        this.subjectiveAnalysis = subjectiveAnalysis;
    }
}
