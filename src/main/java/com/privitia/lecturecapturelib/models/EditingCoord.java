package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import annotations.FieldName;

@Keep
public class EditingCoord {
    /**
     * Nothing here keeps startpos at or below endpos, so callers must supply the two in order.
     */
    @FieldName
    private int startpos;
    @FieldName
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
