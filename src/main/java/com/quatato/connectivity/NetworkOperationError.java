package com.quatato.connectivity;

/**
 * A failed network operation, with the HTTP status the server answered.
 */
public interface NetworkOperationError {
    int getHttpStatusCode();
}
