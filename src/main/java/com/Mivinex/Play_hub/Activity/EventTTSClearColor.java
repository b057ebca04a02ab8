package com.Mivinex.Play_hub.Activity;

/** The mind game: every word but the caller (null: every word) repaints in its resting colours. */
public class EventTTSClearColor {

    public final Object caller;

    public EventTTSClearColor(Object caller) {
        this.caller = caller;
    }
}
