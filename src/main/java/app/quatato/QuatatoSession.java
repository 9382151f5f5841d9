/*
 * Plays different roles depending on the constructor, sharing untyped fields. Built from a
 * WebSocket, it keeps a listener list and fans each connect error, frame error, state change or
 * general error out to a snapshot of that list, passing any listener exception to that listener's
 * handleCallbackError. Built from a config, it initialises the SDK client, applies the consent
 * opt-out and sends interaction tracking requests through the client's runtime session. Each
 * method casts the fields for its own role, so calling it on a session made by another constructor
 * throws ClassCastException.
 */
package app.quatato;

import android.app.Activity;

import consent.OptOutProvider;
import errors.ErrorInfo;
import app.dorbelia.ActivityViewBinder;
import app.dorbelia.RuntimeSession;
import app.dorbelia.QuatatoSdkCore;
import app.dorbelia.ViewBinder;
import app.logging.Logger;
import app.privacy.OptOutManager;
import app.strings.AppPreconditions;
import app.cysario.QuatatoConfig;
import app.cysario.QuatatoResponseHandler;

import com.helpshift.websockets.WebSocket;
import com.helpshift.websockets.WebSocketException;
import com.helpshift.websockets.WebSocketListener;
import com.helpshift.websockets.WebSocketState;
import com.quatato.OneModes;
import com.quatato.QuatatoClient;
import com.quatato.QuatatoFactory;
import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.requests.PropertiesRequest;
import com.quatato.utils.InputValidator;
import com.quatato.utils.PropertiesManager;
import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.tracking.QuatatoMode;

import worker.FeatureToggleSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Fields change meaning with the constructor. With a WebSocket, quatato is the listener list,
 * handler the cached snapshot and enabled the stale flag. With a config, they hold the SDK client,
 * the response handler and the consent prompt flag.
 */
public class QuatatoSession {

    public final Object source;
    public final Object quatato;
    public Object handler;
    public boolean enabled;

    public QuatatoSession(WebSocket webSocket) {
        this.quatato = new ArrayList();
        // Starting true makes the first getListeners call build a snapshot; handler stays null
        // until then.
        this.enabled = true;
        this.source = webSocket;
    }

    /**
     * Stores the four arguments as given; no SDK set-up runs, and handler holds a Boolean rather
     * than a response handler.
     */
    public QuatatoSession(String name, List list, boolean enabled, Boolean value) {
        this.source = name;
        this.quatato = list;
        this.enabled = enabled;
        this.handler = value;
    }

    /**
     * Configures the SDK client from the config, then applies the consent state. Methods that cast
     * quatato to QuatatoClient need this constructor.
     */
    public QuatatoSession(boolean isGDPRConsentPromptVisible, QuatatoConfig version, QuatatoClient quatatoOne, QuatatoResponseHandler quatatoResponseHandler) {
        this.source = version;
        this.quatato  = quatatoOne;
        this.handler  = quatatoResponseHandler;
        this.enabled = isGDPRConsentPromptVisible;
        
        // The config values are read in the order initialize takes them: site key, touchpoint URI,
        // API key, shared secret, user id, mode and host name.
        String siteKey = version.getSiteKey();
        String touchPointId = version.getTouchpointUri();
        String apiKey = version.getApiKey();
        String sharedSecret = version.getSharedSecret();
        String tid = version.getUserId();
        OneModes oneMode;
        // Only USER and ADMIN map to a client mode; any other value throws
        // NoWhenBranchMatchedException, and a null mode throws NullPointerException from the
        // switch.
        switch (version.getMode()) {
            case USER:
                oneMode = OneModes.USER_MODE;
                break;
            case ADMIN:
                oneMode = OneModes.ADMIN_MODE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String hostname = version.getHostName() != null ? version.getHostName() : null;


        // initialize runs before applyPrivacyOptOut and the tid log line, both of which read the
        // client's config handler.
        quatatoOne.initialize(siteKey, touchPointId, apiKey, sharedSecret, tid, oneMode, hostname);

        // Example: a visible consent prompt (true) gives optedOut false, so the stored tid is
        // kept.
        applyPrivacyOptOut(isGDPRConsentPromptVisible);
        Logger.debug("Quatato TID: " + this.getTid());
    }

    /**
     * Sets the consent store's opt-out flag to the inverse of the argument under the client's
     * lock, then, once per activity monitor, marks the current activity's view binder invalidated.
     */
    public void applyPrivacyOptOut(boolean isGDPRConsentPromptVisible) {
        QuatatoSdkCore core = (QuatatoClient) this.quatato;
        Boolean optedOut = !isGDPRConsentPromptVisible;

        // Holding the client's lock makes the opt-out write and tid clearing one step for any
        // thread synchronising on the same client.
        synchronized (core) {
            // getConsentStore must return an OptOutManager for the cast below.
            OptOutProvider f = QuatatoFactory.getConsentStore();
            ((OptOutManager) f).setOptedOut(optedOut);

            // opting out clears the stored tid
            if (optedOut)
                core.configHandler.setTid("");
        }

        QuatatoClient.ActivityMonitor monitor = ((QuatatoClient)this.quatato).activityMonitor;
        // processed is set before the checks, so this block runs at most once per monitor and is
        // skipped later even if no activity was live the first time.
        if (!monitor.processed) {
            monitor.processed = true;
            WeakReference<Activity> weakReference = monitor.currentActivity;
            // The activity must still be referenced and not finishing, and a binder is marked only
            // if activityStates has one for it.
            if (weakReference != null && weakReference.get() != null) {
                Activity activity = monitor.currentActivity.get();
                if (!activity.isFinishing()) {
                    ViewBinder binder = monitor.activityStates.getOrDefault(activity, null);
                    if (binder != null) {
                        ((ActivityViewBinder) binder).invalidated = true;
                    }
                }
            }
        }
    }

    /**
     * Hands a listener's own exception back to that same listener; source must be the WebSocket.
     */
    public void notifyError(WebSocketListener v2listener, Throwable t) {
        try {
            v2listener.handleCallbackError((WebSocket) this.source, t);
        } catch (Throwable ignored) {
            // errors thrown by the error callback itself are dropped
        }
    }

    public void onWebSocketException(WebSocketException exception) {
        // Iterates the copy made by getListeners rather than the live list, and a listener that
        // throws does not stop the rest from being called.
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            WebSocketListener v2listener = (WebSocketListener) it.next();
            try {
                v2listener.onConnectError((WebSocket) QuatatoSession.this.source, exception);
            } catch (Throwable t) {
                notifyError(v2listener, t);
            }
        }
    }

