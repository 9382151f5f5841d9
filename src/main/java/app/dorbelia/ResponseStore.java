package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.ResponseCallback;

/**
 * The SDK's last response per interaction path, kept in memory for the view layer (trackers and
 * captures are looked up here), and the listeners told of each response as it is stored.
 */
public class ResponseStore implements ResponseStorage, ResponseCallback {
    private final Map<String, BaseResponse> responses = new HashMap<>();
    private final List<ResponseCallback> listeners = new ArrayList<>();

    @Override
    public synchronized void putResponse(String key, BaseResponse response) {
        responses.put(key, response);
    }

    @Override
    public synchronized BaseResponse getResponse(String key) {
        return responses.get(key);
    }

    public synchronized void addListener(ResponseCallback listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ResponseCallback listener) {
        listeners.remove(listener);
    }

    /** Tells every registered listener of the response, in the order they were added. */
    @Override
    public void onResponse(String requestId, BaseResponse baseResponse) {
        List<ResponseCallback> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (ResponseCallback listener : snapshot) {
            listener.onResponse(requestId, baseResponse);
        }
    }
}
