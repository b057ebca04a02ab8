/*
 * Gathers one subject's analysis: name, color code and int id, one score summary, one rank
 * summary, and four lists. The lists hold difficulty rows, MasteryModelForCreateTest entries,
 * ExpertAdviceModelForCreateTest objects and SectionWiseAnalysisModelForCreateTest objects. A
 * single constructor takes all nine values, and every object and list is stored by reference, so
 * it stays shared with the caller. Instances are collected in the subjectWiseReportModels list of
 * SubjectWiseReportMainModelForCreateTest.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectWiseReportModelForCreateTest implements Serializable {

    private String subject_name;
    private String color_code;
    /**
     * An int, unlike the string ids kept in SubjectWiseReportMainModelForCreateTest.
     */
    private int subject_id;
    private ScoreInfoModelForCreateTest scoreInfoModel;
    private RankInfoModelForCreateTest rankInfoModel;
    private ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels;


    /**
     * Each list parameter has a different element type, so the compiler rejects a call that swaps
     * two lists. Only subject_name and color_code, both Strings, can be swapped without an error.
     */
    public SubjectWiseReportModelForCreateTest(String subject_name, String color_code, int subject_id, ScoreInfoModelForCreateTest scoreInfoModel, RankInfoModelForCreateTest rankInfoModel, ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels,
                                               ArrayList<MasteryModelForCreateTest> masteryModels,
                                               ArrayList<ExpertAdviceModelForCreateTest> expertAdviceModels,
                                               ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels) {
        this.subject_name = subject_name;
        this.color_code = color_code;
        this.subject_id = subject_id;
        this.scoreInfoModel = scoreInfoModel;
        this.rankInfoModel = rankInfoModel;
        this.performanceDifficultyModels = performanceDifficultyModels;
        this.masteryModels = masteryModels;
        this.expertAdviceModels = expertAdviceModels;
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }


    /**
     * These fields have no initializers, so declaring them after the constructor changes nothing;
     * each holds whatever the constructor or its setter stored.
     */
    private ArrayList<MasteryModelForCreateTest> masteryModels;
    private ArrayList<ExpertAdviceModelForCreateTest> expertAdviceModels;
    private ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels;


    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public ScoreInfoModelForCreateTest getScoreInfoModel() {
        return scoreInfoModel;
    }

    public void setScoreInfoModel(ScoreInfoModelForCreateTest scoreInfoModel) {
        this.scoreInfoModel = scoreInfoModel;
    }

    public RankInfoModelForCreateTest getRankInfoModel() {
        return rankInfoModel;
    }

    public void setRankInfoModel(RankInfoModelForCreateTest rankInfoModel) {
        this.rankInfoModel = rankInfoModel;
    }

    /**
     * Returns the stored list, so edits through it alter this report; entries keep the order in
     * which the caller built them.
     */
    public ArrayList<PerformanceDifficultyModelForCreateTest> getPerformanceDifficultyModels() {
        return performanceDifficultyModels;
    }

    public void setPerformanceDifficultyModels(ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels) {
        this.performanceDifficultyModels = performanceDifficultyModels;
    }

    public ArrayList<MasteryModelForCreateTest> getMasteryModels() {
        return masteryModels;
    }

    public void setMasteryModels(ArrayList<MasteryModelForCreateTest> masteryModels) {
        this.masteryModels = masteryModels;
    }

    public ArrayList<ExpertAdviceModelForCreateTest> getExpertAdviceModels() {
        return expertAdviceModels;
    }

    public void setExpertAdviceModels(ArrayList<ExpertAdviceModelForCreateTest> expertAdviceModels) {
        this.expertAdviceModels = expertAdviceModels;
    }

    public ArrayList<SectionWiseAnalysisModelForCreateTest> getSectionWiseAnalysisModels() {
        return sectionWiseAnalysisModels;
    }

    public void setSectionWiseAnalysisModels(ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels) {
        this.sectionWiseAnalysisModels = sectionWiseAnalysisModels;
    }
}
