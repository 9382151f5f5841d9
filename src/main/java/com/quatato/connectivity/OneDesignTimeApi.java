package com.quatato.connectivity;

/**
 * The SDK's design-time API (admin mode): the host and the credentials it is reached with.
 */
public class OneDesignTimeApi {
    public final String baseUrl;
    public final String credentials;
    public final String sharedSecret;

    public OneDesignTimeApi(String baseUrl, String credentials, String sharedSecret) {
        this.baseUrl = baseUrl;
        this.credentials = credentials;
        this.sharedSecret = sharedSecret;
    }
}
