/*
 * Holds a start and an end position, both marked @Expose so they take part in Gson mapping.
 * Nothing here checks that startpos is at or before endpos.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class EditingCoord {
    @Expose
    private int startpos;
    @Expose
    private int endpos;

    public int getEndpos() {
        return endpos;
    }

    public int getStartpos() {
        return startpos;
    }

    public void setEndpos( int endpos ) {
        this.endpos = endpos;
    }

    public void setStartpos( int startpos ) {
        this.startpos = startpos;
    }
}
