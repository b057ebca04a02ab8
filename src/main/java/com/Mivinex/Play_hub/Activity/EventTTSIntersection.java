package com.Mivinex.Play_hub.Activity;

/** The mind game: a letter typed in a cell ("row:column") that another word crosses. */
public class EventTTSIntersection {

    public final String coordinate;
    public final String chr;

    public EventTTSIntersection(String coordinate, String chr) {
        this.coordinate = coordinate;
        this.chr = chr;
    }
}
