package com.Mivinex.indonesia.report.bean.quickreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chapter of a quick-test report, with its concepts' scores.
 */
public class ChapterReport {

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("concept_report")
    @Expose
    private List<ConceptReport> conceptReport;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ConceptReport> getConceptReport() {
        return conceptReport;
    }

    public void setConceptReport(List<ConceptReport> conceptReport) {
        this.conceptReport = conceptReport;
    }
}
