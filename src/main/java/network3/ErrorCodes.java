package network3;

/**
 * Reasons a NetworkError carries.
 */
public final class ErrorCodes {
    /** The response body could not be read: an unknown charset or malformed JSON. */
    public static final Integer PARSING = 1;

    private ErrorCodes() {
    }
}
