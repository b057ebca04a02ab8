package errors;

/**
 * Provides helpers for {@link ThrowableSource}s.
 */
public final class ErrorHelper {

    /**
     * Converts a {@link ThrowableSource} to a {@link Throwable}.
     * <p>
     * This is a helper to invoke {@link ThrowableSource#toThrowable()}
     * that permits it to be "protected" rather than "public".
     */
    public static Throwable getThrowable(final ThrowableSource source) {
        // Works because same-package code may call a protected method; a null source throws
        // NullPointerException.
        return source.toThrowable();
    }
}
