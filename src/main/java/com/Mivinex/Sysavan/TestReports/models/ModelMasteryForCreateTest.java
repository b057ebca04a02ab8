/*
 * Carries chapter-level mastery results for a subject. These are score totals, question counts by
 * outcome (attempted, correct, incorrect, skipped), percentages, weightage strings, the subject's
 * identity and color, and a list of per-topic mastery entries. All values are strings held as
 * given, with no arithmetic. Fields fall into two groups: one defaults to empty strings, and the
 * other has no default and is filled only by the twelve-argument constructor or the setters. Two
 * accessor pairs are aliases that read and write fields shared with other accessors.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.MasteryTopicModelForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class is Serializable but declares no serialVersionUID, so the default stream version
 * follows the field set. Writing an instance also needs the elements of masteryTopicModels to be
 * serializable.
 */
public class ModelMasteryForCreateTest implements Serializable {
    private String total_score = "";
    /**
     * get_score is not an argument of the twelve-argument constructor, so there it stays empty;
     * only setGet_score changes it.
     */
    private String get_score = "";
    private String total_question = "";
    private String chapter_name = "";
    private String chapter_id = "";
    /**
     * performance_percentage is also read and written by getJEEWeightage and setJEEWeightage, so
     * both accessor pairs see the same value.
     */
    private String performance_percentage = "";
    /**
     * weightage is also reached through getPerformanceUponWeightage and
     * setPerformanceUponWeightage.
     */
    private String weightage = "";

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

    private String subject_name = "";
    private String subject_id = "";
    private String subject_color = "";

    public ArrayList<MasteryTopicModelForCreateTest> getMasteryTopicModels() {
        return masteryTopicModels;
    }

    public void setMasteryTopicModels(ArrayList<MasteryTopicModelForCreateTest> masteryTopicModels) {
        this.masteryTopicModels = masteryTopicModels;
    }

    /**
     * This list starts empty in every constructor path, because field initializers run first.
     * setMasteryTopicModels replaces the reference rather than copying the list.
     */
    private ArrayList<MasteryTopicModelForCreateTest> masteryTopicModels = new ArrayList<>();

    public String getPerformance_percentage() {
        return performance_percentage;
    }

    public void setPerformance_percentage(String performance_percentage) {
        this.performance_percentage = performance_percentage;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }



    /**
     * Fills the second group of fields plus total_score, total_question, chapter_name and
     * chapter_id. get_score, performance_percentage, weightage and the subject fields keep their
     * empty-string defaults. Arguments map by position, so the fifth lands in
     * performance_upon_weightage_percentage and the sixth in weightage_in_jee, which is a field
     * separate from weightage.
     */
    public ModelMasteryForCreateTest(String total_score, String score_obtained, String total_question, String chapter_name, String performance_upon_weightage_percentage, String weightage_in_jee, String total_attempt, String correct_questions, String incorrect_questions, String skipped_questions, String chapter_id, String chapter_percentage) {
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

    /**
     * Sets only the first group to empty strings. score_obtained through chapter_percentage stay
     * null, so reading them from an instance built this way gives null.
     */
    public ModelMasteryForCreateTest() {
        this.total_score = "";
        this.get_score = "";
        this.total_question = "";
        this.chapter_name = "";
        this.chapter_id = "";
        this.performance_percentage = "";
        this.weightage = "";
        this.subject_name = "";
        this.subject_id = "";
        this.subject_color = "";
    }

    /**
     * These eight fields have no initializer. They are non-null only if the twelve-argument
     * constructor received non-null values or a setter ran.
     */
    private String score_obtained;
    private String performance_upon_weightage_percentage;
    private String weightage_in_jee;
    private String total_attempt;
    private String correct_questions;
    private String incorrect_questions;
    private String skipped_questions;
    private String chapter_percentage;

    public String getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(String score_obtained) {
        this.score_obtained = score_obtained;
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

    public String getChapter_percentage() {
        return chapter_percentage;
    }

    public void setChapter_percentage(String chapter_percentage) {
        this.chapter_percentage = chapter_percentage;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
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

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    /**
     * Reads performance_percentage, the same field getPerformance_percentage returns;
     * weightage_in_jee is a separate field read by getWeightage_in_jee.
     */
    public String getJEEWeightage() {
        return performance_percentage;
    }

    public void setJEEWeightage(String jEEWeightage) {
        this.performance_percentage = jEEWeightage;
    }

    /**
     * Reads the weightage field, the same one getWeightage returns;
     * performance_upon_weightage_percentage is a separate field.
     */
    public String getPerformanceUponWeightage() {
        return weightage;
    }

    public void setPerformanceUponWeightage(String performanceUponWeightage) {
        this.weightage = performanceUponWeightage;
    }
}
