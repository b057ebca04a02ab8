package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * A discussion topic: its name, how many follow it and whether the user follows it, tagged it or typed it in (new).
 */
@Keep
public class Topic {
    private int topicId;
    private String topic;
    private int followers;
    private boolean userFollow;
    private boolean isTagged;
    private boolean isNew;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId( int topicId ) {
        this.topicId = topicId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic( String topic ) {
        this.topic = topic;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers( int followers ) {
        this.followers = followers;
    }

    public boolean isUserFollow() {
        return userFollow;
    }

    public void setUserFollow( boolean userFollow ) {
        this.userFollow = userFollow;
    }

    public boolean isTagged() {
        return isTagged;
    }

    public void setIsTagged( boolean isTagged ) {
        this.isTagged = isTagged;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew( boolean isNew ) {
        this.isNew = isNew;
    }
}
