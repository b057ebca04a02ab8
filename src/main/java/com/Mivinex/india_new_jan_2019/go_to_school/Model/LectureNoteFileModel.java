/*
 * Holds a lecture note's path and its extension as two separate strings; nothing checks that the
 * extension matches the path's suffix, so the two can disagree.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

public class LectureNoteFileModel {

    private String lecture_note_path;
    private String lecture_note_extension;

    public String getLecture_note_path() {
        return lecture_note_path;
    }

    public void setLecture_note_path(String lecture_note_path) {
        this.lecture_note_path = lecture_note_path;
    }

    public String getLecture_note_extension() {
        return lecture_note_extension;
    }

    public void setLecture_note_extension(String lecture_note_extension) {
        this.lecture_note_extension = lecture_note_extension;
    }

}
