package app.dorbelia;

/**
 * Kept per activity by the SDK to work with that activity's views.
 */
public interface ViewHandler {
}
