package com.quatato.connectivity;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A network response independent of the HTTP library that produced it.
 */
public interface GenericNetworkResponse<T> {
    InputStream getBodyAsStream();

    int getStatus();

    String getMessage();

    Map<String, List<String>> getHeaders();

    T getDataBody();

    boolean isSuccessful();

    NetworkOperationError getError();

    void close();
}
