/*
 * Holds one subject's slice of a test report as plain data: identifiers, score counts, rank
 * figures at three scopes, and nested lists of difficulty, mastery, expert-advice and section-wise
 * entries. Other code fills it through setters and reads it back through getters. No method
 * computes or checks anything, so every value, null included, is stored exactly as passed. Report
 * values are kept as text rather than numbers, and the object implements Serializable so it can be
 * written whole, nested lists included.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.SectionWiseAnalysisModelForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization writes every non-transient field, including each nested list, so any element type
 * stored in those lists must itself be serializable or writing the object fails with
 * NotSerializableException.
 */
public class ModelReportSubjectWiseForCreateTest implements Serializable{

    /**
     * The batch-wise and class-wise rank fields have no initializer, so each of their getters
     * returns null until its setter runs. The fields declared further down instead start as empty
     * strings.
     */
    private String batchWiseGetRank;
    private String batchWiseTotalRank;
    private String batchWisePercentile;

    private String classWiseGetRank;
    private String classWiseTotalRank;
    private String classWisePercentile;

    public String getBatchWiseTotalRank() {
        return batchWiseTotalRank;
    }

    public void setBatchWiseTotalRank(String batchWiseTotalRank) {
        this.batchWiseTotalRank = batchWiseTotalRank;
    }

    public String getBatchWiseGetRank() {
        return batchWiseGetRank;
    }

    public void setBatchWiseGetRank(String batchWiseGetRank) {
        this.batchWiseGetRank = batchWiseGetRank;
    }

    public String getBatchWisePercentile() {
        return batchWisePercentile;
    }

    public void setBatchWisePercentile(String batchWisePercentile) {
        this.batchWisePercentile = batchWisePercentile;
    }

    public String getClassWiseTotalRank() {
        return classWiseTotalRank;
    }

    public void setClassWiseTotalRank(String classWiseTotalRank) {
        this.classWiseTotalRank = classWiseTotalRank;
    }

    public String getClassWiseGetRank() {
        return classWiseGetRank;
    }

    public void setClassWiseGetRank(String classWiseGetRank) {
        this.classWiseGetRank = classWiseGetRank;
    }

    public String getClassWisePercentile() {
        return classWisePercentile;
    }

    public void setClassWisePercentile(String classWisePercentile) {
        this.classWisePercentile = classWisePercentile;
    }

    /**
     * These fields are package-private, so classes in the same package can read or write them
     * directly and bypass the accessors. Each starts as an empty string, so a value that is never
     * set reads back as "" rather than null unless null is stored explicitly.
     */
    String weekly_test_id = "";
    String user_id = "";
    String subject_name = "";
    String subject_id = "";
    String subject_color = "";
    String score_info_total_score = "";
    String score_info_get_score = "";
    String score_info_correct_que = "";
    String score_info_incorrect_que = "";
    String score_info_skipped_que = "";
    String score_info_partial_que = "";
    String score_info_percentage_title = "";
    /**
     * The rank_info_* fields hold their own rank figures beside the batch-wise and class-wise
     * fields above. Nothing in this class links them or derives one set from another.
     */
    String rank_info_total_rank = "";
    String rank_info_get_rank = "";
    String rank_info_percentile = "";
    String rank_info_rank_status = "";
    /**
     * The three lists begin empty, so a freshly built object can be iterated or appended to
     * without a null check.
     */
    ArrayList<ModelPerfromanceDifficultyForCreateTest> perfromance_difficulties_list = new ArrayList<>();
    ArrayList<ModelMasteryForCreateTest> masteries_list = new ArrayList<>();
    ArrayList<ModelSubjectWiseExpertForCreateTest> expert_advices_list = new ArrayList<>();

