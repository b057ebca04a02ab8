/*
 * Gson-mapped record of one chapter in a paper. It pairs the chapter's name and id with a nested
 * list of TopicInfoItem entries, and @SerializedName binds each snake_case JSON key to its
 * camelCase field.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaperInfoItem {


    @SerializedName("chapter_name")
    private String chapterName;

    @SerializedName("chapter_id")
    private String chapterId;

    /**
     * Stays null when the JSON has no topic_info key, so callers must check it before iterating.
     */
    @SerializedName("topic_info")
    private List<TopicInfoItem> topicInfo;

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setTopicInfo(List<TopicInfoItem> topicInfo) {
        this.topicInfo = topicInfo;
    }

    public List<TopicInfoItem> getTopicInfo() {
        return topicInfo;
    }

    @Override
    public String toString() {
        // The topic list is printed through its own toString, so how nested topics appear depends
        // on how TopicInfoItem prints itself.
        return
                "PaperInfoItem{" +
                        "chapter_name = '" + chapterName + '\'' +
                        ",chapter_id = '" + chapterId + '\'' +
                        ",topic_info = '" + topicInfo + '\'' +
                        "}";
    }
}
