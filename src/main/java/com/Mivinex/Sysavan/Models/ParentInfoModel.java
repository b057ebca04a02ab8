/*
 * Gson-mapped profile of a parent account, with id, name, email, mobile number, picture, city,
 * state, country and type. Each field is read from the snake_case JSON key named in its
 * @SerializedName. @Expose matters only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; in that setup only these annotated fields are read and
 * written, so any new field needs @Expose too. Every field is a String that stays null when its
 * key is missing from the JSON.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentInfoModel {

    @SerializedName("parent_user_id")
    @Expose
    private String parentUserId;
    @SerializedName("parent_name")
    @Expose
    private String parentName;
    @SerializedName("parent_email")
    @Expose
    private String parentEmail;
    /**
     * Kept as a String rather than a number, so leading zeros and a leading plus sign survive
     * parsing unchanged.
     */
    @SerializedName("parent_mobile_number")
    @Expose
    private String parentMobileNumber;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    @SerializedName("parent_city")
    @Expose
    private String parentCity;
    @SerializedName("parent_country")
    @Expose
    private String parentCountry;
    @SerializedName("parent_state")
    @Expose
    private String parentState;
    @SerializedName("parent_type")
    @Expose
    private String parentType;


    /**
     *
     * @return
     * The parentUserId
     */
    public String getParentUserId() {
        return parentUserId;
    }

    /**
     *
     * @param parentUserId
     * The parent_user_id
     */
    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    /**
     *
     * @return
     * The parentName
     */
    public String getParentName() {
        return parentName;
    }

    /**
     *
     * @param parentName
     * The parent_name
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     *
     * @return
     * The parentEmail
     */
    public String getParentEmail() {
        return parentEmail;
    }

    /**
     *
     * @param parentEmail
     * The parent_email
     */
    public void setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
    }

    /**
     *
     * @return
     * The parentMobileNumber
     */
    public String getParentMobileNumber() {
        return parentMobileNumber;
    }

    /**
     *
     * @param parentMobileNumber
     * The parent_mobile_number
     */
    public void setParentMobileNumber(String parentMobileNumber) {
        this.parentMobileNumber = parentMobileNumber;
    }

    /**
     *
     * @return
     * The profilePic
     */
    public String getProfilePic() {
        return profilePic;
    }

    /**
     *
     * @param profilePic
     * The profile_pic
     */
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }


    public String getParentCity() {
        return parentCity;
    }

    public void setParentCity(String parentCity) {
        this.parentCity = parentCity;
    }

    public String getParentCountry() {
        return parentCountry;
    }

    public void setParentCountry(String parentCountry) {
        this.parentCountry = parentCountry;
    }

    public String getParentState() {
        return parentState;
    }

    public void setParentState(String parentState) {
        this.parentState = parentState;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }
}
