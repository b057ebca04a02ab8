package com.Mivinex.Play_hub.Activity;

import java.util.ArrayList;

/** The mind game: a word was solved; its cells ("row:column") are fixed for the crossing words. */
public class EventTTSCorrect {

    public final ArrayList<String> correctCoordinates;

    public EventTTSCorrect(ArrayList<String> correctCoordinates) {
        this.correctCoordinates = correctCoordinates;
    }
}
