package com.quatato.android.infrastructure.server.requests;

/**
 * Creates a touchpoint of the given type (for example "MOBILE") for a host and URL.
 */
public class CreateTouchpointRequest {
    public final String type;
    public final String host;
    public final String url;

    public CreateTouchpointRequest(String type, String host, String url) {
        this.type = type;
        this.host = host;
        this.url = url;
    }
}
