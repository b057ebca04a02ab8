package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.util.List;

/**
 * One subject of the subject detail report: its chapter-wise, difficulty-wise and Bloom's analyses.
 */
public class SubjectDetailAnalysisModel {

    private String subject_id;
    private String subject_name;
    private List<ChapterWiseAnalysisModel> chapter_wise_analysis;
    private List<DifficultyWiseAnalysisModel> difficulty_wise_analysis;
    private List<BloomsAnalysisModel> bloomsAnalysisModel;
    private boolean selected;

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public List<ChapterWiseAnalysisModel> getChapter_wise_analysis() {
        return chapter_wise_analysis;
    }

    public void setChapter_wise_analysis(List<ChapterWiseAnalysisModel> chapter_wise_analysis) {
        this.chapter_wise_analysis = chapter_wise_analysis;
    }

    public List<DifficultyWiseAnalysisModel> getDifficulty_wise_analysis() {
        return difficulty_wise_analysis;
    }

    public void setDifficulty_wise_analysis(List<DifficultyWiseAnalysisModel> difficulty_wise_analysis) {
        this.difficulty_wise_analysis = difficulty_wise_analysis;
    }

    public List<BloomsAnalysisModel> getBloomsAnalysisModel() {
        return bloomsAnalysisModel;
    }

    public void setBloomsAnalysisModel(List<BloomsAnalysisModel> bloomsAnalysisModel) {
        this.bloomsAnalysisModel = bloomsAnalysisModel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
