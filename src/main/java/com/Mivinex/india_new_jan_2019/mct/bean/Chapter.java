/*
 * Holds one chapter entry that Gson reads from JSON or writes back. Each field is tied to a
 * snake_case key by @SerializedName, and @Expose keeps it when Gson skips unannotated fields.
 */
package com.Mivinex.india_new_jan_2019.mct.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chapter {

    @SerializedName("rack_id")
    @Expose
    private String rackId;
    /**
     * A boxed Integer stays null when the key is absent, so unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("rack_type_id")
    @Expose
    private Integer rackTypeId;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;
    @SerializedName("rack_name")
    @Expose
    private String rackName;
    /**
     * Kept as a String, so whatever value the JSON carries is stored unchanged, and a missing key
     * leaves null.
     */
    @SerializedName("is_mcq_available")
    @Expose
    private String is_mcq_available;
    /**
     * Starts false because Gson runs field initializers through the default constructor; it stays
     * false unless the JSON has an isSelected key, and it is written back under that key.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected=false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public Integer getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(Integer rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }


    public String getIs_mcq_available() {
        return is_mcq_available;
    }

    public void setIs_mcq_available(String is_mcq_available) {
        this.is_mcq_available = is_mcq_available;
    }


}
