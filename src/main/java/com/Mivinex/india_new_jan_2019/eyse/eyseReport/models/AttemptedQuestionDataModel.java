/*
 * Holds one attempted answer as read from JSON: the question and chosen option ids, the question's
 * position, the time spent in seconds, a record id and a creation stamp, all kept as strings. Gson
 * fills each field from the key named in @SerializedName. @Expose keeps every field in play when
 * Gson is set to skip fields without that annotation.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttemptedQuestionDataModel {
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("question_index")
    @Expose
    private String questionIndex;
    /**
     * Stored as text, so callers must parse it before any arithmetic, and a missing key leaves it
     * null.
     */
    @SerializedName("attempt_time_sec")
    @Expose
    private String attemptTimeSec;
    /**
     * The field and accessor names keep the JSON key's leading underscore as written.
     */
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("created_on")
    @Expose
    private String created_on;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getAttemptTimeSec() {
        return attemptTimeSec;
    }

    public void setAttemptTimeSec(String attemptTimeSec) {
        this.attemptTimeSec = attemptTimeSec;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }
}
