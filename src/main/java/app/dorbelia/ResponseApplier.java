/*
 * Each non-null response is moved to the main thread, where the current activity's content root is
 * walked into a path-to-element map. Trackers are matched against that map, and the captures, if
 * any, are handed to the capture manager under the root's key.
 */
package app.dorbelia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;

import app.callbacks.ResponseCallback;
import app.capture.model.ViewElement;

import com.quatato.QuatatoClient;
import com.quatato.ElementRegistry;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

/**
 * Applies each interaction response the SDK stores to the screen on view: the elements its trackers
 * name get the SDK's listeners, the values of the elements its captures name are captured.
 */
public class ResponseApplier implements ResponseCallback {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponse(String interactionPath, final BaseResponse response) {
        // A null response is dropped before posting, so apply never sees null.
        if (response == null) {
            return;
        }
        // The work touches views, hence the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                apply(response);
            }
        });
    }

    public void apply(BaseResponse response) {
        Activity activity = QuatatoClient.t == null ? null : QuatatoClient.t.getActivity();
        View root = activity == null ? null : activity.findViewById(android.R.id.content);
        // With no activity or no content view, nothing of the response is applied.
        if (root == null) {
            return;
        }
        String key = Constants.getKey(root);
        ElementRegistry registry = ElementRegistry.h();
        ArrayMap<String, ViewElement> byPath = new ArrayMap<>();
        registry.p(key, root, byPath, new ArrayMap<View, ViewElement>(), new ArrayMap<String, ViewElement>());
        Captures[] captures = response.getCaptures();
        Trackers[] trackers = response.getTrackers();
        if (trackers != null) {
            for (Trackers tracker : trackers) {
                // A tracker whose path has no element on the current screen is skipped.
                ViewElement element = byPath.get(tracker.getPath());
                if (element != null) {
                    registry.t(element, captures, tracker);
                }
            }
        }
        // An empty or absent capture list starts no capturing.
        if (captures != null && captures.length > 0) {
            QuatatoClient.t.captureManager().startCapturing(key, captures, byPath);
        }
    }
}
