/*
 * Holds one user's report for a single subject within a weekly test. It keeps identifiers, the
 * subject name and color, score figures, rank figures, and three lists of per-difficulty rows,
 * mastery entries and expert advice. Every String starts as "" and every list as an empty
 * ArrayList. List getters return the stored list itself and list setters keep the caller's
 * reference, so later edits made through either side are shared. The class is Serializable, so its
 * list elements must be serializable too when an instance is written out.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Report_SubjectWise implements Serializable {

    String weekly_test_id = "";
    String user_id = "";
    String subject_name = "";
    String subject_id = "";
    String subject_color = "";
    /**
     * The score_info_ prefix groups score data: total and obtained score, correct, incorrect and
     * skipped counts, and a percentage title. All of these are text, so a caller comparing them
     * must parse them first, because as strings "9" sorts after "10", and an unset "" makes
     * Integer.parseInt throw NumberFormatException.
     */
    String score_info_total_score = "", score_info_get_score = "", score_info_correct_que = "", score_info_incorrect_que = "", score_info_skipped_que = "", score_info_percentage_title = "";
    /**
     * The rank_info_ prefix groups rank data: total rank, the user's rank, percentile and a rank
     * status, likewise stored as text with "" until set.
     */
    String rank_info_total_rank = "", rank_info_get_rank = "", rank_info_percentile = "", rank_info_rank_status = "";
    /**
     * Each element is one Model_Perfromance_Difficulty row, and the list is never null unless
     * setPerfromance_difficulties_list is given null.
     */
    ArrayList<Model_Perfromance_Difficulty> perfromance_difficulties_list = new ArrayList<>();
    ArrayList<Model_Mastery> masteries_list = new ArrayList<>();
    /**
     * Advice entries here are Model_SubjectWise_Expert objects, which carry chapter lists, not the
     * Model_Expert_Advice type used by Model_Overall_Performance.
     */
    ArrayList<Model_SubjectWise_Expert> expert_advices_list = new ArrayList<>();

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
     * Returns the live list, so adding to the result changes this report.
     */
    public ArrayList<Model_Perfromance_Difficulty> getPerfromance_difficulties_list() {
        return perfromance_difficulties_list;
    }

    public void setPerfromance_difficulties_list(ArrayList<Model_Perfromance_Difficulty> perfromance_difficulties_list) {
        this.perfromance_difficulties_list = perfromance_difficulties_list;
    }

    public ArrayList<Model_Mastery> getMasteries_list() {
        return masteries_list;
    }

    public void setMasteries_list(ArrayList<Model_Mastery> masteries_list) {
        this.masteries_list = masteries_list;
    }

    public ArrayList<Model_SubjectWise_Expert> getExpert_advices_list() {
        return expert_advices_list;
    }

    public void setExpert_advices_list(ArrayList<Model_SubjectWise_Expert> expert_advices_list) {
        this.expert_advices_list = expert_advices_list;
    }

}
