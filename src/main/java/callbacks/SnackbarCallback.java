package callbacks;

/**
 * An operation kept for later; execute runs it and returns its result.
 */
public interface SnackbarCallback {
    Object execute();
}
