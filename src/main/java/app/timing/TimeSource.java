package app.timing;

/**
 * Timer for application.
 */
public interface TimeSource {
    /**
     * Returns the current time in milliseconds.
     *
     * @return the current time
     */
    long currentMillis();
}
