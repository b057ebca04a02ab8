/*
 * Gathers one paper's question-by-question result for a user. It holds identifying fields for the
 * user, test, paper and subject, the right, skip and wrong counts, and three lists of
 * QuestionWiseDetailModel split by outcome. The counts and the lists are stored side by side, and
 * nothing here keeps them equal, so a count may differ from its list's size. It is Serializable,
 * which works only if each list instance and its elements can be serialized;
 * QuestionWiseDetailModel itself implements Serializable.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;
import java.util.List;

public class QuestionWiseAnalysisModel implements Serializable {

    /**
     * No annotations are present, and the fields carry their snake_case names as written.
     */
    private String user_id;
    private String weekly_test_id;
    private String paper_id;
    private String paper_name;
    private String paper_type;
    private String subject_test_name;
    private String subject_name;
    /**
     * The counts are strings. With right "7", skip "2" and wrong "1", the total is 10 only after
     * each is parsed; joining them as text would give "721".
     */
    private String right_count;
    private String skip_count;
    private String wrong_count;
    /**
     * The lists are null until set, so callers must check before iterating or taking a size.
     */
    private List<QuestionWiseDetailModel> rightQuestions;
    private List<QuestionWiseDetailModel> wrongQuestions;
    private List<QuestionWiseDetailModel> skippedQuestions;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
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

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    public String getSkip_count() {
        return skip_count;
    }

    public void setSkip_count(String skip_count) {
        this.skip_count = skip_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public List<QuestionWiseDetailModel> getRightQuestions() {
        return rightQuestions;
    }

    public void setRightQuestions(List<QuestionWiseDetailModel> rightQuestions) {
        this.rightQuestions = rightQuestions;
    }

    public List<QuestionWiseDetailModel> getWrongQuestions() {
        return wrongQuestions;
    }

    public void setWrongQuestions(List<QuestionWiseDetailModel> wrongQuestions) {
        this.wrongQuestions = wrongQuestions;
    }

    public List<QuestionWiseDetailModel> getSkippedQuestions() {
        return skippedQuestions;
    }

    public void setSkippedQuestions(List<QuestionWiseDetailModel> skippedQuestions) {
        this.skippedQuestions = skippedQuestions;
    }
}
