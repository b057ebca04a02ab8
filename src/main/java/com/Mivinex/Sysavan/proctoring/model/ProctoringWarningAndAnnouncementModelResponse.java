package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A warning or announcement in the list shown during a proctored test; new ones are marked until seen.
 */
public class ProctoringWarningAndAnnouncementModelResponse {

    @SerializedName("warning")
    @Expose
    private WarningMsg warning;
    @SerializedName("is_new")
    @Expose
    private boolean isNew;

    public WarningMsg getWarning() {
        return warning;
    }

    public boolean isNew() {
        return isNew;
    }
}
