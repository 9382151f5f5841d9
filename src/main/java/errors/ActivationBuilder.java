package errors;

/**
 * An API error as a screen shows it: its API code and message; kind 5 marks an error built from
 * an API response or a failed call (ApiErrorDispatcher, MainReceiver).
 */
public class ActivationBuilder {
    public final String code;
    public final String message;
    public final int kind;

    public ActivationBuilder(String code, String message, int kind) {
        this.code = code;
        this.message = message;
        this.kind = kind;
    }
}
