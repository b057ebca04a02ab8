package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

/**
 * A subject the user follows in one session, with its professor, department and counts, as stored in the Subjects table.
 */
@Keep
public class Subject {
    private int subjectId;
    private String subjectName;
    private int sessionId;
    private String sessionName;
    private int professorId;
    private String professorName;
    private String professorImageUrl;
    private int departmentId;
    private String department;
    private int instituteId;
    private String institute;
    private int videoCount;
    private int subscribed;
    private int lessonPlanAvailable;
    private int isSynced;
    private int flippedLecturesCount;
    private String subjectDescription;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId( int subjectId ) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName( String subjectName ) {
        this.subjectName = subjectName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId( int sessionId ) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName( String sessionName ) {
        this.sessionName = sessionName;
    }

    public int getProfessorId() {
        return professorId;
    }

    public void setProfessorId( int professorId ) {
        this.professorId = professorId;
    }

    public String getProfessorName() {
        return professorName;
    }

    public void setProfessorName( String professorName ) {
        this.professorName = professorName;
    }

    public String getProfessorImageUrl() {
        return professorImageUrl;
    }

    public void setProfessorImageUrl( String professorImageUrl ) {
        this.professorImageUrl = professorImageUrl;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId( int departmentId ) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment( String department ) {
        this.department = department;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public void setInstituteId( int instituteId ) {
        this.instituteId = instituteId;
    }

    public String getInstitute() {
        return institute;
    }

    public void setInstitute( String institute ) {
        this.institute = institute;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount( int videoCount ) {
        this.videoCount = videoCount;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed( int subscribed ) {
        this.subscribed = subscribed;
    }

    public int getLessonPlanAvailable() {
        return lessonPlanAvailable;
    }

    public void setLessonPlanAvailable( int lessonPlanAvailable ) {
        this.lessonPlanAvailable = lessonPlanAvailable;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced( int isSynced ) {
        this.isSynced = isSynced;
    }

    public int getFlippedLecturesCount() {
        return flippedLecturesCount;
    }

    public void setFlippedLecturesCount( int flippedLecturesCount ) {
        this.flippedLecturesCount = flippedLecturesCount;
    }

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription( String subjectDescription ) {
        this.subjectDescription = subjectDescription;
    }
}
