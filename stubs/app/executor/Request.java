// Stand-in for the chat engine's network request, which is not in the tree.
package app.executor;

import app.network.Result;

/** A request's listeners, its marker and whether its result was delivered. */
public class Request<T> {
    public Result.ResponseListener<T> responseListener;
    public Result.ErrorListener errorListener;
    public volatile boolean delivered;
    private final Integer marker;

    public Request(Integer marker, Result.ResponseListener<T> responseListener, Result.ErrorListener errorListener) {
        this.marker = marker;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    public Integer getMarker() {
        return marker;
    }
}
