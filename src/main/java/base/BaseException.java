package base;

/**
 * Base of the project's checked exceptions: a message only.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
