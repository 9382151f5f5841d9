package app.capture.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.StringCallback;

/**
 * The SDK's stored configuration together with the release (snapshot) the admin mode previews:
 * listeners hear the id of each release made active.
 */
public class CaptureManager extends ConfigHandler {
    public final List<StringCallback> listeners = new ArrayList<>();

    public CaptureManager(Context context) {
        super(context);
    }

    public String getActiveRelease() {
        return prefs.getString("one-active-release", "");
    }

    public void setActiveRelease(String releaseId) {
        putString(releaseId, "one-active-release");
        for (StringCallback listener : new ArrayList<>(listeners)) {
            listener.onValue(releaseId);
        }
    }
}
