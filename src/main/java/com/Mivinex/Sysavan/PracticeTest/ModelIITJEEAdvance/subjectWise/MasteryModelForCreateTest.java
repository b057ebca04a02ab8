/*
 * Holds one chapter's results in a subject report as strings, plus an optional list of topic-level
 * entries. The two constructors fill different subsets. The twelve-argument one sets all counts,
 * the id and the percentage but leaves the topic list null. The seven-argument one sets the topic
 * list and the score and weightage fields but leaves attempt, correct, incorrect, skipped,
 * chapter_id and chapter_percentage null. Readers must therefore know which constructor built the
 * object, or check for null, and no value is parsed or checked on the way in.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class MasteryModelForCreateTest implements Serializable {

    /**
     * All twelve values are kept as text, so any arithmetic on them needs parsing by the reader,
     * and a non-numeric or null string is stored without complaint.
     */
    private String total_score, score_obtained, total_question, chapter_name, performance_upon_weightage_percentage, weightage_in_jee, total_attempt, correct_questions, incorrect_questions, skipped_questions, chapter_id, chapter_percentage;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object; it is null for objects built with the twelve-argument
     * constructor unless set later.
     */
    public ArrayList<MasteryTopicModelForCreateTest> getMasteryTopicModel() {
        return masteryTopicModel;
    }

    public void setMasteryTopicModel(ArrayList<MasteryTopicModelForCreateTest> masteryTopicModel) {
        this.masteryTopicModel = masteryTopicModel;
    }

    /**
     * Has no initializer, so it starts null and is set only by the seven-argument constructor or
     * setMasteryTopicModel.
     */
    private ArrayList<MasteryTopicModelForCreateTest> masteryTopicModel;

    /**
     * Copies every string argument into its field by position and leaves the topic list null. All
     * twelve parameters are Strings, so a call that swaps two of them, for example chapter_id and
     * chapter_name, compiles and stores them crosswise.
     */
    public MasteryModelForCreateTest(String total_score, String score_obtained, String total_question, String chapter_name, String performance_upon_weightage_percentage, String weightage_in_jee, String total_attempt, String correct_questions, String incorrect_questions, String skipped_questions, String chapter_id, String chapter_percentage) {
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.total_question = total_question;
        this.chapter_name = chapter_name;
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
        this.weightage_in_jee = weightage_in_jee;
        this.total_attempt = total_attempt;
        this.correct_questions = correct_questions;
        this.incorrect_questions = incorrect_questions;
        this.skipped_questions = skipped_questions;
        this.chapter_id = chapter_id;
        this.chapter_percentage = chapter_percentage;
    }

    public String getTotal_attempt() {
        return total_attempt;
    }

    public void setTotal_attempt(String total_attempt) {
        this.total_attempt = total_attempt;
    }

    public String getCorrect_questions() {
        return correct_questions;
    }

    public void setCorrect_questions(String correct_questions) {
        this.correct_questions = correct_questions;
    }

    public String getIncorrect_questions() {
        return incorrect_questions;
    }

    public void setIncorrect_questions(String incorrect_questions) {
        this.incorrect_questions = incorrect_questions;
    }

    public String getSkipped_questions() {
        return skipped_questions;
    }

    public void setSkipped_questions(String skipped_questions) {
        this.skipped_questions = skipped_questions;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_percentage() {
        return chapter_percentage;
    }

    public void setChapter_percentage(String chapter_percentage) {
        this.chapter_percentage = chapter_percentage;
    }

    /**
     * Sets the six leading score and weightage fields plus the topic list; total_attempt, the
     * three question counts, chapter_id and chapter_percentage stay null until their setters run.
     */
    public MasteryModelForCreateTest(String total_score, String score_obtained, String total_question, String chapter_name, String performance_upon_weightage_percentage, String weightage_in_jee, ArrayList<MasteryTopicModelForCreateTest> masteryTopicModel) {
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.total_question = total_question;
        this.chapter_name = chapter_name;
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
        this.weightage_in_jee = weightage_in_jee;
        this.masteryTopicModel = masteryTopicModel;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(String score_obtained) {
        this.score_obtained = score_obtained;
    }

    public String getTotal_question() {
        return total_question;
    }

    public void setTotal_question(String total_question) {
        this.total_question = total_question;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getPerformance_upon_weightage_percentage() {
        return performance_upon_weightage_percentage;
    }

    public void setPerformance_upon_weightage_percentage(String performance_upon_weightage_percentage) {
        this.performance_upon_weightage_percentage = performance_upon_weightage_percentage;
    }

    public String getWeightage_in_jee() {
        return weightage_in_jee;
    }

    public void setWeightage_in_jee(String weightage_in_jee) {
        this.weightage_in_jee = weightage_in_jee;
    }
}
