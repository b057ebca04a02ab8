/*
 * Gson model for a chapter's learn, practice and test progress values, read as integers.
 */
package com.Mivinex.indonesia.indo_lpt.chapter_bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgrssPercent {

    /**
     * Any key missing from the JSON leaves its field at the int default of 0, never null.
     */
    @SerializedName("learn")
    @Expose
    private int learn;
    @SerializedName("practice")
    @Expose
    private int practice;
    @SerializedName("test")
    @Expose
    private int test;

    public int getLearn() {
        return learn;
    }

    public void setLearn(int learn) {
        this.learn = learn;
    }

    public int getPractice() {
        return practice;
    }

    public void setPractice(int practice) {
        this.practice = practice;
    }

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

}
