/*
 * Pairs a chapter name with a selection flag that starts false, so a new entry stays unselected
 * until setSelected(true) is called.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

public class ChapterFilter {

    private String chaterName;
    private boolean isSelected = false;

    public String getChaterName() {
        return chaterName;
    }

    public void setChaterName(String chaterName) {
        this.chaterName = chaterName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
