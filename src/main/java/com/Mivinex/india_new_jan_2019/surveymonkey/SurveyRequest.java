package com.Mivinex.india_new_jan_2019.surveymonkey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the survey submission: which survey the user finished (status 1) or declined (status 0),
 * for which event, with the request's api key and checksum.
 */
public class SurveyRequest {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("survey_event_id")
    @Expose
    private String surveyId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("survey_status")
    @Expose
    private String surveyStatus;
    @SerializedName("survey_event_name")
    @Expose
    private String surveyAction;
    @SerializedName("apikey")
    @Expose
    private String apiKey;
    @SerializedName("checksum")
    @Expose
    private String checksum;

    public SurveyRequest(String action, String surveyId, String userId, String boardId, String classId, String surveyStatus,
                         String surveyAction, String apiKey, String checksum) {
        this.action = action;
        this.surveyId = surveyId;
        this.userId = userId;
        this.boardId = boardId;
        this.classId = classId;
        this.surveyStatus = surveyStatus;
        this.surveyAction = surveyAction;
        this.apiKey = apiKey;
        this.checksum = checksum;
    }
}
