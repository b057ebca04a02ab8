package com.Mivinex.Sysavan.Models.webservice;

/**
 * <p>Request for receiving reward summary from server.
 *
 */
public class GetRewardSummaryRequest extends ReferFriendBaseRequest {

    /**
     * @param userProfileId  Current authenticated user profile-id.
     * @param userName       Current authenticated user name.
     * @param userSchoolCode of the current authenticated user.
     * @param pkFlags        set for current product id.
     */
    public GetRewardSummaryRequest(String userProfileId, String userName
            , String userSchoolCode, String pkFlags) {
        // Adds no fields of its own, so the request body carries only the base fields.
        super(userProfileId, userName, userSchoolCode, pkFlags);
    }
}
