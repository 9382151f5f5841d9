package com.quatato.connectivity.transport;

import okhttp3.ConnectionPool;

/**
 * Holds the connection pool shared by the SDK's OkHttp clients.
 */
public final class OkClientFactory {
    public static final ConnectionPool connectionPool = new ConnectionPool();

    private OkClientFactory() {
    }

    /**
     * Closes every idle pooled connection, so the next request opens a fresh one.
     */
    public static void flushConnectionsPools() {
        connectionPool.evictAll();
    }
}
