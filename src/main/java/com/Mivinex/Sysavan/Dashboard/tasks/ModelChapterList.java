package com.Mivinex.Sysavan.Dashboard.tasks;

import java.util.ArrayList;

/**
 * One chapter a test covers, with the names of its topics.
 */
public class ModelChapterList {
    private String chapter_name;
    private ArrayList<String> topiclist = new ArrayList<>();

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public ArrayList<String> getTopiclist() {
        return topiclist;
    }

    public void setTopiclist(ArrayList<String> topiclist) {
        this.topiclist = topiclist;
    }
}
