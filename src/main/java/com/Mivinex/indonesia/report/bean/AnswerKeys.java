package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a test's answer key: every question of the test, in order.
 */
public class AnswerKeys {

    @SerializedName("all")
    @Expose
    private List<All> all;

    public List<All> getAll() {
        return all;
    }
}
