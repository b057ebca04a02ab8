package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;

/**
 * One slide of a lecture video: its image (file id and embed id) and the span of the video, in seconds, it is shown for.
 */
@Keep
public class Slides {
    @Expose
    private String fileid;
    @Expose
    private int embed_id;
    @Expose
    private int end_point;
    @Expose
    private int timepoint;
    @Expose
    private int editcount;

    public String getFileid() {
        return fileid;
    }

    public void setFileid( String fileid ) {
        this.fileid = fileid;
    }

    public int getEmbed_id() {
        return embed_id;
    }

    public void setEmbed_id( int embed_id ) {
        this.embed_id = embed_id;
    }

    public int getEnd_point() {
        return end_point;
    }

    public void setEnd_point( int end_point ) {
        this.end_point = end_point;
    }

    public int getTimepoint() {
        return timepoint;
    }

    public void setTimepoint( int timepoint ) {
        this.timepoint = timepoint;
    }

    public int getEditcount() {
        return editcount;
    }

    public void setEditcount( int editcount ) {
        this.editcount = editcount;
    }
}