    String assign_auto_id = "";
    String paper_id= "";
    /**
     * Unlike the other lists this one has no initializer. It stays null until
     * setSectionWiseAnalysisModels is called, so readers must check for null before iterating.
     */
    ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels;

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list also
     * change this object.
     */
    public ArrayList<SectionWiseAnalysisModelForCreateTest> getSectionWiseAnalysisModels() {
        return sectionWiseAnalysisModels;
    }

    /**
     * Replaces any earlier list and accepts null. The caller's list is kept as the same object,
     * not copied.
     */
    public void setSectionWiseAnalysisModels(ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels) {
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }

    public String getScore_info_partial_que() {
        return score_info_partial_que;
    }

    public void setScore_info_partial_que(String score_info_partial_que) {
        this.score_info_partial_que = score_info_partial_que;
    }

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getScore_info_total_score() {
        return score_info_total_score;
    }

    public void setScore_info_total_score(String score_info_total_score) {
        this.score_info_total_score = score_info_total_score;
    }

    public String getScore_info_get_score() {
        return score_info_get_score;
    }

    public void setScore_info_get_score(String score_info_get_score) {
        this.score_info_get_score = score_info_get_score;
    }

    public String getScore_info_correct_que() {
        return score_info_correct_que;
    }

    public void setScore_info_correct_que(String score_info_correct_que) {
        this.score_info_correct_que = score_info_correct_que;
    }

    public String getScore_info_incorrect_que() {
        return score_info_incorrect_que;
    }

    public void setScore_info_incorrect_que(String score_info_incorrect_que) {
        this.score_info_incorrect_que = score_info_incorrect_que;
    }

    public String getScore_info_skipped_que() {
        return score_info_skipped_que;
    }

    public void setScore_info_skipped_que(String score_info_skipped_que) {
        this.score_info_skipped_que = score_info_skipped_que;
    }

    public String getScore_info_percentage_title() {
        return score_info_percentage_title;
    }

    public void setScore_info_percentage_title(String score_info_percentage_title) {
        this.score_info_percentage_title = score_info_percentage_title;
    }

    public String getRank_info_total_rank() {
        return rank_info_total_rank;
    }

    public void setRank_info_total_rank(String rank_info_total_rank) {
        this.rank_info_total_rank = rank_info_total_rank;
    }

    public String getRank_info_get_rank() {
        return rank_info_get_rank;
    }

    public void setRank_info_get_rank(String rank_info_get_rank) {
        this.rank_info_get_rank = rank_info_get_rank;
    }

    public String getRank_info_percentile() {
        return rank_info_percentile;
    }

    public void setRank_info_percentile(String rank_info_percentile) {
        this.rank_info_percentile = rank_info_percentile;
    }

    public String getRank_info_rank_status() {
        return rank_info_rank_status;
    }

    public void setRank_info_rank_status(String rank_info_rank_status) {
        this.rank_info_rank_status = rank_info_rank_status;
    }

    /**
     * Returns the live list held by this object, so adding to the result changes the report in
     * place.
     */
    public ArrayList<ModelPerfromanceDifficultyForCreateTest> getPerfromance_difficulties_list() {
        return perfromance_difficulties_list;
    }

    /**
     * Passing null here discards the empty-list default, after which the matching getter returns
     * null.
     */
    public void setPerfromance_difficulties_list(ArrayList<ModelPerfromanceDifficultyForCreateTest> perfromance_difficulties_list) {
        this.perfromance_difficulties_list = perfromance_difficulties_list;
    }

    public ArrayList<ModelMasteryForCreateTest> getMasteries_list() {
        return masteries_list;
    }

    public void setMasteries_list(ArrayList<ModelMasteryForCreateTest> masteries_list) {
        this.masteries_list = masteries_list;
    }

    public ArrayList<ModelSubjectWiseExpertForCreateTest> getExpert_advices_list() {
        return expert_advices_list;
    }

    public void setExpert_advices_list(ArrayList<ModelSubjectWiseExpertForCreateTest> expert_advices_list) {
        this.expert_advices_list = expert_advices_list;
    }
}
