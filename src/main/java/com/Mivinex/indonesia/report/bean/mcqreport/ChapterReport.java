package com.Mivinex.indonesia.report.bean.mcqreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chapter of an MCQ report: the score of each of its three levels.
 */
public class ChapterReport {

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("level 1")
    @Expose
    private String level_one;
    @SerializedName("level 2")
    @Expose
    private String level_two;
    @SerializedName("level 3")
    @Expose
    private String level_three;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getLevel_one() {
        return level_one;
    }

    public void setLevel_one(String level_one) {
        this.level_one = level_one;
    }

    public String getLevel_two() {
        return level_two;
    }

    public void setLevel_two(String level_two) {
        this.level_two = level_two;
    }

    public String getLevel_three() {
        return level_three;
    }

    public void setLevel_three(String level_three) {
        this.level_three = level_three;
    }
}
