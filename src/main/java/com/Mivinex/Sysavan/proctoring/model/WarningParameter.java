/*
 * Carries one warning entry mapped from JSON by Gson: its text, how many times it occurred and the
 * marks taken off, all kept as strings.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarningParameter {

    @SerializedName("warning")
    @Expose
    private String warning;
    @SerializedName("warning_count")
    @Expose
    private String warningCount;
    /**
     * The SerializedName value must match the incoming key exactly, spelling included. The Java
     * field name can change without affecting the mapping.
     */
    @SerializedName("dedected_marks")
    @Expose
    private String dedectedMarks;

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(String warningCount) {
        this.warningCount = warningCount;
    }

    public String getDedectedMarks() {
        return dedectedMarks;
    }

    public void setDedectedMarks(String dedectedMarks) {
        this.dedectedMarks = dedectedMarks;
    }

}
