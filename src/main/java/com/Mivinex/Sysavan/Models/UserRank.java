package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

/**
 * One user's line of a leaderboard. Serializable: the lists go into fragment arguments.
 */
public class UserRank implements Serializable {
    private String user_id;
    private String user_name;
    private String user_profile_pic;
    private String user_rank;
    private String total_points;
    private String total_marks;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getTotal_points() {
        return total_points;
    }

    public String getTotal_marks() {
        return total_marks;
    }
}
