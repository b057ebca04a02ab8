/*
 * Serializable holder for one topic of a chapter: its id, name, status strings, available modes
 * and a selection flag, so the whole object can be written with Java serialization.
 */
package com.Mivinex.Sysavan.Models;

import com.Mivinex.Sysavan.doubtsession.models.TopicAvailableMode;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Topic implements Serializable {
    String topic_id = "";
    String topic_name = "";
    String topic_chapter_id = "";
    String lpt_status = "";
    String is_purchase = "";
    /**
     * Unlike the id, name and status fields, enable, topic_thumb_path and topic_compltion_state
     * start as null rather than an empty string.
     */
    String enable;
    /**
     * Serialized together with the topic, so each TopicAvailableMode it holds must itself be
     * Serializable or writing the topic fails. It is null until set.
     */
    private ArrayList<TopicAvailableMode> available_modes;
    /**
     * Defaults to false and is serialized along with the other fields.
     */
    private boolean isSelected;
    String topic_thumb_path;
    String topic_compltion_state;

    public Model_Topic() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<TopicAvailableMode> getAvailable_modes() {
        return available_modes;
    }

    public void setAvailable_modes(ArrayList<TopicAvailableMode> available_modes) {
        this.available_modes = available_modes;
    }

    public String getTopic_thumb_path() {
        return topic_thumb_path;
    }

    public void setTopic_thumb_path(String topic_thumb_path) {
        this.topic_thumb_path = topic_thumb_path;
    }

    public String getTopic_compltion_state() {
        return topic_compltion_state;
    }

    public void setTopic_compltion_state(String topic_compltion_state) {
        this.topic_compltion_state = topic_compltion_state;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_chapter_id() {
        return topic_chapter_id;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public void setTopic_chapter_id(String topic_chapter_id) {
        this.topic_chapter_id = topic_chapter_id;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(String is_purchase) {
        this.is_purchase = is_purchase;
    }
}
