/*
 * Serializable holder for one chapter's data: name, id, performance, weightage, score, target and
 * its topic models. The two constructors fill different subsets, and each leaves the other's
 * fields null until a setter runs. The context is transient, so it is skipped when an instance is
 * serialized and comes back null.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterDetailsModelForCreateTest implements Serializable {
    private String chapter_name;
    private String chapter_id;
    private String chapter_performance;
    private String chapter_weightage;
    private String your_score;
    private String target;

    public String getChapter_performance() {
        return chapter_performance;
    }

    /**
     * The argument, whatever its name, becomes the value that getChapter_performance returns.
     */
    public void setChapter_performance(String chapter_score) {
        this.chapter_performance = chapter_score;
    }

    public String getChapter_weightage() {
        return chapter_weightage;
    }

    public void setChapter_weightage(String chapter_weightage) {
        this.chapter_weightage = chapter_weightage;
    }

    /**
     * Context is not Serializable; without transient, serializing an instance that holds one would
     * throw NotSerializableException.
     */
    private transient Context context;

    /**
     * Leaves your_score, target, context and topicDetailsModels null.
     */
    public ChapterDetailsModelForCreateTest(String chapter_name, String chapter_id, String chapter_performance, String chapter_weightage) {
        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.chapter_performance = chapter_performance;
        this.chapter_weightage = chapter_weightage;
    }

    public String getYour_score() {
        return your_score;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The list is serialized with the chapter, so every topic model in it must be serializable
     * too, or writing the chapter fails.
     */
    private ArrayList<TopicDetailsModelForCreateTest> topicDetailsModels;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public ArrayList<TopicDetailsModelForCreateTest> getTopicDetailsModels() {
        return topicDetailsModels;
    }

    public void setTopicDetailsModels(ArrayList<TopicDetailsModelForCreateTest> topicDetailsModels) {
        this.topicDetailsModels = topicDetailsModels;
    }

    /**
     * Leaves chapter_performance and chapter_weightage null. The list is stored by reference, so
     * later changes to it show through getTopicDetailsModels.
     */
    public ChapterDetailsModelForCreateTest(String chapter_name, String chapter_id, String your_score, String target, Context context, ArrayList<TopicDetailsModelForCreateTest> topicDetailsModels) {

        this.chapter_name = chapter_name;
        this.chapter_id = chapter_id;
        this.target = target;
        this.your_score = your_score;
        this.context = context;
        this.topicDetailsModels = topicDetailsModels;
    }
}
