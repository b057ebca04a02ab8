package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Request for redeeming reward with paytm option.
 *
 */
public class RedeemRewardWithPaytmRequest extends ReferFriendBaseRequest {


    /**
     * Amount to redeem.
     */
    @Expose
    @SerializedName("redeem_amount_inr")
    private String redeemAmount;

    /**
     * Mobile no for the paytm in which you want to redeem .
     */
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * otp that you get on your mobile.
     */
    @Expose
    @SerializedName("otp")
    private String otp;

    /**
     * @param userProfileId  Current authenticated user profile-id.
     * @param userName       Current authenticated user name.
     * @param userSchoolCode of the current authenticated user.
     * @param pkFlags        set for current product id.
     * @param redeemAmount   Amount to redeem.
     * @param mobileNumber   Mobile no for the paytm in which you want to redeem .
     * @param otp            otp that you get on your mobile.
     */
    public RedeemRewardWithPaytmRequest(String userProfileId, String userName
            , String userSchoolCode, String pkFlags, String redeemAmount
            , String mobileNumber, String otp) {
        // The last three parameters are all strings, so passing them out of order compiles and
        // stores amount, number and OTP in the wrong fields.
        super(userProfileId, userName, userSchoolCode, pkFlags);
        // None of the three values is checked here, so empty or null input is kept as given.
        this.redeemAmount = redeemAmount;
        this.mobileNumber = mobileNumber;
        this.otp = otp;
    }
}
