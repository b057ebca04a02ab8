package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

/**
 * A chapter of the efficiency chart's legend and the colour it is drawn in.
 */
public class EfficiencyChapters {

    private int colorCode;
    private String chapterName;

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
