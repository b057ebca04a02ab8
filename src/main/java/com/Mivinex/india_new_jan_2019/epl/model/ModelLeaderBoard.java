package com.Mivinex.india_new_jan_2019.epl.model;

/**
 * A row of the EPL quiz leader board: the learner, rank and score.
 */
public class ModelLeaderBoard {

    private String user_id;
    private String student_name;
    private String rank;
    private String profile_pic;
    private String total_score;
    private String total_marks;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }
}
