/*
 * A single callback carrying a subject id, an item id, a URL, a file name and a
 * supplementary-notes flag, all as strings.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface DonloadLectureNoteListener {
    void donloadLectureNote(String subject_id, String id, String url,String fileName,String issupplementary_notes);
}
