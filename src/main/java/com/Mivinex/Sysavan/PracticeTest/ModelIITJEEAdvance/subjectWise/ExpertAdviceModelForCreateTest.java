/*
 * Serializable holder for an advice title, an expert comment and the chapter models it concerns.
 * Its only constructor takes all three, and the list is kept by reference, not copied.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpertAdviceModelForCreateTest implements Serializable {
    private String title;
    private String expert_comment;
    /**
     * Each chapter in this list loses its transient context when the advice is serialized, and
     * comes back with a null context.
     */
    private ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels;

    public ExpertAdviceModelForCreateTest(String title, String expert_comment, ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.chapterDetailsModels = chapterDetailsModels;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }

    public ArrayList<ChapterDetailsModelForCreateTest> getChapterDetailsModels() {
        return chapterDetailsModels;
    }

    public void setChapterDetailsModels(ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels) {
        this.chapterDetailsModels = chapterDetailsModels;
    }
}
