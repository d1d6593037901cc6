package eu.ec.dgempl.apclient.model.exception;

/**
 * Thrown by the builders and validators when a message or its business header breaks a
 * structure rule; the message names the rule.
 */
public class StructureValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Tests match on this text, so rewording a rule message can break them.
     */
    public StructureValidationException(String message) {
        super(message);
    }
}
