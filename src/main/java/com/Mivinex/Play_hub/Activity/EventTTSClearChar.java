package com.Mivinex.Play_hub.Activity;

/** The mind game's keyboard: backspace, for the word being typed. */
public class EventTTSClearChar {
}
