package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;
import java.util.ArrayList;

/**
 * A topic of a lesson plan unit and the lectures that covered it.
 */
@Keep
public class LectureTopic {
    private int topicId;
    private String topic;
    private ArrayList<Lecture> lectures;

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

    public ArrayList<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures( ArrayList<Lecture> lectures ) {
        this.lectures = lectures;
    }
}
