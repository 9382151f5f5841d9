package app.network;

import com.helpshift.network.errors.NetworkError;

/**
 * Encapsulates a parsed response for delivery.
 */
public class Result<T> {

    /**  Callback interface for delivering parsed responses. */
    public interface ResponseListener<T> {
        /** Called when a response is received. */
        void onResponse(T response, Integer marker);
    }

    /** Callback interface for delivering error responses. */
    public interface ErrorListener {
        /** Called when the request failed with the given error. */
        void onError(NetworkError error, Integer marker);
    }

    /** The result of a successful network request. */
    public final T result;

    /** The error if the network request failed, otherwise null. */
    public final NetworkError error;

    /**
     * Success: error stays null, and that null is what delivery uses to tell success from failure.
     */
    public Result(T result) {
        this.result = result;
        this.error = null;
    }

    /**
     * Failure: result is null. A null error passed here would be delivered as a success with a
     * null result.
     */
    public Result(NetworkError error) {
        this.result = null;
        this.error = error;
    }
}
