/*
 * Holds one student's test report as a plain data object that two report kinds fill through two
 * different constructors. The longer constructor sets paper and subject identity plus rank, score,
 * difficulty, chapter weightage, mastery and focus-area sub-models. The shorter one sets paper
 * identity plus score, per-subject scores, rank and expert advice. Whatever a constructor does not
 * take stays at its default: 0 for ints and null for strings, objects and lists. Readers must
 * therefore know which shape they hold before using a field. Getters and setters read and write
 * each field directly, with no checks and no copying.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.ChapterWeightageAnalysisModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.KeyFocusAreaObjectModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.MasteryObjectModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.PerformanceDifficultyModelForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so Java serialization of a report succeeds only when every non-null
 * referenced sub-model and list element is itself Serializable.
 */
public class ReportListWeeklyTestModelForCreateTest implements Serializable {

    /**
     * common model between weekly test and create test
     *
     */
    private int status;
    /**
     * user_id, assign_auto_id and paper_id are set by both constructors, so they are the identity
     * fields common to both report shapes.
     */
    private int user_id;
    private int assign_auto_id;
    private int paper_id;
    /**
     * Set only by the subject-level constructor; it stays 0 after the weekly constructor or the
     * no-argument one.
     */
    private int subject_id;

    private String paper_name;

    /**
     * Kept as a string exactly as supplied; no parsing or format check happens in this class.
     */
    private String student_paper_start_time;

    private String paper_submit_date;

    /**
     * Set by both constructors as a free string; nothing in this class compares it or picks a
     * shape from it.
     */
    private String paper_type;

    /**
     * This field and the next two are set only by the longer constructor and stay null after the
     * weekly one.
     */
    private String title;
    private String subject_test_name;
    private String subject_name;


    // Test Report IIT JEE Advance model fields

    private RankInfoWeeklyModelForCreateTest rankInfoWeeklyModel;
    private ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel;
    /**
     * This list and the next three models are filled only by the longer constructor and stay null
     * after the weekly one.
     */
    private ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels;
    /**
     * Has no access modifier, so this field and the next are also reachable directly from classes
     * in the same package, without going through the setters.
     */
    ChapterWeightageAnalysisModelForCreateTest chapterWeightageAnalysisModel;
    MasteryObjectModelForCreateTest masteryObjectModel;
    private KeyFocusAreaObjectModelForCreateTest keyFocusAreaObjectModel;

    /**
     * Both lists are filled only by the weekly constructor and stay null after the longer one. The
     * references are stored as given, so later changes the caller makes to the same list show up
     * in this report.
     */
    private ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModels;
    private ArrayList<ExpertAdviceWeeklyModelForCreateTest> expertAdviceWeeklyModels;

    // constructor for JEE

