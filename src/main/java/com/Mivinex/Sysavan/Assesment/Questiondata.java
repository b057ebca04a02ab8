/*
 * Holds one question record that Gson fills from JSON through the @SerializedName keys. Marking it
 * Serializable lets the whole object be put in an Intent or Bundle. Only selectedOtion is kept
 * outside the JSON mapping and is changed by code.
 */
package com.Mivinex.Sysavan.Assesment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Questiondata implements Serializable {
    @Expose
    @SerializedName("questionid")
    private String questionid;
    @Expose
    @SerializedName("questiontype")
    private String questiontype;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("questionmarks")
    private String questionmarks;
    /**
     * The key is spelled "explanatation" in the JSON, so this mapping must keep that exact
     * spelling.
     */
    @Expose
    @SerializedName("explanatation")
    private String explanatation;
    @Expose
    @SerializedName("auto_ID")
    private String auto_ID;
    @Expose
    @SerializedName("new_runs")
    private String new_runs;
    @Expose
    @SerializedName("published_on")
    private String published_on;
    /**
     * Read as a JSON number into a long; when the key is missing it stays 0.
     */
    @Expose
    @SerializedName("questiontime")
    private long questiontime;
    public int selectedOtion = -1;

    public String getAuto_ID() {
        return auto_ID;
    }

    public void setAuto_ID(String auto_ID) {
        this.auto_ID = auto_ID;
    }

    public String getPublished_on() {
        return published_on;
    }

    public void setPublished_on(String published_on) {
        this.published_on = published_on;
    }

    public long getQuestiontime() {
        return questiontime;
    }

    public void setQuestiontime(long questiontime) {
        this.questiontime = questiontime;
    }

    public int getSelectedOtion() {
        return selectedOtion;
    }

    public void setSelectedOtion(int selectedOtion) {
        this.selectedOtion = selectedOtion;
    }

    public String getNew_runs() {
        return new_runs;
    }

    public void setNew_runs(String new_runs) {
        this.new_runs = new_runs;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
