/*
 * Pairs a line of info text with a list of chapter-level MasteryModelForCreateTest entries and
 * stores both by reference, without copying, so the caller's list stays shared with this object.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class MasteryObjectModelForCreateTest implements Serializable {

    private String info_text;
    private ArrayList<MasteryModelForCreateTest> masteryModels;

    public MasteryObjectModelForCreateTest(String info_text, ArrayList<MasteryModelForCreateTest> masteryModels) {
        this.info_text = info_text;
        this.masteryModels = masteryModels;
    }

    /**
     * Leaves info_text and masteryModels null until their setters run, so readers must check
     * before use.
     */
    public MasteryObjectModelForCreateTest() {

    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public ArrayList<MasteryModelForCreateTest> getMasteryModels() {
        return masteryModels;
    }

    public void setMasteryModels(ArrayList<MasteryModelForCreateTest> masteryModels) {
        this.masteryModels = masteryModels;
    }
}
