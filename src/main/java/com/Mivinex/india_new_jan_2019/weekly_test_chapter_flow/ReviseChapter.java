/*
 * Gson model for one chapter entry holding its name, id, percentage, idle time and time taken,
 * each mapped from the snake_case JSON key in its annotation and kept as a raw string.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviseChapter {
    /**
     * Fields absent from the JSON stay null, and numeric values such as the percentage are left
     * unparsed, so callers must null-check them and convert them.
     */
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("idle_time")
    @Expose
    private String idleTime;
    @SerializedName("time_taken")
    @Expose
    private String timeTaken;

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
