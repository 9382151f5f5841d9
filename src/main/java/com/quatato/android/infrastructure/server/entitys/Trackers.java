package com.quatato.android.infrastructure.server.entitys;

/**
 * A tracking point of an interaction, given by its view path.
 */
public class Trackers {
    private String path;

    public String getPath() {
        return path;
    }
}
