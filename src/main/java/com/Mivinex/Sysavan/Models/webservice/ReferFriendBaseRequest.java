package com.Mivinex.Sysavan.Models.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Fields every refer-a-friend request sends: who is asking and for which product.
 *
 */
public class ReferFriendBaseRequest {

    /**
     * Current authenticated user profile-id.
     */
    @Expose
    @SerializedName("user_profile_id")
    private String userProfileId;

    /**
     * Current authenticated user name.
     */
    @Expose
    @SerializedName("user_name")
    private String userName;

    /**
     * School code of the current authenticated user.
     */
    @Expose
    @SerializedName("user_school_code")
    private String userSchoolCode;

    /**
     * Flags set for the current product id.
     */
    @Expose
    @SerializedName("pk_flags")
    private String pkFlags;

    public ReferFriendBaseRequest(String userProfileId, String userName, String userSchoolCode, String pkFlags) {
        this.userProfileId = userProfileId;
        this.userName = userName;
        this.userSchoolCode = userSchoolCode;
        this.pkFlags = pkFlags;
    }
}
