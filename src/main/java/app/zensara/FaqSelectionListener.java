/*
 * Receives a selected entry id or a retry request.
 */
package app.zensara;

public interface FaqSelectionListener {
    void onEntrySelected(long id);

    void onRetry();
}
