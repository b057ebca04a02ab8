package com.Mivinex.Sysavan.Utility;

import com.Mivinex.Sysavan.ChartLib.model.PointValue;

/** A point of the chapter weightage chart that knows its chapter, shown when the point is tapped. */
public class PointValueForCreateTest extends PointValue {

    private String chapterName = "";

    public PointValueForCreateTest(float x, float y) {
        super(x, y);
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
