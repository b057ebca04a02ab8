package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * One guideline line shown when the exam slot is changed.
 */
public class ChangeSlotModel {

    private String guideline;

    public String getGuideline() {
        return guideline;
    }

}
