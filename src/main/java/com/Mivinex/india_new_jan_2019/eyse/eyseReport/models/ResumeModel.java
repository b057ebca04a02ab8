/*
 * Holds saved progress for one assignment attempt from JSON: the user and assignment ids, a
 * status, the last attempted question and its id, a creation stamp, and the answers recorded so
 * far as AttemptedQuestionDataModel items. Gson fills each field from the key given in
 * @SerializedName, matching keys exactly as written.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeModel {
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * This is the same assign_auto_id key that EyseReportsDashboardResponse reads into
     * autoAssignId, stored here as assignAutoId.
     */
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The last attempted question and its id arrive as separate keys. Nothing here keeps them
     * pointing at the same question or matches them against the attempted list.
     */
    @SerializedName("last_attempted_question")
    @Expose
    private String lastAttemptedQuestion;

    @SerializedName("last_attempted_question_id")
    @Expose
    private String lastAttemptedQuestionId;

    @SerializedName("created_on")
    @Expose
    private String created_on;

    /**
     * The explicit null is the default. With the key absent, the getter returns null rather than
     * an empty list, so a caller resuming an attempt must check before reading entries.
     */
    @SerializedName("attempted_question_data")
    @Expose
    private List<AttemptedQuestionDataModel> attemptedQuestionData = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getLastAttemptedQuestion() {
        return lastAttemptedQuestion;
    }

    public void setLastAttemptedQuestion(String lastAttemptedQuestion) {
        this.lastAttemptedQuestion = lastAttemptedQuestion;
    }

    public String getLastAttemptedQuestionId() {
        return lastAttemptedQuestionId;
    }

    public void setLastAttemptedQuestionId(String lastAttemptedQuestionId) {
        this.lastAttemptedQuestionId = lastAttemptedQuestionId;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public List<AttemptedQuestionDataModel> getAttemptedQuestionData() {
        return attemptedQuestionData;
    }

    public void setAttemptedQuestionData(List<AttemptedQuestionDataModel> attemptedQuestionData) {
        this.attemptedQuestionData = attemptedQuestionData;
    }
}
