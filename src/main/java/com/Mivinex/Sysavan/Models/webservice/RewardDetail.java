/*
 * Immutable pair of a friend's name and a referral amount, set once in the constructor.
 * getReferralAmountInr returns the same referralAmount string unchanged.
 */
package com.Mivinex.Sysavan.Models.webservice;

public class RewardDetail {

    private String friendsName;
    private String referralAmount;

    public RewardDetail(String friendsName, String referralAmount) {
        this.friendsName = friendsName;
        this.referralAmount = referralAmount;
    }

    public String getFriendsName() {
        return friendsName;
    }

    public String getReferralAmountInr() {
        return referralAmount;
    }

}
