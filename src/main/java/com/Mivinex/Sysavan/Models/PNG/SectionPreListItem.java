/*
 * Groups a section's ruleset list, instruction, time, bound and section-change flags, and its list
 * of SectionNameItem groups, behind plain accessors only.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class SectionPreListItem {

    private List<String> sectionRuleSet;

    private String sectionInstruction;

    /**
     * A boxed Integer, so it can be null; unboxing an unset value into an int throws
     * NullPointerException, while 0 is a distinct value that has been set.
     */
    private Integer sectionTime;

    /**
     * Each element is one SectionNameItem group; the list is kept by reference, so edits made to
     * it by the supplier show through the getter.
     */
    private List<SectionNameItem> sectionName;

    private String sectionIsBound;

    private String sectionDisableSectionChange;

    public void setSectionName(List<SectionNameItem> sectionName) {
        this.sectionName = sectionName;
    }

    public List<SectionNameItem> getSectionName() {
        return sectionName;
    }

    public void setSectionTime(Integer sectionTime) {
        this.sectionTime = sectionTime;
    }

    public Integer getSectionTime() {
        return sectionTime;
    }

    public void setSectionIsBound(String sectionIsBound) {
        this.sectionIsBound = sectionIsBound;
    }

    public String getSectionIsBound() {
        return sectionIsBound;
    }

    public void setSectionInstruction(String sectionInstruction) {
        this.sectionInstruction = sectionInstruction;
    }

    public String getSectionInstruction() {
        return sectionInstruction;
    }

    public void setSectionRuleSet(List<String> sectionRuleSet) {
        this.sectionRuleSet = sectionRuleSet;
    }

    public List<String> getSectionRuleSet() {
        return sectionRuleSet;
    }

    public void setSectionDisableSectionChange(String sectionDisableSectionChange) {
        this.sectionDisableSectionChange = sectionDisableSectionChange;
    }

    public String getSectionDisableSectionChange() {
        return sectionDisableSectionChange;
    }
}
