package com.Mivinex.Sysavan.testengine.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to an uploaded proctoring image (face photo, ID card, screenshot): the server's message.
 */
public class UploadImageResponseModel {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
