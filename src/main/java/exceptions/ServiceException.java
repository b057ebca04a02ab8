package exceptions;

import base.BaseException;

/**
 * Carries only a message, passed unchanged to BaseException.
 */
public class ServiceException extends BaseException {

    /**
     * Constructor.
     *
     * @param message the message to include
     */
    public ServiceException(
            final String message
    ) {
        // Passes the message unchanged to BaseException.
        super(message);
    }

}
