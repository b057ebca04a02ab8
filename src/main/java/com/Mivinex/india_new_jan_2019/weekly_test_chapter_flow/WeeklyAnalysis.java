/*
 * Holds one weekly test result as Gson maps it from JSON. @SerializedName binds each field to a
 * snake_case key, and @Expose keeps the field when Gson is built to handle only exposed fields.
 * Gson fills the fields by reflection, or the setters do. The getters hand back exactly what was
 * stored, with no parsing, copying or checks. Any key missing from the JSON leaves its field null,
 * so every reader must null-check before iterating a list or unboxing a number.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeeklyAnalysis {

    /**
     * Ids, names and times stay strings exactly as the server sent them, so any date or number
     * parsing is up to the caller.
     */
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("paper_name")
    @Expose
    private String paperName;
    @SerializedName("paper_type")
    @Expose
    private String paperType;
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
     * Nested JSON object that Gson turns into a ScoreInfo; it stays null when "score_info" is
     * absent.
     */
    @SerializedName("score_info")
    @Expose
    private ScoreInfo scoreInfo;
    /**
     * Typed as ArrayList, not List, so its getter and setter also demand an ArrayList, and all
     * three must change together.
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
    @SerializedName("difficulty_wise_analysis")
    @Expose
    private List<DifficultyWiseAnalysi> difficultyWiseAnalysis = null;
    /**
     * The key is the plural "rank_infos" but it lands in a single RankInfo, so the JSON value must
     * be an object; an array there makes Gson fail the parse.
     */
    @SerializedName("rank_infos")
    @Expose
    private RankInfo rank_info ;

    /**
     * Parsed with the same element type as question_wise_analysis, so each skill entry is read
     * using the QuestionWiseAnalysi fields.
     */
    @SerializedName("skill_wise_analysis")
    @Expose
    private List<QuestionWiseAnalysi> skillWiseAnalysis = null;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("weekly_test_id")
    @Expose
    private String weeklyTestId;

    /**
     * Kept as a boxed Integer so that a missing "session_out" stays null; unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("session_out")
    @Expose
    private Integer session_out;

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

    /**
     * These accessors keep the field's underscore name, unlike the camelCase ones above, and
     * callers must use them as written.
     */
    public RankInfo getRank_info() {
        return rank_info;
    }

    public void setRank_info(RankInfo rank_info) {
        this.rank_info = rank_info;
    }
}
