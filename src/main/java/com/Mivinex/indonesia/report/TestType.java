package com.Mivinex.indonesia.report;

/**
 * A test type offered by the report filters ("Chapter test", "Quick test" ...), with its tick.
 */
public class TestType {

    private String testType;
    private boolean selected;

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
