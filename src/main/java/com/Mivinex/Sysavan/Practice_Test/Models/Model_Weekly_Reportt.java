/*
 * Holds one weekly test result as text fields and four lists, filled through setters and read back
 * through getters with no logic in between. Every String starts as an empty string and every list
 * starts empty, so a new instance reads as blank rather than null until a setter is given null.
 * The class is Java-serializable, and writing it out also serializes every element in its lists,
 * so each element type must be serializable for that to succeed.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or renaming a member changes that value, and bytes written before the change then fail
 * to read back with an InvalidClassException.
 */
public class Model_Weekly_Reportt implements Serializable
{
    /**
     * These fields have package access, so code in this package can read or write them without the
     * setters. Scores, counts, ranks, percentile and times are all text, so any caller doing
     * arithmetic must parse them and handle the empty default: Integer.parseInt("") throws
     * NumberFormatException.
     */
    String user_id="", totalQuestion="", weekly_test_id="", paper_id="", paper_name="", paper_type="", score_info_total_score="", score_info_get_score="",
            score_info_correct_que="", score_info_incorrect_que="", score_info_skipped_que="", score_info_percentage_title="", rank_info_total_rank="",
            rank_info_get_rank="",rank_info_percentile="", rank_info_rank_status="", paper_start_time="", paper_submit_time="";
    /**
     * The four lists are created with the object, so their getters return an empty list, not null,
     * until a setter or a direct field write replaces them.
     */
    ArrayList<Model_Subject_Wise_Score> subject_wise_scores_list = new ArrayList<>();
    ArrayList<Model_Expert_Advice> expert_advices_list = new ArrayList<>();
    ArrayList<MasteryModel> masteryModelsList = new ArrayList<>();
    ArrayList<KeyFocusAreaModel> keyFocusAreaModels = new ArrayList<>();

    /**
     * Returns the time text exactly as stored; nothing here parses it or checks that the submit
     * time comes after the start time.
     */
    public String getPaper_start_time() {
        return paper_start_time;
    }

    public void setPaper_start_time(String paper_start_time) {
        this.paper_start_time = paper_start_time;
    }

    public String getPaper_submit_time() {
        return paper_submit_time;
    }

    public void setPaper_submit_time(String paper_submit_time) {
        this.paper_submit_time = paper_submit_time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * report.
     */
    public ArrayList<KeyFocusAreaModel> getKeyFocusAreaModels() {
        return keyFocusAreaModels;
    }

    /**
     * Stores the caller's list reference unchanged. Later edits the caller makes to that list show
     * up here, and passing null makes the getter return null.
     */
    public void setKeyFocusAreaModels(ArrayList<KeyFocusAreaModel> keyFocusAreaModels) {
        this.keyFocusAreaModels = keyFocusAreaModels;
    }

    public ArrayList<MasteryModel> getMasteryModelsList() {
        return masteryModelsList;
    }

    public void setMasteryModelsList(ArrayList<MasteryModel> masteryModelsList) {
        this.masteryModelsList = masteryModelsList;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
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

    public ArrayList<Model_Subject_Wise_Score> getSubject_wise_scores_list() {
        return subject_wise_scores_list;
    }

    /**
     * Swaps in a new list object; anyone still holding the previous list from the getter keeps the
     * old entries and no longer sees this report's contents.
     */
    public void setSubject_wise_scores_list(ArrayList<Model_Subject_Wise_Score> subject_wise_scores_list) {
        this.subject_wise_scores_list = subject_wise_scores_list;
    }

    public ArrayList<Model_Expert_Advice> getExpert_advices_list() {
        return expert_advices_list;
    }

    public void setExpert_advices_list(ArrayList<Model_Expert_Advice> expert_advices_list) {
        this.expert_advices_list = expert_advices_list;
    }
}
