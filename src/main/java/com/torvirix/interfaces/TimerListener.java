package com.torvirix.interfaces;

/**
 * Ticks of a TestTimeCounterTimer: the time left on every tick, and the end.
 */
public interface TimerListener {

    void UpdateTimer(long remainingTime);

    void onFinish();
}
