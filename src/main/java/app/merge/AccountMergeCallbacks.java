/*
 * Hooks that the merge presenter and the preview click listener call on their host.
 */
package app.merge;

public interface AccountMergeCallbacks {
    void onNextStep();

    void onBack();

    void onError();

    void setLoading(boolean loading);
}
