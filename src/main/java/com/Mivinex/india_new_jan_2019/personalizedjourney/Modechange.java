package com.Mivinex.india_new_jan_2019.personalizedjourney;

/**
 * Told when the learning mode of the chapter list changes between the personalised journey and
 * the library.
 */
public interface Modechange {
    void personalizedLibraryMode(String path);
}
