package app.capture;

import android.view.View;

import app.capture.model.ViewElement;
import app.dorbelia.RuntimeSession;

import com.quatato.QuatatoClient;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The listeners the SDK attached to views, per view, and what they report: an interaction of the
 * element when a tracked element is used.
 */
public final class ListenerRegistry {

    /** Views are held weakly, so a view that leaves the screen takes its listeners with it. */
    public static final Map<View, List<Object>> listeners = new WeakHashMap<>();

    private ListenerRegistry() {
    }

    /**
     * Records a listener attached to the view (attached true) or taken off it (false).
     */
    public static synchronized void register(View view, boolean attached, Object listener) {
        List<Object> ofView = listeners.get(view);
        if (attached) {
            if (ofView == null) {
                ofView = new ArrayList<>();
                listeners.put(view, ofView);
            }
            if (!ofView.contains(listener)) {
                ofView.add(listener);
            }
        } else if (ofView != null) {
            ofView.remove(listener);
        }
    }

    /**
     * The visibility interaction registered for the list, which follows its items; null when there is none.
     */
    public static synchronized app.tracking2.VisibilityInteraction findInteraction(View list) {
        List<Object> ofView = listeners.get(list);
        if (ofView != null) {
            for (Object listener : ofView) {
                if (listener instanceof app.tracking2.VisibilityInteraction) {
                    return (app.tracking2.VisibilityInteraction) listener;
                }
            }
        }
        return null;
    }

    /**
     * Called by the attached listeners after the app's own listener ran: a tracked element sends
     * the interaction of its path through the SDK's runtime session.
     */
    public static void onInteraction(ViewElement element) {
        if (element == null || !element.tracked || QuatatoClient.t == null || QuatatoClient.t.isDisabled()
                || !QuatatoClient.t.interactionManager.initialized) {
            return;
        }
        RuntimeSession session = QuatatoClient.t.interactionManager.getSession();
        QuatatoLogger.log(QuatatoLogger.DEBUG, "Tracked element used: " + element.path);
        session.send(element.path, new BaseRequest(session.buildUri(element.path)), null);
    }
}