    public ReportListWeeklyTestModelForCreateTest(int status, int user_id, int assign_auto_id, int paper_id, int subject_id,
                                                  String paper_name, String student_paper_start_time, String paper_submit_date, String paper_type,
                                                  String title, String subject_test_name, String subject_name,
                                                  RankInfoWeeklyModelForCreateTest rankInfoWeeklyModel,
                                                  ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel,
                                                  ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels,
                                                  ChapterWeightageAnalysisModelForCreateTest chapterWeightageAnalysisModel,
                                                  MasteryObjectModelForCreateTest masteryObjectModel,
                                                  KeyFocusAreaObjectModelForCreateTest keyFocusAreaObjectModel) {
        // Each argument is stored by reference. The subject-wise score list and the expert advice
        // list are not touched here, so they remain null.
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.subject_id = subject_id;
        this.paper_name = paper_name;
        this.student_paper_start_time=student_paper_start_time;
        this.paper_submit_date = paper_submit_date;
        this.paper_type = paper_type;
        this.title = title;
        this.subject_test_name = subject_test_name;
        this.subject_name = subject_name;
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
        this.performanceDifficultyModels = performanceDifficultyModels;
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModel;
        this.masteryObjectModel = masteryObjectModel;
        this.keyFocusAreaObjectModel = keyFocusAreaObjectModel;

    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject_test_name() {
        return subject_test_name;
    }

    public void setSubject_test_name(String subject_test_name) {
        this.subject_test_name = subject_test_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public ArrayList<PerformanceDifficultyModelForCreateTest> getPerformanceDifficultyModels() {
        return performanceDifficultyModels;
    }

    public void setPerformanceDifficultyModels(ArrayList<PerformanceDifficultyModelForCreateTest> performanceDifficultyModels) {
        this.performanceDifficultyModels = performanceDifficultyModels;
    }

    /**
     * Reads the same single field as getChapterWeightageAnalysisModel; the plural name does not
     * mean it returns a list.
     */
    public ChapterWeightageAnalysisModelForCreateTest getChapterWeightageAnalysisModels() {
        return chapterWeightageAnalysisModel;
    }

    /**
     * Writes the same field as setChapterWeightageAnalysisModel, so whichever of the two setters
     * runs last wins.
     */
    public void setChapterWeightageAnalysisModels(ChapterWeightageAnalysisModelForCreateTest chapterWeightageAnalysisModels) {
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModels;
    }

    public MasteryObjectModelForCreateTest getMasteryObjectModel() {
        return masteryObjectModel;
    }

    public void setMasteryObjectModel(MasteryObjectModelForCreateTest masteryObjectModel) {
        this.masteryObjectModel = masteryObjectModel;
    }

    public ChapterWeightageAnalysisModelForCreateTest getChapterWeightageAnalysisModel() {
        return chapterWeightageAnalysisModel;
    }

    public void setChapterWeightageAnalysisModel(ChapterWeightageAnalysisModelForCreateTest chapterWeightageAnalysisModel) {
        this.chapterWeightageAnalysisModel = chapterWeightageAnalysisModel;
    }

    public KeyFocusAreaObjectModelForCreateTest getKeyFocusAreaObjectModel() {
        return keyFocusAreaObjectModel;
    }

    public void setKeyFocusAreaObjectModel(KeyFocusAreaObjectModelForCreateTest keyFocusAreaObjectModel) {
        this.keyFocusAreaObjectModel = keyFocusAreaObjectModel;
    }

    /**
     * Leaves every int at 0 and every reference null until setters fill them.
     */
    public ReportListWeeklyTestModelForCreateTest() {

    }

    // constructor for weekly test
    public ReportListWeeklyTestModelForCreateTest(int status, int user_id, int assign_auto_id, int paper_id, String paper_name,
                                                  String student_paper_start_time, String paper_submit_date, String paper_type,
                                                  ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel,
                                                  ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModels,
                                                  RankInfoWeeklyModelForCreateTest rankInfoWeeklyModel, ArrayList<ExpertAdviceWeeklyModelForCreateTest> expertAdviceWeeklyModels) {
        // Fills the weekly shape. subject_id, title, subject_test_name and subject_name stay at
        // their defaults, as do the difficulty, chapter weightage, mastery and focus-area models.
        this.status = status;
        this.user_id = user_id;
        this.assign_auto_id = assign_auto_id;
        this.paper_id = paper_id;
        this.paper_name = paper_name;
        this.student_paper_start_time=student_paper_start_time;
        this.paper_submit_date = paper_submit_date;
        this.paper_type = paper_type;
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
        this.subjectWiseScoreWeeklyTestModels = subjectWiseScoreWeeklyTestModels;
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
        this.expertAdviceWeeklyModels = expertAdviceWeeklyModels;
    }

    public String getStudent_paper_start_time() {
        return student_paper_start_time;
    }

    public void setStudent_paper_start_time(String student_paper_start_time) {
        this.student_paper_start_time = student_paper_start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_submit_date() {
        return paper_submit_date;
    }

    public void setPaper_submit_date(String paper_submit_date) {
        this.paper_submit_date = paper_submit_date;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public ScoreInfoWeeklyTestModelForCreateTest getScoreInfoWeeklyTestModel() {
        return scoreInfoWeeklyTestModel;
    }

    public void setScoreInfoWeeklyTestModel(ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel) {
        this.scoreInfoWeeklyTestModel = scoreInfoWeeklyTestModel;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this report.
     */
    public ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> getSubjectWiseScoreWeeklyTestModels() {
        return subjectWiseScoreWeeklyTestModels;
    }

    public void setSubjectWiseScoreWeeklyTestModels(ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModels) {
        this.subjectWiseScoreWeeklyTestModels = subjectWiseScoreWeeklyTestModels;
    }

    public RankInfoWeeklyModelForCreateTest getRankInfoWeeklyModel() {
        return rankInfoWeeklyModel;
    }

    public void setRankInfoWeeklyModel(RankInfoWeeklyModelForCreateTest rankInfoWeeklyModel) {
        this.rankInfoWeeklyModel = rankInfoWeeklyModel;
    }

    /**
     * Like the subject-wise list, this is null unless the weekly constructor or the setter below
     * supplied it.
     */
    public ArrayList<ExpertAdviceWeeklyModelForCreateTest> getExpertAdviceWeeklyModels() {
        return expertAdviceWeeklyModels;
    }

    public void setExpertAdviceWeeklyModels(ArrayList<ExpertAdviceWeeklyModelForCreateTest> expertAdviceWeeklyModels) {
        this.expertAdviceWeeklyModels = expertAdviceWeeklyModels;
    }
}
