package eu.ec.dgempl.apclient.model.exception;

/**
 * Thrown when the access point cannot process a message that is handed over for sending.
 */
public class MessageProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Carries a text only; no cause is kept.
     */
    public MessageProcessingException(String message) {
        super(message);
    }
}
