/*
 * One chapter entry decoded from JSON: chapter_id, chapter name, total marks and marks obtained,
 * each kept as a string.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterWiseAnalysis {

    @SerializedName("chapter_id")
    @Expose
    private String chapter_id;


    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

    /**
     * Marks are stored as text, and Gson turns a JSON number such as 40 into "40". A ratio needs
     * parsing first: "30" obtained of "40" total gives 30 / 40 = 0.75.
     */
    @SerializedName("total_marks")
    @Expose
    private String total_marks;


    @SerializedName("marks_obtained")
    @Expose
    private String marks_obtained;


    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(String marks_obtained) {
        this.marks_obtained = marks_obtained;
    }
}
