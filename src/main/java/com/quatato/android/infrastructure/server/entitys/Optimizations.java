package com.quatato.android.infrastructure.server.entitys;

/**
 * An optimization delivered with a response: Base64 data and its MIME type.
 */
public class Optimizations {
    private String data;
    private String dataMimeType;

    public String getData() {
        return data;
    }

    public String getDataMimeType() {
        return dataMimeType;
    }

    public boolean dataObjectIsPresent() {
        return data != null;
    }
}
