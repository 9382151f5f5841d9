package nba.meterreading;

import android.os.Bundle;

/**
 * Hooks implemented by MeterReadingPresenter.
 */
public interface MeterReadingCallbacks {
    void onStart();

    void onStop();

    /**
     * requestState may be null; the presenter then only reloads.
     */
    void onResult(Bundle requestState);

    void onRetry();

    /** onRetry under the name the survey teaser's ActivityResultAction calls: the teaser is hidden. */
    default void onDialogAction() {
        onRetry();
    }
}
