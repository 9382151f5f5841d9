package com.quatato.utils;

import java.util.concurrent.ExecutorService;

import app.callbacks.Callbacks;
import app.callbacks.ResultCallback;
import app.dorbelia.ViewBinder;
import app.release.OverlaySettings;
import com.quatato.connectivity.OneRuntimeApi;
import com.quatato.android.infrastructure.server.requests.BaseRequest;

/**
 * Runs the session's operations one after another on the SDK's background thread.
 */
public class RequestHelper {
    /** Operation type that clears the user's data kept by the SDK. */
    public static final int CLEAR_USER_DATA = 11;

    public final Session session;
    public final OneRuntimeApi api;
    public final String baseUrl;
    public final OverlaySettings overlaySettings;
    public final ViewBinder viewHandler;
    public final Callbacks logger;
    public final ExecutorService executor;

    public RequestHelper(Session session, OneRuntimeApi api, String baseUrl, OverlaySettings overlaySettings,
               ViewBinder viewHandler, Callbacks logger, ExecutorService executor) {
        this.session = session;
        this.api = api;
        this.baseUrl = baseUrl;
        this.overlaySettings = overlaySettings;
        this.viewHandler = viewHandler;
        this.logger = logger;
        this.executor = executor;
    }

    /**
     * Queues the operation. Clearing the user data runs locally; any other operation is sent.
     */
    public void submit(final Operation operation) {
        executor.submit(() -> {
            if (operation.type == CLEAR_USER_DATA) {
                session.clearUserData();
            } else {
                session.send(operation.path, operation.request, operation.callback);
            }
        });
    }

    /**
     * What runs the operations: the SDK's runtime session.
     */
    public interface Session {
        void send(String interactionPath, BaseRequest request, ResultCallback callback);

        void clearUserData();
    }

    /**
     * One operation: the interaction path, the request, where the answer goes, and its type.
     */
    public static class Operation {
        public final String path;
        public final BaseRequest request;
        public final ResultCallback callback;
        public final int type;

        public Operation(String path, BaseRequest request, ResultCallback callback, int type) {
            this.path = path;
            this.request = request;
            this.callback = callback;
            this.type = type;
        }
    }
}
