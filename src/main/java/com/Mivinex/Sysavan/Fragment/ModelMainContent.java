/*
 * Holds one server response read through Gson: a status, message and response code, plus three
 * lists of chapters, service sequence entries and feedback parameters. Each field is bound to its
 * JSON key by @SerializedName, and @Expose keeps it in the mapping when Gson is set to skip
 * unexposed fields. The getters hand back the stored objects themselves, so callers share the same
 * lists as this object.
 */
package com.Mivinex.Sysavan.Fragment;

import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelMainContent {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * Starts as null, and stays null when the JSON has no "content" key, so callers must handle
     * null as well as an empty list.
     */
    @SerializedName("content")
    @Expose
    private ArrayList<ModelChapterList> content = null;
    @Expose
    @SerializedName("lpt_sequence")
    private ArrayList<ModelServiceList> lptSequence = null;
    @Expose
    @SerializedName("feedback_parameter")
    private ArrayList<ModelFeedbackParamsList> feedbackParameter = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Typed as List while the setter takes ArrayList; the value returned is the field itself.
     */
    public List<ModelChapterList> getContent() {
        return content;
    }

    public void setContent(ArrayList<ModelChapterList> content) {
        this.content = content;
    }

    public List<ModelServiceList> getLptSequence() {
        return lptSequence;
    }

    public void setLptSequence(ArrayList<ModelServiceList> lptSequence) {
        this.lptSequence = lptSequence;
    }

    public ArrayList<ModelFeedbackParamsList> getFeedbackParameter() {
        return feedbackParameter;
    }

    public void setFeedbackParameter(ArrayList<ModelFeedbackParamsList> feedbackParameter) {
        this.feedbackParameter = feedbackParameter;
    }
}
