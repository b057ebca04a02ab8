package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * A topic of a lesson plan that a teacher can pick for a lecture; isNew marks one typed in, not yet on the server.
 */
@Keep
public class LessonPlanTopic {
    private int id;
    private String topic;
    private boolean isNew;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic( String topic ) {
        this.topic = topic;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew( boolean isNew ) {
        this.isNew = isNew;
    }
}
