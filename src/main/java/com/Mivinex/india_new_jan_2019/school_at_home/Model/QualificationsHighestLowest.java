package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The faculty's qualification shown on a live class ("qualifications_highest_lowest").
 */
public class QualificationsHighestLowest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
