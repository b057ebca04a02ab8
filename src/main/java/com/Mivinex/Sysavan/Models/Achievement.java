package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class Achievement implements Serializable {
    private String achievement_name;
    private String achievement_points;

    public String getAchievement_name() {
        return achievement_name;
    }

    public String getAchievement_points() {
        return achievement_points;
    }
}
