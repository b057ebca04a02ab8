package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;

/**
 * A recorded lecture suggested for a topic of the expert advice: title, faculty, date and time, video path.
 */
public class TopicVideoModelForCreateTest implements Serializable {

    private String title;
    private String facultyId;
    private String facultyName;
    private String lectureDteTime;
    private String videoPath;

    public TopicVideoModelForCreateTest(String title, String facultyId, String facultyName, String lectureDteTime, String videoPath) {
        this.title = title;
        this.facultyId = facultyId;
        this.facultyName = facultyName;
        this.lectureDteTime = lectureDteTime;
        this.videoPath = videoPath;
    }

    public String getTitle() {
        return title;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getLectureDteTime() {
        return lectureDteTime;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
