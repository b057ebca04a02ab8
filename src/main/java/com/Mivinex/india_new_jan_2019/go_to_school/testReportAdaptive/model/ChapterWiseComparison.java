package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic of the peer comparison: its chapter and, per question, how the options were chosen.
 */
public class ChapterWiseComparison {

    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("question_detail")
    @Expose
    private ArrayList<QuestionDetail> questionDetailList;

    public String getTopicName() {
        return topicName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public ArrayList<QuestionDetail> getQuestionDetailList() {
        return questionDetailList;
    }
}
