/*
 * Static entry points that build a new design-time or runtime API client for a host. Each passes
 * the base URL, credentials and shared secret straight to the client's constructor.
 */
package com.quatato.connectivity;

/**
 * Builds the SDK's API clients for a host.
 */
public final class TransportImplFactory {
    private TransportImplFactory() {
    }

    public static OneDesignTimeApi getDesignTimeServiceApi(String baseUrl, String credentials, String sharedSecret) {
        return new OneDesignTimeApi(baseUrl, credentials, sharedSecret);
    }

    public static OneRuntimeApi getRuntimeServiceApi(String baseUrl, String credentials, String sharedSecret) {
        return new OneRuntimeApi(baseUrl, credentials, sharedSecret);
    }
}
