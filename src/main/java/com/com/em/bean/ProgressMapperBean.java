/*
 * Holds a rack id, rack type id and two progress ints. The fields are public, so callers can
 * bypass the camel-case accessors, which read and write those same fields.
 */
package com.com.em.bean;

public class ProgressMapperBean {

    public int rack_id;

    public int rack_type_id;

    /**
     * A plain int with no range check, stored exactly as given and 0 until set.
     */
    public int test_progress;

    public int syllabus_progress;

    public int getRackId() {
        return rack_id;
    }

    public void setRackId(int rackId) {
        this.rack_id = rackId;
    }

    public int getRackTypeId() {
        return rack_type_id;
    }

    public void setRackTypeId(int rackTypeId) {
        this.rack_type_id = rackTypeId;
    }

    public int getTestProgress() {
        return test_progress;
    }

    public void setTestProgress(int testProgress) {
        this.test_progress = testProgress;
    }

    public int getSyllabusProgress() {
        return syllabus_progress;
    }

    public void setSyllabusProgress(int syllabusProgress) {
        this.syllabus_progress = syllabusProgress;
    }

}
