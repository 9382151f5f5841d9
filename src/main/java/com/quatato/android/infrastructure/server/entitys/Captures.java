package com.quatato.android.infrastructure.server.entitys;

/**
 * A capture point of an interaction: the view path whose value is captured and its id.
 */
public class Captures {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
