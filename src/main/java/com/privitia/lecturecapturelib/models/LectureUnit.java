package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;
import java.util.ArrayList;

/**
 * A unit of a subject's lesson plan and its topics.
 */
@Keep
public class LectureUnit {
    private int unitId;
    private String unitName;
    private ArrayList<LectureTopic> lectureTopics;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId( int unitId ) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName( String unitName ) {
        this.unitName = unitName;
    }

    public ArrayList<LectureTopic> getLectureTopics() {
        return lectureTopics;
    }

    public void setLectureTopics( ArrayList<LectureTopic> lectureTopics ) {
        this.lectureTopics = lectureTopics;
    }
}
