package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of the chat between a student and the proctor during a proctored test: who sent it ("teacher" or the student), the text and the time.
 */
public class ChatMessageResponse {

    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("time")
    @Expose
    private String time;

    public String getUserType() {
        return userType;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
