package com.Mivinex.Play_hub.Activity;

/** The mind game's keyboard: a letter, for the word being typed. */
public class EventTTSKeyPressed {

    public final String chr;

    public EventTTSKeyPressed(String chr) {
        this.chr = chr;
    }
}
