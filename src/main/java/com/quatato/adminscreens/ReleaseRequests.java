/*
 * Keeps one lazily made registry of release-list requests awaiting an answer. requestReleases
 * wraps up to two callbacks in a PendingRequest, adds it to the shared pending list and returns
 * it, itself a callback, to the caller. A PendingRequest relays each answer to its callbacks in
 * the order they were given.
 */
package com.quatato.adminscreens;

import java.util.ArrayList;
import java.util.List;

import app.dorbelia.InteractionCallback;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

/**
 * The release requests of the admin screens that wait for an answer.
 */
public final class ReleaseRequests {
    /**
     * Made on the first getInstance() call, which is synchronized, so concurrent first calls share
     * one instance.
     */
    private static ReleaseRequests instance;

    public final List<PendingRequest> pending = new ArrayList<>();

    public static synchronized ReleaseRequests getInstance() {
        if (instance == null) {
            instance = new ReleaseRequests();
        }
        return instance;
    }

    /**
     * A request whose answer goes to the callback and, when given, to the second one too.
     */
    public PendingRequest requestReleases(InteractionCallback<GetAllReleasesResponse> callback, InteractionCallback<GetAllReleasesResponse> also) {
        PendingRequest request = new PendingRequest(callback, also);
        // Locks on the list itself, as finish() does, so adds and removals from different callers
        // never interleave.
        synchronized (pending) {
            pending.add(request);
        }
        return request;
    }

    /**
     * Passes the answer on to its callbacks and leaves the pending list.
     */
    public class PendingRequest implements InteractionCallback<GetAllReleasesResponse> {
        public final List<InteractionCallback<GetAllReleasesResponse>> callbacks = new ArrayList<>();

        /**
         * Null callbacks are dropped, so with both null the request relays to nobody yet still
         * leaves pending on completion or error.
         */
        PendingRequest(InteractionCallback<GetAllReleasesResponse> callback, InteractionCallback<GetAllReleasesResponse> also) {
            if (callback != null) {
                callbacks.add(callback);
            }
            if (also != null) {
                callbacks.add(also);
            }
        }

        @Override
        public void onSuccess(GetAllReleasesResponse result) {
            // Success leaves the request in pending; only onComplete or onError remove it.
            for (InteractionCallback<GetAllReleasesResponse> callback : callbacks) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onComplete() {
            // Removed before the callbacks run, so a callback that reads pending no longer sees
            // this request.
            finish();
            for (InteractionCallback<GetAllReleasesResponse> callback : callbacks) {
                callback.onComplete();
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            finish();
            for (InteractionCallback<GetAllReleasesResponse> callback : callbacks) {
                callback.onError(errorCode, errorMessage);
            }
        }

        private void finish() {
            synchronized (pending) {
                pending.remove(this);
            }
        }
    }
}
