/*
 * Holds a user's level and a path switch, as a target and a message, read from JSON under the keys
 * given by each SerializedName.
 */
package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel in an Intent or Bundle; with no serialVersionUID
 * declared, Java derives one from the class shape, so adding or removing a field changes it.
 */
public class UserPersonalizedJourney implements Serializable {
    @SerializedName("user_level")
    private String user_level;
    @SerializedName("switch_path_to")
    private String switch_path_to;
    @SerializedName("user_path_switch_message")
    private String user_path_switch_message;

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getSwitch_path_to() {
        return switch_path_to;
    }

    public void setSwitch_path_to(String switch_path_to) {
        this.switch_path_to = switch_path_to;
    }

    public String getUser_path_switch_message() {
        return user_path_switch_message;
    }

    public void setUser_path_switch_message(String user_path_switch_message) {
        this.user_path_switch_message = user_path_switch_message;
    }
}
