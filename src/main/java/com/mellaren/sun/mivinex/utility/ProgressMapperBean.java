/*
 * Plain holder for a rack id, a rack type id and two progress values, all ints. The fields are
 * public, so code can read or write them directly as well as through the accessors, and no setter
 * checks ranges.
 */
package com.mellaren.sun.mivinex.utility;

public class ProgressMapperBean {
    public int rack_id;
    public int rack_type_id;
    public int test_progress;
    public int syllabus_progress;
    public int getRackId() {
        return rack_id;
    }
    public void setRackId(int rack_id) {
        this.rack_id = rack_id;
    }
    public int getRackTypeId() {
        return rack_type_id;
    }
    public void setRackTypeId(int rack_type_id) {
        this.rack_type_id = rack_type_id;
    }
    public int getTestProgress() {
        return test_progress;
    }
    public void setTestProgress(int test_progress) {
        this.test_progress = test_progress;
    }
    public int getSyllabusProgress() {
        return syllabus_progress;
    }
    public void setSyllabusProgress(int syllabus_progress) {
        this.syllabus_progress = syllabus_progress;
    }
}
