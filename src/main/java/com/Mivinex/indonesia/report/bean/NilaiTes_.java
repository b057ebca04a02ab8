/*
 * Same keys and string fields as NilaiTes but a distinct type, so a value of one cannot be
 * assigned to the other without copying fields.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NilaiTes_ {


    @SerializedName("your_score")
    @Expose
    private String yourScore;


    @SerializedName("other_score")
    @Expose
    private String otherScore;

    public String getYourScore() {
        return yourScore;
    }

    public void setYourScore(String yourScore) {
        this.yourScore = yourScore;
    }

    public String getOtherScore() {
        return otherScore;
    }

    public NilaiTes_() {
    }

    /**
     * The first argument fills yourScore and the second fills otherScore. Both are String, so a
     * swap is not caught by the compiler.
     */
    public NilaiTes_(String yourScore, String otherScore) {
        this.yourScore = yourScore;
        this.otherScore = otherScore;
    }

    public void setOtherScore(String otherScore) {
        this.otherScore = otherScore;
    }
}
