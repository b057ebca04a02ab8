/*
 * Gson-mapped model of one AI warning record. It holds the warning count, a live snapshot string,
 * a nested WarningMsg object, the student id and a time. Each field is bound to a snake_case JSON
 * key through @SerializedName and @Expose. Apart from that binding, the getters and setters only
 * read and write the fields.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AiWarningModel {

    /**
     * The count comes in as a String, not a number, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("warning_count")
    @Expose
    private String warningCount;
    @SerializedName("live_snapshot")
    @Expose
    private String liveSnapshot;
    /**
     * A nested object, filled by Gson from the "warning_msg" JSON object.
     */
    @SerializedName("warning_msg")
    @Expose
    private WarningMsg warningMsg;
    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("time")
    @Expose
    private String time;

    public String getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(String warningCount) {
        this.warningCount = warningCount;
    }

    public String getLiveSnapshot() {
        return liveSnapshot;
    }

    public void setLiveSnapshot(String liveSnapshot) {
        this.liveSnapshot = liveSnapshot;
    }

    public WarningMsg getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(WarningMsg warningMsg) {
        this.warningMsg = warningMsg;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
