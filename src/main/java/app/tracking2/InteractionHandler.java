/*
 * Registers interaction elements with the element registry and captures view values of their
 * descendants into a pending batch made for this interaction name. trackInteraction registers an
 * element, records a value for each configured capture whose path lies under it, attaches capture
 * dispatchers to those child views, and then applies the element's configured trackers.
 * removeElement undoes the registration. It clears captured data for the element's subtree and
 * drops the element from the registry, the tracked map, its container's children and the
 * per-interaction view map.
 */
package app.tracking2;

import android.view.View;

import app.capture.CaptureDispatcher;
import app.capture.DataCaptureManager;
import app.capture.ViewValueReader;
import app.capture.model.ViewElement;

import app.dorbelia.InteractionManager;

import com.quatato.QuatatoClient;
import com.quatato.ElementRegistry;
import com.quatato.i_2;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.utils.QuatatoLogger;

import strings.StringBuilderFactory;

/**
 * Tracks interaction elements and captures the data of their children.
 */
public class InteractionHandler {
    public final ElementRegistry manager;
    public final String name;
    /**
     * Pending capture batch for this interaction's session; trackInteraction uses its key,
     * captures array and sink.
     */
    public final DataCaptureManager.PendingBatch captureHelper;

    public InteractionHandler(String name, ElementRegistry registry) {
        this.manager = registry;
        this.name = name;
        this.captureHelper = new DataCaptureManager
                .PendingBatch(name, InteractionManager.getInstance().getSession());
    }

    /**
     * Tracks an element and captures the data of its children.
     */
    public void trackInteraction(ViewElement container, View view, int index,
                                 androidx.collection.ArrayMap<String, ViewElement> allElements, String typePrefix,
                                 String pathSegment) {
        // Track element.
        ViewElement element = manager.q(
                container, name, view, index, allElements, null, typePrefix, pathSegment
        );

        // Capture the data of the element's children
        if (element != null && allElements != null) {
            BaseResponse response = i_2.d(captureHelper.key);
            // Captures from a fresh response replace the stored array; with no response the array
            // from an earlier call is reused.
            if (response != null) {
                captureHelper.captures = response.getCaptures();
            }
            if (captureHelper.captures != null) {
                for (int i = 0; i < captureHelper.captures.length; i++) {
                    Captures capture = captureHelper.captures[i];
                    // The trailing slash limits matches to descendants: for element path a/b,
                    // a/b/c matches but a/bc does not.
                    if (capture.getPath().startsWith(element.path + "/")) {
                        // Captures whose path has no entry in the tracked map are skipped.
                        ViewElement child = allElements.get(capture.getPath());
                        if (child != null) {
                            try {
                                String value = ViewValueReader.captureValue(child.view);
                                captureHelper.add(capture.getId(), value);
                            } catch (Exception e) {
                                // A failed value read is logged and the loop goes on with the next
                                // capture.
                                android.support.v4.media.MediaExceptionLogger.logException(e,
                                        StringBuilderFactory.newBuilder("Error whilst data capturing. "));
                            }
                            // This call sits outside the try block, so the dispatcher is attached
                            // even when reading the value threw.
                            CaptureDispatcher.attach(child.view, capture.getId(), captureHelper.key,
                                    captureHelper.sink);
                        }
                    }
                }
            }
        }

        // Apply the trackers configured for the element
        if (element != null) {
            // Trackers are looked up by the element's interaction id, not by the batch key.
            BaseResponse response = i_2.d(element.interactionId);
            if (response != null) {
                Trackers[] trackers = response.getTrackers();
                if (trackers != null && trackers.length != 0) {
                    for (int i = 0; i < trackers.length; i++) {
                        ViewElement target = ElementRegistry.d(trackers[i].getPath(), element);
                        if (target != null) {
                            // A tracker path that resolves to the element itself only marks it
                            // tracked; any other resolved element goes to the registry, and
                            // unresolved paths are skipped.
                            if (target == element) {
                                target.tracked = true;
                            } else {
                                manager.y(target);
                            }
                        }
                    }
                }
            }
        }
    }

    public void removeElement(ViewElement container, ViewElement element,
                              androidx.collection.ArrayMap<String, ViewElement> trackedElements) {
        // Nothing to remove when no element was found, for example when ListItemTracker has no
        // entry at its path.
        if (element == null) {
            return;
        }

        // Cleanup captured
        captureHelper.clearTree(element);

        String name = this.name;
        ElementRegistry manager = this.manager;

        // Underlying element removed
        manager.x(element);
        androidx.collection.ArrayMap<View, ViewElement> key =
                manager.c.get(element.interactionId);
        manager.w(element);
        // The tracked map is keyed by path and the view map by view, so each removal uses its
        // matching key.
        trackedElements.remove(element.path);
        container.children.remove(element);
        if (key != null) {
            key.remove(element.view);
        }

        QuatatoLogger.f(QuatatoLogger.g, "Interaction " + name + " element removed: " + element.path);
    }
}
