package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.NetworkOperationError;

/**
 * The error of a Retrofit 2 operation, keeping the HTTP status of the answer.
 */
class Rv2NetworkOperationError implements NetworkOperationError {
    private final int httpStatusCode;

    Rv2NetworkOperationError(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    @Override
    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
