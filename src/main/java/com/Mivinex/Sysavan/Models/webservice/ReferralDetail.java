package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>{@link Serializable} POJO class contains referral name, sign status and
 * purchase status parameters received from {@link GetReferralDetailResponse#referralDetail}.</p>
 *
 */
public class ReferralDetail implements Serializable {


    /**
     * Name of the contact reached by the reference.
     */
    @SerializedName(value = "friends_name")
    private String friendsName;

    /**
     * Reward amount assigned to referral.
     */
    @SerializedName(value = "referral_amount")
    private String referralAmount;

    /**
     * Status of the link sent by referral.
     */
    @SerializedName(value = "link_sent")
    private String linkSent;

    /**
     * Status of the signed-up user.
     */
    @SerializedName(value = "sign_up_status")
    private String signUpStatus;

    /**
     * Status of the purchase made by signed-up user.
     */
    @SerializedName(value = "purchase_status")
    private String purchaseStatus;

    private boolean isArrowDown = true;

    /**
     * Getter method of response parameter friendsName.
     *
     * @return Returns Name of the contact reached by the reference.
     */
    public String getFriendsName() {
        // These fields have no @Expose, unlike the other response models, so a Gson set to exclude
        // unannotated fields would leave them all null.
        return friendsName;
    }

    /**
     * Setter method for response parameter friendsName.
     *
     * @param friendsName Name of the contact reached by the reference.
     */
    public void setFriendsName(String friendsName) {
        this.friendsName = friendsName;
    }

    /**
     * Getter method of response parameter referralAmount.
     *
     * @return Returns Reward amount assigned to referral.
     */
    public String getReferralAmount() {
        // The amount stays a string, so parse it before any arithmetic.
        return referralAmount;
    }

    /**
     * Setter method for response parameter referralAmount.
     *
     * @param referralAmount Reward amount assigned to referral.
     */
    public void setReferralAmount(String referralAmount) {
        this.referralAmount = referralAmount;
    }

    /**
     * Getter method of response parameter linkSent.
     *
     * @return Returns Status of the link sent by referral.
     */
    public String getLinkSent() {
        return linkSent;
    }

    /**
     * Setter method for response parameter linkSent.
     *
     * @param linkSent Status of the link sent by referral.
     */
    public void setLinkSent(String linkSent) {
        this.linkSent = linkSent;
    }

    /**
     * Getter method of response parameter signUpStatus.
     *
     * @return Returns Status of the signed-up user.
     */
    public String getSignUpStatus() {
        // Status fields are kept as raw strings; this class gives their values no meaning, so
        // callers compare them as sent.
        return signUpStatus;
    }

    /**
     * Setter method for response parameter signUpStatus.
     *
     * @param signUpStatus Status of the signed-up user.
     */
    public void setSignUpStatus(String signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    /**
     * Getter method of response parameter purchaseStatus.
     *
     * @return Returns Status of the purchase made by signed-up user.
     */
    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    /**
     * Setter method for response parameter purchaseStatus.
     *
     * @param purchaseStatus Status of the purchase made by signed-up user.
     */
    public void setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public boolean isArrowDown() {
        return isArrowDown;
    }

    public void setArrowDown(boolean arrowDown) {
        isArrowDown = arrowDown;
    }
}