    /**
     * Same dispatch pattern as onWebSocketException, calling onFrameError with the exception and
     * the frame.
     */
    public void notifyFrame(WebSocketException exception, FeatureToggleSource frame) {
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            WebSocketListener v2listener = (WebSocketListener) it.next();
            try {
                v2listener.onFrameError((WebSocket) QuatatoSession.this.source, exception, frame);
            } catch (Throwable t) {
                notifyError(v2listener, t);
            }
        }
    }

    /**
     * Same dispatch pattern, calling onStateChanged with the new state.
     */
    public void notifyStateChanged(WebSocketState state) {
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            WebSocketListener v2listener = (WebSocketListener) it.next();
            try {
                v2listener.onStateChanged((WebSocket) QuatatoSession.this.source, state);
            } catch (Throwable t) {
                notifyError(v2listener, t);
            }
        }
    }

    /**
     * Same dispatch pattern, calling onError with the exception.
     */
    public void notifyFailure(WebSocketException exception) {
        Iterator it = getListeners().iterator();
        while (it.hasNext()) {
            WebSocketListener v2listener = (WebSocketListener) it.next();
            try {
                v2listener.onError((WebSocket) QuatatoSession.this.source, exception);
            } catch (Throwable t) {
                notifyError(v2listener, t);
            }
        }
    }

    /**
     * The site key of the config this session was built with.
     */
    public String siteKey() {
        return ((QuatatoConfig) this.source).getSiteKey();
    }

    /**
     * A tid that AppPreconditions.isNullOrEmpty accepts, such as null, comes back as an empty
     * string.
     */
    public String getTid() {
        String tid = ((QuatatoClient)this.quatato).configHandler.getTid();
        if (AppPreconditions.isNullOrEmpty(tid)) {
            tid = "";
        }
        return tid;
    }

    /**
     * Under the list's lock, returns the cached snapshot while the stale flag is false; otherwise
     * copies the list into a new ArrayList, caches it in handler and clears the flag. Example:
     * with listeners A and B and the flag true, the first call returns a new [A, B], and later
     * calls return that same list until the flag is set again.
     */
    public List<WebSocketListener> getListeners() {
        List list = (List)this.quatato;
        synchronized (list) {
            // the snapshot is rebuilt only after the listener list changed
            if (!(this.enabled)) {
                return (List) this.handler;
            }
            ArrayList arrayList = new ArrayList((list).size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add((WebSocketListener) it.next());
            }
            this.handler = arrayList;
            this.enabled = false;
            return (List) this.handler;
        }
    }

    /**
     * Sends an interaction request for the path through the client's runtime session with the
     * handler as callback; it returns silently when the client is disabled, the path fails
     * validation or there is no handler.
     */
    public void trackInteraction(String interactionPath, HashMap<String, String> properties) {
        Logger.info("Tracking Quatato interaction path " + interactionPath);

        QuatatoClient client = (QuatatoClient) this.quatato;
        QuatatoResponseHandler responseHandler = (QuatatoResponseHandler) this.handler;

        if (client.isDisabled()) return;

        String sanitisedPath = InputValidator.validateInteractionPath(interactionPath);
        if (sanitisedPath == null) return;

        QuatatoLogger.QuatatoLoggerLevel level = QuatatoLogger.DEFAULT_LEVEL;
        QuatatoLogger.log(level, "Set interaction: " + interactionPath);

        if (responseHandler == null) {
            QuatatoLogger.log(level, "Callback object is null");
            return;
        }

        // This is the only failure reported to the caller, via onResult with a null result.
        if (!client.checkInitialized("sendInteraction")) {
            ErrorInfo error = new ErrorInfo(3, "Quatato SDK has not been initialized yet.", 1);
            responseHandler.onResult(null, error);
            return;
        }

        // When removeBlankKeys returns true, remaining properties may be attached below; when it
        // returns false, the request is sent without properties at the end of the method.
        if (InputValidator.removeBlankKeys(properties)) {
            RuntimeSession runtimeSession = client.interactionManager.getSession();
            BaseRequest request = new BaseRequest(runtimeSession.buildUri(interactionPath));
            if (properties != null) {
                PropertiesManager propertiesManager = new PropertiesManager(null, properties);
                // Properties are attached only when the manager's map is non-null and non-empty;
                // an empty map sends the bare request.
                if (propertiesManager.getPropertiesMap() != null && propertiesManager.getPropertiesMap().size() != 0) {
                    PropertiesRequest propertiesRequest = new PropertiesRequest(propertiesManager.buildProperties(null));
                    Property[] map = propertiesRequest.getProperties();
                    request.setProperties(map);
                }
            }
            runtimeSession.send(interactionPath, request, responseHandler);
            return;
        }

        RuntimeSession runtimeSession = client.interactionManager.getSession();
        runtimeSession.send(interactionPath, new BaseRequest(runtimeSession.buildUri(interactionPath)), responseHandler);

    }

}
