package errors;

/**
 * An opaque source of a {@link Throwable}.
 * <p>
 * Use {@link ErrorHelper#getThrowable(ThrowableSource)} to invoke
 * {@link ThrowableSource#toThrowable()} without exposing this method publicly.
 */
public abstract class ThrowableSource {

    /**
     * Only subclasses can create instances.
     */
    protected ThrowableSource() {
    }

    /**
     * @return a {@link Throwable} instance
     */
    protected abstract Throwable toThrowable();
}
