/*
 * Gson model for a complete analysis response for one paper: request status and ids, paper and
 * subject details, a nested score block, and several per-item breakdowns. Each field maps to a
 * JSON key through @SerializedName and has a plain getter and setter; nothing is computed here.
 * Every list field starts null and stays null when its key is absent, so callers check before
 * iterating or passing a list on. The difficulty list has the element type that
 * Adapter_Weekly_BarChart takes, so it can be handed to that adapter directly.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSheetAnalysis {

    /**
     * Status is text; this class attaches no meaning to its values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("weekly_test_id")
    @Expose
    private String weeklyTestId;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("paper_name")
    @Expose
    private String paperName;
    @SerializedName("paper_type")
    @Expose
    private String paperType;
    /**
     * Start and submit times are kept as the received text, with no parsing or format check.
     */
    @SerializedName("paper_start_time")
    @Expose
    private String paperStartTime;
    @SerializedName("paper_submit_time")
    @Expose
    private String paperSubmitTime;
    @SerializedName("subject_test_name")
    @Expose
    private String subjectTestName;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    /**
     * A single nested object rather than a list, and null when score_info is missing.
     */
    @SerializedName("score_info")
    @Expose
    private ScoreInfo scoreInfo;
    /**
     * Declared as ArrayList, unlike the other lists, so its getter and setter use ArrayList too
     * and a plain List cannot be set.
     */
    @SerializedName("question_wise_analysis")
    @Expose
    private ArrayList<QuestionWiseAnalysi> questionWiseAnalysis = null;
    @SerializedName("chapter_wise_analysis")
    @Expose
    private List<ChapterWiseAnalysi> chapterWiseAnalysis = null;
    @SerializedName("revise_chapter")
    @Expose
    private List<ReviseChapter> reviseChapter = null;
    /**
     * Null when absent; Adapter_Weekly_BarChart's getItemCount calls size() on its list, so pass
     * an empty list instead of null.
     */
    @SerializedName("difficulty_wise_analysis")
    @Expose
    private List<DifficultyWiseAnalysi> difficultyWiseAnalysis = null;
    /**
     * Uses the same element type as question_wise_analysis, so both lists are read with one model.
     */
    @SerializedName("skill_wise_analysis")
    @Expose
    private List<QuestionWiseAnalysi> skillWiseAnalysis = null;
    /**
     * Boxed Integer, so it is null when session_out is absent, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    /**
     * Returns null when the key was missing; check for null or compare with equals before
     * unboxing.
     */
    public Integer getSession_out() {
        return session_out;
    }

    public void setSession_out(Integer session_out) {
        this.session_out = session_out;
    }

    public List<QuestionWiseAnalysi> getSkillWiseAnalysis() {
        return skillWiseAnalysis;
    }

    public void setSkillWiseAnalysis(List<QuestionWiseAnalysi> skillWiseAnalysis) {
        this.skillWiseAnalysis = skillWiseAnalysis;
    }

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

    public String getWeeklyTestId() {
        return weeklyTestId;
    }

    public void setWeeklyTestId(String weeklyTestId) {
        this.weeklyTestId = weeklyTestId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperStartTime() {
        return paperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        this.paperStartTime = paperStartTime;
    }

    public String getPaperSubmitTime() {
        return paperSubmitTime;
    }

    public void setPaperSubmitTime(String paperSubmitTime) {
        this.paperSubmitTime = paperSubmitTime;
    }

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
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

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through it show in this object.
     */
    public ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis() {
        return questionWiseAnalysis;
    }

    public void setQuestionWiseAnalysis(ArrayList<QuestionWiseAnalysi> questionWiseAnalysis) {
        this.questionWiseAnalysis = questionWiseAnalysis;
    }

    public List<ChapterWiseAnalysi> getChapterWiseAnalysis() {
        return chapterWiseAnalysis;
    }

    public void setChapterWiseAnalysis(List<ChapterWiseAnalysi> chapterWiseAnalysis) {
        this.chapterWiseAnalysis = chapterWiseAnalysis;
    }

    public List<ReviseChapter> getReviseChapter() {
        return reviseChapter;
    }

    public void setReviseChapter(List<ReviseChapter> reviseChapter) {
        this.reviseChapter = reviseChapter;
    }

    public List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis() {
        return difficultyWiseAnalysis;
    }

    public void setDifficultyWiseAnalysis(List<DifficultyWiseAnalysi> difficultyWiseAnalysis) {
        this.difficultyWiseAnalysis = difficultyWiseAnalysis;
    }

}
