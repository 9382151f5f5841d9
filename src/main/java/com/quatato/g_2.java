package com.quatato;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

import app.capture.model.CaptureManager;
import app.privacy.OptOutManager;
import app.release.OverlaySettings;
import com.quatato.utils.f_2;

/**
 * The Quatato SDK client, one per application. f(Context) creates it on first use; t holds it.
 */
public class g_2 {
    public static g_2 t;

    public final Context context;

    /** The "quatato" preferences: opt-out flag, tid, stored credentials, the active release. */
    public final CaptureManager a;

    /** Operations that wait for the network. */
    public final Queue<f_2.c_2> g = new ArrayDeque<>();

    /** The admin overlay's state. */
    public final OverlaySettings i = new OverlaySettings();

    /** Where the admin overlay takes the ids of the regions it counts; none when null. */
    public RegionIdSource regionIds;

    public g_2(Context context) {
        this.context = context;
        this.a = new CaptureManager(context);
        Storage.instance.preferences = a;
    }

    public static synchronized g_2 f(Context context) {
        if (t == null) {
            t = new g_2(context.getApplicationContext());
        }
        return t;
    }

    /**
     * The site key the SDK runs with.
     */
    public String h() {
        return a.siteKey;
    }

    /**
     * True while the user has opted out of tracking.
     */
    public boolean isDisabled() {
        return new OptOutManager(a).isOptedOut();
    }

    /**
     * Gives the ids of the interaction regions the admin overlay works with.
     */
    public interface RegionIdSource {
        Iterable<String> getIds();
    }
}
