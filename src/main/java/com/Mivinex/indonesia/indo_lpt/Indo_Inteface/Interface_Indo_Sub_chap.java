/*
 * Callback passing an implementer a chapter id, chapter name and subject name.
 */
package com.Mivinex.indonesia.indo_lpt.Indo_Inteface;

public interface Interface_Indo_Sub_chap {

    public void getIndoChapterDetails(String chapter_id, String chapter_name ,String subject_name);
}
