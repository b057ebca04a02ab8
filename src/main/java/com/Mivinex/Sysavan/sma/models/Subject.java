/*
 * Holds one subject together with the homework items assigned under it, as decoded by Gson. It
 * implements Serializable so a whole subject and its homework can be serialized in one piece. The
 * accessors only get and set fields.
 */
package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Subject  implements Serializable {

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
    @SerializedName("color_code")
    @Expose
    private String colorCode;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly. Java
     * serialization of a Subject walks into each HomeworkModel and its nested lists. A null or
     * absent homework key leaves this field null.
     */
    @SerializedName("homework")
    @Expose
    private ArrayList<HomeworkModel> homework = null;
    @SerializedName("is_custom_rack")
    @Expose
    private String is_custom_rack;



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

    /**
     * Hands out the stored ArrayList itself, so removing items through it changes this subject.
     */
    public ArrayList<HomeworkModel> getHomework() {
        return homework;
    }

    public void setHomework(ArrayList<HomeworkModel> homework) {
        this.homework = homework;
    }


    public String getIs_custom_rack() {
        return is_custom_rack;
    }

    public void setIs_custom_rack(String is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }
}
