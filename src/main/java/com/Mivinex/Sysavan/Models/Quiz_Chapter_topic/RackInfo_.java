package com.Mivinex.Sysavan.Models.Quiz_Chapter_topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A topic under a chapter's rack_info list.
 */
public class RackInfo_ implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("topic_name")
    @Expose
    private String topicName;

    public Integer getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }
}
