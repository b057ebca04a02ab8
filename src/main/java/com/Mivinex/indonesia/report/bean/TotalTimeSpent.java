/*
 * Holds total minutes and two accuracy figures as strings, mapped by Gson from the key on each
 * field. Only the three-argument constructor is declared, so Gson has no no-argument constructor
 * to call and allocates the object without running any constructor.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalTimeSpent {
    @SerializedName("total_minute")
    @Expose
    private String totalMinute;
    @SerializedName("speed_accuracy")
    @Expose
    private String speedAccuracy;
    @SerializedName("level_accuracy")
    @Expose
    private String levelAccuracy;

    public String getTotalMinute() {
        return totalMinute;
    }

    public void setTotalMinute(String totalMinute) {
        this.totalMinute = totalMinute;
    }

    public String getSpeedAccuracy() {
        return speedAccuracy;
    }

    public void setSpeedAccuracy(String speedAccuracy) {
        this.speedAccuracy = speedAccuracy;
    }

    public String getLevelAccuracy() {
        return levelAccuracy;
    }

    public void setLevelAccuracy(String levelAccuracy) {
        this.levelAccuracy = levelAccuracy;
    }

    /**
     * Stores the three values as given, with no parsing, trimming or null check.
     */
    public TotalTimeSpent(String totalMinute, String speedAccuracy, String levelAccuracy) {
        this.totalMinute = totalMinute;
        this.speedAccuracy = speedAccuracy;
        this.levelAccuracy = levelAccuracy;
    }
}
