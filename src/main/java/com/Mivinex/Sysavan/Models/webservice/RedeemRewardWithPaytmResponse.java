package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.SerializedName;

public class RedeemRewardWithPaytmResponse {
    @SerializedName("response_code")
    private int responseCode;
    @SerializedName("message")
    private String message;
    @SerializedName("paytm_thumb")
    private String paytmThumb;

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPaytmThumb() {
        return paytmThumb;
    }
}
