/*
 * Callbacks a countdown uses to report remaining time and expiry.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt.interfaces;

public interface TimesUpListener {
    void TimeUp();
    void TimeRemaining(long timeCount);

}
