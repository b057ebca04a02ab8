/*
 * Holds one selectable test entry, a test id and chapter name, that Gson reads from or writes to
 * JSON under the keys in @SerializedName; the selection flag is also mapped, to "isSelected". The
 * @Expose marks matter only to a Gson built to skip fields without them.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultipleChapterTestFilterList {

    @SerializedName("test_id")
    @Expose
    private String testId;

    @SerializedName("isSelected")
    @Expose
    private boolean isSelected = false;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;

       public MultipleChapterTestFilterList() {
    }

    /**
     * Leaves isSelected at false, so an entry built here always starts unselected.
     */
    public MultipleChapterTestFilterList(String testId,String chapterName) {
        this.testId = testId;
        this.chapterName = chapterName;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getChapterName() {
        return chapterName;
    }

}
