package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a report question: its text and its id.
 */
public class Option implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("option_text")
    @Expose
    private String optionText;
    @SerializedName("option_id")
    @Expose
    private String optionId;

    public Option(String optionText, String optionId) {
        this.optionText = optionText;
        this.optionId = optionId;
    }

    public String getOptionText() {
        return optionText;
    }
}
