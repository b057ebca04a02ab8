package com.Mivinex.Sysavan.Interface;

public interface Interface_PracticePaper_Timer {
    void onTimerStart();
}
