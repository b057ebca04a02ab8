package com.Mivinex.india_new_jan_2019.lpt_services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of submit_seek_details: the user's seek times (where a video was left) with the request's
 * api key and checksum.
 */
public class In_Seek {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("apikey")
    @Expose
    private String apiKey;
    @SerializedName("checksum")
    @Expose
    private String checksum;
    @SerializedName("seek_details")
    @Expose
    private List<SeekDetail> seekDetails;

    public In_Seek(String action, String userId, String apiKey, String checksum, List<SeekDetail> seekDetails) {
        this.action = action;
        this.userId = userId;
        this.apiKey = apiKey;
        this.checksum = checksum;
        this.seekDetails = seekDetails;
    }
}
