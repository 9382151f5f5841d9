package app.callbacks;

import errors.ErrorInfo;

/**
 * Delivers a value and its ErrorInfo together in one call.
 */
public interface ResultCallback<T> {
    void onResult(T value, ErrorInfo status);
}
