package com.quatato.android.infrastructure.server.requests;

import com.quatato.android.infrastructure.server.entitys.Property;

/**
 * Custom properties to be sent with a request.
 */
public class PropertiesRequest {
    private final Property[] properties;

    public PropertiesRequest(Property[] properties) {
        this.properties = properties;
    }

    public Property[] getProperties() {
        return properties;
    }
}
