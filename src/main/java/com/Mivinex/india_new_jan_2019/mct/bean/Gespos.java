/*
 * Models one JSON response: a rack's details, its list of chapters, and status, response code,
 * message and session flag fields. Gson fills each field by its serialized key and builds each
 * element of the chapters array as a Chapter through that class's own mapping. Nothing here
 * validates or derives values; the getters hand back exactly what was parsed.
 */
package com.Mivinex.india_new_jan_2019.mct.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Gespos {

    @SerializedName("rack_id")
    @Expose
    private String rackId;
    @SerializedName("rack_type_id")
    @Expose
    private Integer rackTypeId;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;
    /**
     * Starts as null rather than an empty list, so a response with no chapters key, or with
     * chapters set to null, makes getChapters return null; check for null before iterating.
     */
    @SerializedName("chapters")
    @Expose
    private List<Chapter> chapters = null;
    /**
     * status, response_code and session_out are boxed Integers that stay null when their keys are
     * missing, so comparing one with == against an int unboxes it and throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    public Integer getSession_out() {
        return session_out;
    }

    public void setSession_out(Integer session_out) {
        this.session_out = session_out;
    }

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public Integer getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(Integer rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    /**
     * Returns the held list itself, so changing its Chapter objects, for example their selection
     * flags, changes this response's data.
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
