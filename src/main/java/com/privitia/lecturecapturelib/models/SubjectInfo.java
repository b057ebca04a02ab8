package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * A subject's details page: description, cover picture, lesson plan and subscription flags.
 */
@Keep
public class SubjectInfo {
    private int subjectId;
    private String subjectDescription;
    private String coverpic;
    private int lessonPlanAvailable;
    private int subscribed;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId( int subjectId ) {
        this.subjectId = subjectId;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription( String subjectDescription ) {
        this.subjectDescription = subjectDescription;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic( String coverpic ) {
        this.coverpic = coverpic;
    }

    public int getLessonPlanAvailable() {
        return lessonPlanAvailable;
    }

    public void setLessonPlanAvailable( int lessonPlanAvailable ) {
        this.lessonPlanAvailable = lessonPlanAvailable;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed( int subscribed ) {
        this.subscribed = subscribed;
    }
}
