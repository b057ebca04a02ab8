/*
 * Groups three per-level locking values and a practice locking value with per-level percentages, a
 * level3Exists marker, the last level and two type strings, all as plain Strings with getters and
 * setters. Nothing here links one field to another, so any rule tying a level to another level's
 * percentage lives in the code that reads these values.
 */
package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

public class PersonalizedMCQLevel {
    /**
     * Every field starts as null and stays so until its setter runs, so readers must tell an unset
     * level apart from a real value.
     */
    private String level1Locking;
    private String level2Locking;
    private String level3Locking;
    private String practicelocking;
    /**
     * level3Exists is text, not a boolean, so checking it means comparing strings, and a null
     * value must be treated as its own case.
     */
    private String level3Exists;
    private String type;
    private String lastlevel;
    private String percentageLevelone;
    private String percentageLeveltwo;
    private String percentageLevelthree;
    private String test_type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPracticelocking() {
        return practicelocking;
    }

    public void setPracticelocking(String practicelocking) {
        this.practicelocking = practicelocking;
    }

    public String getLevel1Locking() {
        return level1Locking;
    }

    public void setLevel1Locking(String level1Locking) {
        this.level1Locking = level1Locking;
    }

    public String getLevel2Locking() {
        return level2Locking;
    }

    public void setLevel2Locking(String level2Locking) {
        this.level2Locking = level2Locking;
    }

    public String getLevel3Locking() {
        return level3Locking;
    }

    public void setLevel3Locking(String level3Locking) {
        this.level3Locking = level3Locking;
    }

    public String getPercentageLevelone() {
        return percentageLevelone;
    }

    public void setPercentageLevelone(String percentageLevelone) {
        this.percentageLevelone = percentageLevelone;
    }

    public String getPercentageLeveltwo() {
        return percentageLeveltwo;
    }

    public void setPercentageLeveltwo(String percentageLeveltwo) {
        this.percentageLeveltwo = percentageLeveltwo;
    }

    public String getPercentageLevelthree() {
        return percentageLevelthree;
    }

    public void setPercentageLevelthree(String percentageLevelthree) {
        this.percentageLevelthree = percentageLevelthree;
    }

    public String getLevel3Exists() {
        return level3Exists;
    }

    public void setLevel3Exists(String level3Exists) {
        this.level3Exists = level3Exists;
    }

    public String getLastlevel() {
        return lastlevel;
    }

    public void setLastlevel(String lastlevel) {
        this.lastlevel = lastlevel;
    }

    public String getTest_type() {
        return test_type;
    }

    public void setTest_type(String test_type) {
        this.test_type = test_type;
    }
}
