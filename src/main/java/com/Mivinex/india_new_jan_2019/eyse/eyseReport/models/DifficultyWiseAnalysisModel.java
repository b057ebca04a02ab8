/*
 * Describes one difficulty category with three score breakdowns: the user's, the average and the
 * highest. Each breakdown is a DifficultyWiseScoreModel holding correct, incorrect and skipped
 * counts. No serialization annotations are present, and every field is null until set.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * model for difficulty wise analysis graph module
 */
public class DifficultyWiseAnalysisModel {

    private String difficulty_category;
    private String difficulty_category_id;
    /**
     * The three score fields start with a capital letter while their setter parameters do not, so
     * each setter assigns the field by bare name. A parameter renamed to match its field would
     * then need this. to keep the assignment from targeting itself.
     */
    private DifficultyWiseScoreModel Your_scoreObject;
    private DifficultyWiseScoreModel Average_scoreObject;
    private DifficultyWiseScoreModel Highest_scoreObject;

    public String getDifficulty_category() {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category) {
        this.difficulty_category = difficulty_category;
    }

    public String getDifficulty_category_id() {
        return difficulty_category_id;
    }

    public void setDifficulty_category_id(String difficulty_category_id) {
        this.difficulty_category_id = difficulty_category_id;
    }

    public DifficultyWiseScoreModel getYour_scoreObject() {
        return Your_scoreObject;
    }

    public void setYour_scoreObject(DifficultyWiseScoreModel your_scoreObject) {
        Your_scoreObject = your_scoreObject;
    }

    public DifficultyWiseScoreModel getAverage_scoreObject() {
        return Average_scoreObject;
    }

    public void setAverage_scoreObject(DifficultyWiseScoreModel average_scoreObject) {
        Average_scoreObject = average_scoreObject;
    }

    public DifficultyWiseScoreModel getHighest_scoreObject() {
        return Highest_scoreObject;
    }

    public void setHighest_scoreObject(DifficultyWiseScoreModel highest_scoreObject) {
        Highest_scoreObject = highest_scoreObject;
    }
}
