/*
 * Gson-mapped pair of a student's message text and its time, read from "student_message" and
 * "time". Both are plain strings.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessageModel {

    @SerializedName("student_message")
    @Expose
    private String studentMessage;
    @SerializedName("time")
    @Expose
    private String time;

    public String getStudentMessage() {
        return studentMessage;
    }

    public void setStudentMessage(String studentMessage) {
        this.studentMessage = studentMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
