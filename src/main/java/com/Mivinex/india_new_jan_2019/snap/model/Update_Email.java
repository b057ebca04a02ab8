package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of snaap_update_parent_email: the parent's new e-mail for the user, with the partner id
 * and the request's auth key.
 */
public class Update_Email {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("parent_email")
    @Expose
    private String parentEmail;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("authkey")
    @Expose
    private String authKey;

    public Update_Email(String action, String parentEmail, String userId, String partnerId, String authKey) {
        this.action = action;
        this.parentEmail = parentEmail;
        this.userId = userId;
        this.partnerId = partnerId;
        this.authKey = authKey;
    }
}
