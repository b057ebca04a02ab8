package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Request for receiving an OTP on the user's mobile.
 *
 */
public class GenerateOtpRequest extends ReferFriendBaseRequest {

    /**
     * User's mobile number.
     */
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    /**
     * @param userProfileId  Current authenticated user profile-id.
     * @param userName       Current authenticated user name.
     * @param userSchoolCode of the current authenticated user.
     * @param pkFlags        set for current product id.
     * @param mobileNumber   User's mobile number.
     */
    public GenerateOtpRequest(String userProfileId, String userName
            , String userSchoolCode, String pkFlags, String mobileNumber) {
        // Java requires the super call before any other statement, so the base fields are always
        // set first.
        super(userProfileId, userName, userSchoolCode, pkFlags);
        // Stored as given with no check, so a null or malformed number is kept unchanged.
        this.mobileNumber = mobileNumber;
    }
}
