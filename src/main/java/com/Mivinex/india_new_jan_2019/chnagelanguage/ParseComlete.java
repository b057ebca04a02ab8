/*
 * Callback invoked once language parsing has completed.
 */
package com.Mivinex.india_new_jan_2019.chnagelanguage;

public interface ParseComlete {
    public void onLanguageParse();
}
