/*
 * The top-level result of a test paper's detailed report. It holds the status and message, marks,
 * question count, paper and test ids, percentile and rank, plus nested report sections and two
 * suggestion lists. The fields are public, snake_case and unannotated, so a mapper that matches by
 * name fills them from JSON keys of the same spelling, and callers may read them either directly
 * or through the accessors. Several getters use camelCase names (getTestId, getTotalMarks,
 * getMarksObtained) while their setters keep snake_case, so a getter and its setter do not always
 * share a name pattern.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import java.util.ArrayList;
import java.util.List;

public class DetailedReportByPaperId {

    /**
     * An int field that was never set holds 0, so a missing status or score cannot be told apart
     * from a real zero.
     */
    public int status;
    public String message;
    public int marks_obtained;
    public int total_marks;
    public int total_questions;
    public int paper_id;
    /**
     * percentile and the mark fields are ints, so they hold whole numbers only.
     */
    public int percentile;
    public int user_rank;
    public int test_id;
    public ArrayList<Suggestions> suggestions;
    public Evaluation evaluation;
    /**
     * The fields question_categorisation_report and peer_comparision keep the JSON spelling. Their
     * getters, getQuestionCategorizationReport and getPeerComparison, are spelled differently, so
     * search for both spellings when tracing them.
     */
    public QuestionCategorizationReport question_categorisation_report;
    public EfficiencyLevelReport efficiency_level_report;
    public DifficultyTimeCorrelation difficulty_time_correlation;
    public PeerComparison peer_comparision;
    public StudyWisePerformance study_wise_performance;
    public PreviousTestPerformance previous_test_performance;
    /**
     * topic_wise_analysis is declared as List while suggestions is an ArrayList. Both are null
     * until they are set.
     */
    public List<SuggestionData> topic_wise_analysis;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    /**
     * getTestId and setTest_id both work on the test_id field.
     */
    public int getTestId() {
        return test_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getPercentile() {
        return percentile;
    }

    public void setPercentile(int percentile) {
        this.percentile = percentile;
    }

    public int getTotalMarks() {
        return total_marks;
    }

    public void setTotal_marks(int total_marks) {
        this.total_marks = total_marks;
    }

    public int getMarksObtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(int marks_obtained) {
        this.marks_obtained = marks_obtained;
    }

    public int getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(int total_questions) {
        this.total_questions = total_questions;
    }

    /**
     * The getter returns the stored list itself, so a change a caller makes to it is visible
     * through this object.
     */
    public ArrayList<Suggestions> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(ArrayList<Suggestions> suggestions) {
        this.suggestions = suggestions;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public QuestionCategorizationReport getQuestionCategorizationReport() {
        return question_categorisation_report;
    }

    public void setQuestion_categorisation_report(QuestionCategorizationReport question_categorisation_report) {
        this.question_categorisation_report = question_categorisation_report;
    }

    public EfficiencyLevelReport getEfficiencyLevelReport() {
        return efficiency_level_report;
    }

    public void setEfficiency_level_report(EfficiencyLevelReport efficiency_level_report) {
        this.efficiency_level_report = efficiency_level_report;
    }

    public DifficultyTimeCorrelation getDifficultyTimeCorrelation() {
        return difficulty_time_correlation;
    }

    public void setDifficulty_time_correlation(DifficultyTimeCorrelation difficulty_time_correlation) {
        this.difficulty_time_correlation = difficulty_time_correlation;
    }

    public PeerComparison getPeerComparison() {
        return peer_comparision;
    }

    public void setPeer_comparision(PeerComparison peer_comparision) {
        this.peer_comparision = peer_comparision;
    }

    public StudyWisePerformance getStudyWisePerformance() {
        return study_wise_performance;
    }

    public void setStudy_wise_performance(StudyWisePerformance study_wise_performance) {
        this.study_wise_performance = study_wise_performance;
    }

    public PreviousTestPerformance getPreviousTestPerformance() {
        return previous_test_performance;
    }

    public void setPrevious_test_performance(PreviousTestPerformance previous_test_performance) {
        this.previous_test_performance = previous_test_performance;
    }

    public List<SuggestionData> getTopic_wise_analysis() {
        return topic_wise_analysis;
    }

    public void setTopic_wise_analysis(List<SuggestionData> topic_wise_analysis) {
        this.topic_wise_analysis = topic_wise_analysis;
    }
}
