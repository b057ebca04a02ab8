/*
 * Serializable container pairing a graph title, info text and sub-heading with a list of chapter
 * models. The empty constructor leaves all four fields null for the setters to fill. The other
 * constructor stores the list by reference, so changes the caller makes to it later show through
 * getChapterDetailsModels.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class ChapterWeightageAnalysisModelForCreateTest implements Serializable{
    private String graph_title;
    private String info_text;
    private String sub_heading;
    /**
     * Serializing this object writes each chapter model too, dropping their transient contexts.
     */
    private ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels;

    public ChapterWeightageAnalysisModelForCreateTest() {
    }

    public ChapterWeightageAnalysisModelForCreateTest(String graph_title, String info_text, String sub_heading, ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels) {
        this.graph_title = graph_title;
        this.info_text = info_text;
        this.sub_heading = sub_heading;
        this.chapterDetailsModels = chapterDetailsModels;
    }

    public String getGraph_title() {
        return graph_title;
    }

    public void setGraph_title(String graph_title) {
        this.graph_title = graph_title;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public ArrayList<ChapterDetailsModelForCreateTest> getChapterDetailsModels() {
        return chapterDetailsModels;
    }

    public void setChapterDetailsModels(ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels) {
        this.chapterDetailsModels = chapterDetailsModels;
    }
}
