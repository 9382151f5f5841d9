package app.network;

import android.os.Handler;

import app.executor.Request;

import com.helpshift.network.errors.NetworkError;

import java.util.concurrent.Executor;

/**
 * Delivers responses and errors.
 */
public class MainThreadExecutor implements NetworkDispatcher {
    /** Used for posting responses through the handler. */
    public final Executor executor;

    /**
     * Each command is posted to the given handler, so it runs on that handler's thread in posting
     * order.
     */
    public MainThreadExecutor(final Handler handler) {
        // Make an Executor that just wraps the handler.
        executor = new Executor() {
            @Override
            public void execute(final Runnable command) {
                handler.post(command);
            }
        };
    }

    /** A Runnable used for delivering network responses to a listener. */
    public class DeliveryRunnable implements Runnable {
        public final Request request;
        public final Result response;
        public final Runnable runnable;

        public DeliveryRunnable(Request request, Result response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.runnable = runnable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            // A null error means success and goes to the response listener. An error goes to the
            // error listener only when one is set.
            try {
                NetworkError error = response.error;
                if (error == null) {
                    request.responseListener.onResponse(response.result, request.getMarker());
                } else if (request.errorListener != null) {
                    request.errorListener.onError(error, request.getMarker());
                }
            } catch (Throwable ignored) {
                // Failures inside the listeners are ignored.
            }
            // This runs even when a listener threw, because the catch above swallows every
            // Throwable.
            request.delivered = true;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
