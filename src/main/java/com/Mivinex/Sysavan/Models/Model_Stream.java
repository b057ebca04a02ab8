/*
 * Holds one stream subject for display or selection: the stream name, the subject id and name, an
 * optional-subject value, and an int selection marker.
 */
package com.Mivinex.Sysavan.Models;

public class Model_Stream {

    String stream_name="";
    String stream_subject_id="";
    String stream_subject_name="";
    /**
     * An int marker rather than a boolean; it starts at 0 and the class itself gives no other
     * value any meaning.
     */
    int isSelected = 0;
    String stream_subject_optional="";

    public String getStream_subject_optional() {
        return stream_subject_optional;
    }

    public void setStream_subject_optional(String stream_subject_optional) {
        this.stream_subject_optional = stream_subject_optional;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    public String getStream_subject_id() {
        return stream_subject_id;
    }

    public void setStream_subject_id(String stream_subject_id) {
        this.stream_subject_id = stream_subject_id;
    }

    public String getStream_subject_name() {
        return stream_subject_name;
    }

    public void setStream_subject_name(String stream_subject_name) {
        this.stream_subject_name = stream_subject_name;
    }
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
