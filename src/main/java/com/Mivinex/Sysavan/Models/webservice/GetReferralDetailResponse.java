package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>{@link Serializable} Gson model of the referral detail response.</p>
 *
 */
public class GetReferralDetailResponse implements Serializable {

    /**
     * User id particular for which detail is fetched.
     */
    @Expose
    @SerializedName("uses_id")
    private String userId;
    /**
     * Number of friends referred.
     */
    @Expose
    @SerializedName("friends_referred")
    private String friendsReferred;

    /**
     * Earned reward of the indicated user.
     */
    @Expose
    @SerializedName("total_rewards")
    private String totalRewards;

    /**
     * Redeemable amount for reward.
     */
    @Expose
    @SerializedName("redeem_limit")
    private String redeemableAmount;

    /**
     * Referral amount.
     */
    @Expose
    @SerializedName("referral_amount")
    private String referralAmount;

    /**
     * Currency of the redeem amount.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Number of friends signed up.
     */
    @Expose
    @SerializedName("friends_sign_up")
    private String friendsSignUp;

    /**
     * Referral detail including name, sign up status, purchase status.
     */
    @Expose
    @SerializedName("referral_detail")
    private List<ReferralDetail> referralDetail;

    /**
     * Status of the response.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * To define session,is out or not.
     */
    @Expose
    @SerializedName("session_out")
    private String session_out;
    /**
     * Getter method of response parameter userId.
     *
     * @return Returns User id particular for which detail is fetched.
     */
    public String getUserId() {
        // Bound to the JSON key uses_id; the field name plays no part, so the annotation must
        // match the key exactly. No serialVersionUID is declared, so adding or removing fields
        // changes the default one and stops older serialized instances from being read.
        return userId;
    }

    /**
     * Setter method for response parameter userId.
     *
     * @param userId User id particular for which detail is fetched.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Getter method of response parameter totalRewards.
     *
     * @return Returns Earned reward of the indicated user.
     */
    public String getTotalRewards() {
        return totalRewards;
    }

    /**
     * Setter method for response parameter totalRewards.
     *
     * @param totalRewards Earned reward of the indicated user.
     */
    public void setTotalRewards(String totalRewards) {
        this.totalRewards = totalRewards;
    }

    /**
     * Getter method of response parameter redeemableAmount.
     *
     * @return Returns Redeemable amount for reward.
     */
    public String getRedeemableAmount() {
        // Read from redeem_limit, the same key GetRewardDetailResponse uses for its redeemable
        // amount.
        return redeemableAmount;
    }

    /**
     * Setter method for response parameter redeemableAmount.
     *
     * @param redeemableAmount Redeemable amount for reward.
     */
    public void setRedeemableAmount(String redeemableAmount) {
        this.redeemableAmount = redeemableAmount;
    }

    /**
     * Getter method of response parameter referralAmount.
     *
     * @return Returns Referral amount.
     */
    public String getReferralAmount() {
        return referralAmount;
    }

    /**
     * Setter method for response parameter referralAmount.
     *
     * @param referralAmount Referral amount.
     */
    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    /**
     * Getter method of response parameter currency.
     *
     * @return Returns Currency of the redeem amount.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Setter method for response parameter currency.
     *
     * @param currency Currency of the redeem amount.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Getter method of response parameter friendsReferred.
     *
     * @return Returns Number of friends referred.
     */
    public String getFriendsReferred() {
        // Counts and amounts arrive as strings, so callers must parse them and handle null or
        // non-numeric values.
        return friendsReferred;
    }

    /**
     * Setter method for response parameter friendsReferred.
     *
     * @param friendsReferred Number of friends referred.
     */
    public void setFriendsReferred(String friendsReferred) {
        this.friendsReferred = friendsReferred;
    }

    /**
     * Getter method of response parameter friendsSignUp.
     *
     * @return Returns Number of friends signed up.
     */
    public String getFriendsSignUp() {
        return friendsSignUp;
    }

    /**
     * Setter method for response parameter friendsSignUp.
     *
     * @param friendsSignUp Number of friends signed up.
     */
    public void setFriendsSignUp(String friendsSignUp) {
        this.friendsSignUp = friendsSignUp;
    }

    /**
     * Getter method of response parameter referralDetail.
     *
     * @return Returns Referral name, sign up and purchase status.
     */
    public List<ReferralDetail> getReferralDetail() {
        // This is null when referral_detail is absent and empty when it is an empty array, so
        // check both. The list is written along with this object by Java serialization, so
        // ReferralDetail must stay Serializable.
        return referralDetail;
    }

    /**
     * Setter method for response parameter referralDetail.
     *
     * @param referralDetail Referral name, sign up and purchase status.
     */
    public void setReferralDetail(List<ReferralDetail> referralDetail) {
        this.referralDetail = referralDetail;
    }

    /**
     * Raw string from session_out; this class gives its values no meaning, so callers decide what
     * marks an ended session.
     */
    public String getSession_out() {
        return session_out;
    }

    public void setSession_out(String session_out) {
        this.session_out = session_out;
    }

    /**
     * Getter method of response parameter status.
     *
     * @return Returns Status of the response.
     */
    public String getStatus() {
        // Also a raw string that this class never checks, so a failed status still carries
        // whatever other fields were sent.
        return status;
    }

    /**
     * Setter method for response parameter status.
     *
     * @param status Status of the response.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
