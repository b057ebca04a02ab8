package com.Mivinex.indonesia.report.bean.quickreport;

import com.Mivinex.indonesia.report.bean.weeklyreport.ReviseChapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One subject of a quick-test report: its score, chapter reports and the chapters to revise.
 */
public class SubjectWiseProgress {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("chapter_report")
    @Expose
    private List<ChapterReport> chapterReport;
    @SerializedName("revise_chapters")
    @Expose
    private List<ReviseChapter> reviseChapters;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<ChapterReport> getChapterReport() {
        return chapterReport;
    }

    public void setChapterReport(List<ChapterReport> chapterReport) {
        this.chapterReport = chapterReport;
    }

    public List<ReviseChapter> getReviseChapters() {
        return reviseChapters;
    }

    public void setReviseChapters(List<ReviseChapter> reviseChapters) {
        this.reviseChapters = reviseChapters;
    }
}
