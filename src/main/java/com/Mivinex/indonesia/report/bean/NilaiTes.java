/*
 * Two scores side by side, from your_score and other_score, both kept as strings. One constructor
 * serves Gson and one builds instances directly.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NilaiTes {

    @SerializedName("your_score")
    @Expose
    private String yourScore;

    @SerializedName("other_score")
    @Expose
    private String otherScore;

    public NilaiTes() {
    }

    /**
     * Own score first, other score second. Both are String, so a swap compiles.
     */
    public NilaiTes(String yourScore, String otherScore) {
        this.yourScore = yourScore;
        this.otherScore = otherScore;
    }

    public String getYourScore() {
        return yourScore;
    }

    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }

    public String getOtherScore() {
        return otherScore;
    }

    public void setOtherScore(String otherScore) {
        this.otherScore = otherScore;
    }
}
