package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * A section of a school class.
 */
public class SectionDetailsItem {

    private String sectionId;
    private String sectionName;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
