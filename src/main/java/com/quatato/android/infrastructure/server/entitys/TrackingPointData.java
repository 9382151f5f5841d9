package com.quatato.android.infrastructure.server.entitys;

/**
 * A tracking point of an interaction region: its view path and type (for example "ON_LOAD").
 */
public class TrackingPointData {
    private String id;
    private String path;
    private String trackingPointType;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }
}
