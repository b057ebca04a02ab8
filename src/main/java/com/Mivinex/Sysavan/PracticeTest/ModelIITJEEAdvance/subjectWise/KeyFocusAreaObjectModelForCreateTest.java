/*
 * Serializable wrapper pairing an info text with a list of key focus area records. The empty
 * constructor leaves both null until the setters run; the other constructor stores the list by
 * reference.
 */
package com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise;

import java.io.Serializable;
import java.util.ArrayList;

public class KeyFocusAreaObjectModelForCreateTest implements Serializable{
    private String info_text;
    /**
     * The list is serialized along with the wrapper, so each record in it is written as well.
     */
    private ArrayList<KeyFocusAreaModelForCreateTest> keyFocusAreaModels;

    public KeyFocusAreaObjectModelForCreateTest() {
    }

    public KeyFocusAreaObjectModelForCreateTest(String info_text, ArrayList<KeyFocusAreaModelForCreateTest> keyFocusAreaModels) {
        this.info_text = info_text;
        this.keyFocusAreaModels = keyFocusAreaModels;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public ArrayList<KeyFocusAreaModelForCreateTest> getKeyFocusAreaModels() {
        return keyFocusAreaModels;
    }

    public void setKeyFocusAreaModels(ArrayList<KeyFocusAreaModelForCreateTest> keyFocusAreaModels) {
        this.keyFocusAreaModels = keyFocusAreaModels;
    }
}
