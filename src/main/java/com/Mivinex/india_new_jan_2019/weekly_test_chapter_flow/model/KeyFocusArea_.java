/*
 * Gson-mapped holder for one chapter entry, keeping the chapter name, the student's score and a
 * target score exactly as the strings found in the JSON.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyFocusArea_ {

    @SerializedName("target_score")
    @Expose
    private String targetScore;
    @SerializedName("your_score")
    @Expose
    private String yourScore;
    /**
     * The JSON key is capitalised as Chapter_name, unlike the other two keys, so it must match the
     * payload exactly.
     */
    @SerializedName("Chapter_name")
    @Expose
    private String chapterName;

    public String getChapterName () {
        return chapterName;
    }

    public void setChapterName ( String chapterName ) {
        this.chapterName = chapterName;
    }

    public String getYourScore () {
        return yourScore;
    }

    public void setYourScore ( String yourScore ) {
        this.yourScore = yourScore;
    }

    public String getTargetScore () {
        return targetScore;
    }

    public void setTargetScore ( String targetScore ) {
        this.targetScore = targetScore;
    }
}
