/*
 * Callback invoked once language parsing for password creation finishes.
 */
package com.Mivinex.india_new_jan_2019.chnagelanguage;

public interface ParseCompletepasswordcreate {
    public void parseLanguagePassword();
}
