package errors;

/**
 * An error reported by the Quatato SDK with a result: its code, message and type.
 */
public class ErrorInfo {
    public final int code;
    public final String message;
    public final int type;

    public ErrorInfo(int code, String message, int type) {
        this.code = code;
        this.message = message;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message='" + message + "', type=" + type + "}";
    }
}
