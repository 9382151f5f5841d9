package com.quatato.connectivity;

/**
 * Receives the outcome of one network operation: the converted body, or the error.
 */
public interface NetworkOperationCallback {
    void onSuccess(Object response);

    void onFailure(NetworkOperationError error);
}
