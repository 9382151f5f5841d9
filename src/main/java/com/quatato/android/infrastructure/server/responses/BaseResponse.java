package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.entitys.Trackers;

/**
 * The server's answer to an interaction: the interaction path, its optimizations and the
 * capture and tracking points to watch.
 */
public class BaseResponse {
    private String interactionPath;
    private Optimizations[] optimizations;
    private Captures[] captures;
    private Trackers[] trackers;

    public String getInteractionPath() {
        return interactionPath;
    }

    public Optimizations[] getOptimizations() {
        return optimizations;
    }

    public Captures[] getCaptures() {
        return captures;
    }

    public Trackers[] getTrackers() {
        return trackers;
    }
}
