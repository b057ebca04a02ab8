/*
 * Holds one subject entry, called a rack in its JSON keys, as decoded by Gson: id, type id, name
 * and icon, plus three more String fields. The accessors only get and set fields, and unlike
 * Subject the class carries no homework list.
 */
package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmaSubject {

    /**
     * Ids are kept as Strings, so matching this rackId against Subject.getRackId needs equals
     * rather than a numeric comparison. Leading zeros or spaces make otherwise equal ids differ.
     */
    @SerializedName("rack_id")
    @Expose
    private String rackId;
    @SerializedName("rack_type_id")
    @Expose
    private String rackTypeId;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
    @SerializedName("rack_icon")
    @Expose
    private String rackIcon;
    @SerializedName("is_custom_rack")
    @Expose
    private String colorCode;
    @SerializedName("color_code")
    @Expose
    private String isNew;
    @SerializedName("isNew")
    @Expose
    private String is_custom_subject;

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public String getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(String rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getRackIcon() {
        return rackIcon;
    }

    public void setRackIcon(String rackIcon) {
        this.rackIcon = rackIcon;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }


    public String getIs_custom_subject() {
        return is_custom_subject;
    }

    public void setIs_custom_subject(String is_custom_subject) {
        this.is_custom_subject = is_custom_subject;
    }
}
