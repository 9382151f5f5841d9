package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

import app.capture.model.CaptureManager;
import app.dorbelia.ActivityViewBinder;
import app.dorbelia.BaseViewScanner;
import app.dorbelia.HierarchyChangeHandler;
import app.dorbelia.QuatatoSdkCore;
import app.dorbelia.RuntimeSession;
import app.dorbelia.ViewBinder;
import app.privacy.OptOutManager;
import app.release.OverlaySettings;
import app.storage.dao.StorageAdapter;
import ui.pokerchip.PokerChipOverlay;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.SystemInfo;
import com.quatato.utils.RequestHelper;

/**
 * The Quatato SDK client, one per application. f(Context) creates it on first use; t holds it.
 */
public class QuatatoClient extends QuatatoSdkCore {
    public static QuatatoClient t;

    public final Context context;

    /** The "quatato" preferences: opt-out flag, tid, stored credentials, the active release. */
    public final CaptureManager a;

    /** Views bound by the SDK for the activity on screen. */
    public final ViewBinder options = new ActivityViewBinder();

    public final ActivityMonitor activityMonitor = new ActivityMonitor();

    /** Operations that wait for the network. */
    public final Queue<RequestHelper.Operation> g = new ArrayDeque<>();

    /** The admin overlay's state. */
    public final OverlaySettings i = new OverlaySettings();

    /** Where the admin overlay takes the ids of the regions it counts; none when null. */
    public RegionIdSource regionIds;

    /** The app's and the device's details, sent with the SDK's requests. */
    public final SystemInfo systemInfo;

    public QuatatoClient(Context context) {
        this.context = context;
        this.a = new CaptureManager(context);
        this.systemInfo = new SystemInfo(context);
        systemInfo.collectDeviceInfo();
        this.configHandler = a;
        Storage.instance.preferences = a;
        // 7 makes the adapter a connectivity check.
        this.connectivityChecker = new StorageAdapter(context, 7);
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(activityMonitor);
        }
        // The stored responses' trackers and captures reach the screen on view.
        responseStore.addListener(new app.dorbelia.ResponseApplier());
    }

    public static synchronized QuatatoClient f(Context context) {
        if (t == null) {
            t = new QuatatoClient(context.getApplicationContext());
        }
        return t;
    }

    /** Captures the values of the elements that interaction responses name; made on first use. */
    public app.capture.DataCaptureManager captureManager;

    public synchronized app.capture.DataCaptureManager captureManager() {
        if (captureManager == null) {
            captureManager = new app.capture.DataCaptureManager();
        }
        return captureManager;
    }

    /**
     * Which client a caller asks for; there is one, the current one.
     */
    public enum Scope {
        CURRENT
    }

    /**
     * The client of the scope, null before f(Context) made it.
     */
    public static QuatatoClient get(Scope scope) {
        return t;
    }

    /**
     * The activity on screen, or null when none is resumed.
     */
    public Activity getActivity() {
        WeakReference<Activity> current = activityMonitor.currentActivity;
        return current == null ? null : current.get();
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
     * Sends the given custom properties as a properties request of the session, unless the user
     * opted out.
     */
    public void k(HashMap<String, String> properties) {
        if (isDisabled() || !isReadyForRequest("sendProperties")) {
            return;
        }
        RuntimeSession session = interactionManager.getSession();
        session.sendProperties(properties);
    }

    @Override
    public void sendRequest(BaseRequest request, String messageDescription) {
        if (isDisabled() || !isReadyForRequest(messageDescription)) {
            return;
        }
        QuatatoLogger.log(QuatatoLogger.DEBUG, "Sending " + messageDescription);
        interactionManager.getSession().send(messageDescription, request, null);
    }

    /**
     * Gives the ids of the interaction regions the admin overlay works with.
     */
    public interface RegionIdSource {
        Iterable<String> getIds();
    }

    /**
     * Follows the activity on screen and the view binder the SDK keeps for each activity.
     */
    public static class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
        public boolean processed;
        public WeakReference<Activity> currentActivity;
        public final Map<Activity, ViewBinder> activityStates = new WeakHashMap<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStates.put(activity, new ActivityViewBinder());
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        /** The hierarchy handler of each app activity the SDK watches. */
        public final Map<Activity, HierarchyChangeHandler> hierarchyHandlers = new WeakHashMap<>();

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            // Once the SDK runs, each app screen's views are watched: views added later get the trackers
            // and captures of the screen's interaction too.
            if (t != null && t.initialized && !activity.getClass().getName().startsWith("com.quatato.")
                    && !hierarchyHandlers.containsKey(activity)) {
                ViewBinder binder = activityStates.get(activity);
                HierarchyChangeHandler handler = new HierarchyChangeHandler(activity, binder != null ? binder : t.options);
                hierarchyHandlers.put(activity, handler);
                handler.fragmentTracker.scanFragments();
                ((BaseViewScanner) handler.viewTracker).scanViews();
            }
            // Designer (admin) mode: the poker chip floats over the app's own screens, not over the SDK's.
            if (t == null || t.oneMode != OneModes.ADMIN_MODE || !t.initialized
                    || activity.getClass().getName().startsWith("com.quatato.")) {
                return;
            }
            QuatatoFactory.AdminSession session = QuatatoFactory.current();
            PokerChipOverlay chip = session == null ? null : (PokerChipOverlay) session.overlay;
            if (chip == null || chip.destroyed) {
                // A new chip (the first one, or the one after a logout): idle until the designer is
                // logged in, then it loads the workspace's interaction regions.
                session = new QuatatoFactory.AdminSession();
                // As on a change of screen: the window is placed, then sized to the screen with the chip built in it.
                chip = new PokerChipOverlay(activity);
                chip.showChip(false);
                chip.reposition(false);
                session.overlay = chip;
                QuatatoFactory.setCurrent(session);
                chip.onActivityResumed(activity);
                if (((AppSession.DefaultDependencies) AppSession.dependencies).accessTokenHolder().accessToken != null) {
                    chip.refreshChip();
                }
                return;
            }
            chip.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            QuatatoFactory.AdminSession session = QuatatoFactory.current();
            if (session != null && session.overlay instanceof PokerChipOverlay) {
                ((PokerChipOverlay) session.overlay).paused = true;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStates.remove(activity);
        }
    }
}
