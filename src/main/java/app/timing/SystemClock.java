/*
 * Supplies wall-clock milliseconds through TimeSource, sharing one lazily created instance
 * obtained from getInstance.
 */
package app.timing;

/**
 * SystemClock implements a wrapper for the system timekeeper.
 */
public class SystemClock implements TimeSource {
    private static SystemClock instance;

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private SystemClock() {
    }

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
