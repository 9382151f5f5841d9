package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

/**
 * The server's answer to adding or editing a tracking point: the point as stored.
 */
public class AddEditTrackingPointResponse {
    private TrackingPointData data;

    public TrackingPointData getData() {
        return data;
    }
}
