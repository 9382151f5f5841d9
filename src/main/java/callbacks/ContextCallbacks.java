package callbacks;

/**
 * Marks a store that is bound to an Android context.
 */
public interface ContextCallbacks {
}
