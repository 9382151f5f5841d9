/*
 * Holds one interaction region as parsed from JSON: the envelope's success, status and message,
 * plus a Data part with the region id and its tracking, capture and optimization points. The
 * design-time API parses it alone after creating a region, and as an array when it lists regions.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

/**
 * The server's description of an interaction region and the points defined on it.
 */
public class InteractionRegionResponse {
    private boolean success;
    private int status;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        /**
         * These three arrays have no default, so each getter returns null rather than an empty
         * array when the answer leaves the list out; check for null before looping.
         */
        private TrackingPointData[] trackingPoints;
        private Captures[] capturePoints;
        private Optimizations[] optimizationPoints;

        public String getId() {
            return id;
        }

        public TrackingPointData[] getTrackingPoints() {
            return trackingPoints;
        }

        public Captures[] getCapturePoints() {
            return capturePoints;
        }

        public Optimizations[] getOptimizationPoints() {
            return optimizationPoints;
        }
    }
}
