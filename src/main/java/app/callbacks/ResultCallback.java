package app.callbacks;

import results.ResultStatus;

/**
 * Delivers a value and its ResultStatus together in one call.
 */
public interface ResultCallback<T> {
    void onResult(T value, ResultStatus status);
}
