package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Request for redeeming reward for the next subscription.
 *
 */
public class RedeemRewardNextSubscriptionRequest extends ReferFriendBaseRequest {


    /**
     * Amount to redeem.
     */
    @Expose
    @SerializedName("redeem_amount_inr")
    private String redeemAmount;

    /**
     * @param userProfileId  Current authenticated user profile-id.
     * @param userName       Current authenticated user name.
     * @param userSchoolCode of the current authenticated user.
     * @param pkFlags        set for current product id.
     * @param redeemAmount   Amount to redeem.
     */
    public RedeemRewardNextSubscriptionRequest(String userProfileId, String userName
            , String userSchoolCode, String pkFlags, String redeemAmount) {
        super(userProfileId, userName, userSchoolCode, pkFlags);
        // Serialized under redeem_amount_inr as the caller's string, with no check that it is
        // numeric or within the redeem limit.
        this.redeemAmount = redeemAmount;
    }
}
