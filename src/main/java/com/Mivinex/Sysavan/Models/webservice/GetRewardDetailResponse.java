package com.Mivinex.Sysavan.Models.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>{@link Parcelable} Gson model of the reward detail response.</p>
 *
 */
public class GetRewardDetailResponse implements Parcelable {

    /**
     * Bound to uses_id, as in GetReferralDetailResponse. Gson fills these fields without the
     * Parcel constructor, since no no-arg constructor exists.
     */
    @Expose
    @SerializedName("uses_id")
    private String userId;

    @Expose
    @SerializedName("reward_thumb")
    private String rewardThumb;

    @Expose
    @SerializedName("message_with_reward_amount")
    private String messageWithRewardAmount;

    @Expose
    @SerializedName("redeem_fail_message")
    private String failureMessage;

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Read from redeem_limit, the same key the referral detail response uses.
     */
    @Expose
    @SerializedName("redeem_limit")
    private String redeemableAmount;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Reads must follow the exact order of writeToParcel; since every field is a String, swapping
     * two lines silently swaps their values.
     */
    protected GetRewardDetailResponse(Parcel in) {
        // writeString accepts null and readString returns it as null, so absent JSON keys survive
        // the round trip.
        userId = in.readString();
        rewardThumb = in.readString();
        messageWithRewardAmount = in.readString();
        failureMessage = in.readString();
        amount = in.readString();
        redeemableAmount = in.readString();
        currency = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR, so renaming it or making it
     * non-static breaks unparceling.
     */
    public static final Creator<GetRewardDetailResponse> CREATOR = new Creator<GetRewardDetailResponse>() {
        @Override
        public GetRewardDetailResponse createFromParcel(Parcel in) {
            return new GetRewardDetailResponse(in);
        }

        @Override
        public GetRewardDetailResponse[] newArray(int size) {
            // Returns an array of nulls of the given size; the caller fills the entries.
            return new GetRewardDetailResponse[size];
        }
    };

    /**
     * Getter method of response parameter userId.
     *
     * @return Returns User id particular for which detail is fetched.
     */
    public String getUserId() {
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
     * Getter method of response parameter rewardThumb.
     *
     * @return Returns Reward thumb.
     */
    public String getRewardThumb() {
        return rewardThumb;
    }

    /**
     * Setter method for response parameter rewardThumb.
     *
     * @param rewardThumb Reward thumb.
     */
    public void setRewardThumb(String rewardThumb) {
        this.rewardThumb = rewardThumb;
    }

    /**
     * Getter method of response parameter messageWithRewardAmount.
     *
     * @return Returns Message with reward amount.
     */
    public String getMessageWithRewardAmount() {
        return messageWithRewardAmount;
    }

    /**
     * Setter method for response parameter messageWithRewardAmount.
     *
     * @param messageWithRewardAmount Message with reward amount.
     */
    public void setMessageWithRewardAmount(String messageWithRewardAmount) {
        this.messageWithRewardAmount = messageWithRewardAmount;
    }

    /**
     * Getter method of response parameter failureMessage.
     *
     * @return Returns Failure message to redeem reward.
     */
    public String getFailureMessage() {
        return failureMessage;
    }

    /**
     * Setter method for response parameter failureMessage.
     *
     * @param failureMessage Failure message to redeem reward.
     */
    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    /**
     * Getter method of response parameter amount.
     *
     * @return Returns Amount that have been earned.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Setter method for response parameter amount.
     *
     * @param amount Amount that have been earned.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Getter method of response parameter redeemableAmount.
     *
     * @return Returns Redeemable amount for reward.
     */
    public String getRedeemableAmount() {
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

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must equal the read order in the Parcel constructor, so a new field goes at
        // the same position in both.
        dest.writeString(userId);
        dest.writeString(rewardThumb);
        dest.writeString(messageWithRewardAmount);
        dest.writeString(failureMessage);
        dest.writeString(amount);
        dest.writeString(redeemableAmount);
        dest.writeString(currency);
    }
}
