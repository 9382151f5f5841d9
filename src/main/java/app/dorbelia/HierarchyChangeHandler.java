/*
 * Keeps interaction tracking in step with views being added to or removed from an activity's
 * hierarchy. Additions go to the fragment detector and the view scanner, and both additions and
 * removals let the scanner consume the event. Children of list views are skipped. RecyclerView
 * rows update the matching active VisibilityInteraction. Any other addition is matched to the
 * element registry: the code walks up to the nearest keyed ancestor, attaches the child to its
 * parent element, and applies tracker and capture settings from the stored interaction response.
 */
package app.dorbelia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TabWidget;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.capture.ListenerRegistry;
import app.capture.model.ElementPaths;
import app.capture.model.ViewElement;
import app.tracking2.VisibilityInteraction;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.utils.QuatatoLogger;

import presenter.BasePresenter;

public class HierarchyChangeHandler implements ViewScanListener, ViewGroup.OnHierarchyChangeListener {
    public ViewBinder config;
    public Activity activity;
    /**
     * Class used to track the active fragment in the view hierarchy.
     */
    public BasePresenter fragmentTracker;
    /**
     * Class used to track the active views in the hierarchy
     */
    public BasePresenter viewTracker;

    /**
     * Uses the androidx fragment detector when the activity is a FragmentActivity, and the
     * platform one otherwise. Both detectors and the view scanner report back to this handler as
     * their listener.
     */
    public HierarchyChangeHandler(Activity activity, ViewBinder binder) {
        config = binder;
        this.activity = activity;
        fragmentTracker = activity instanceof FragmentActivity ?
                new AndroidxFragmentDetector(activity, this) :
                new PlatformFragmentDetector(activity, this);
        viewTracker = new ActivityViewScanner(activity, this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Fragment detection runs for every added child, including children that the view scanner
        // then consumes.
        fragmentTracker.handleChildAdded(child);

        // A true result means the scanner handled the child, so registry tracking is skipped.
        if(viewTracker.handleChildAdded(child)) return;
        if (parent instanceof AbsListView) return;

        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;

            // Only a RecyclerView with a registered, active interaction is handled. Otherwise the
            // new row is ignored.
            VisibilityInteraction interaction = ListenerRegistry.findInteraction(recyclerView);

            if (interaction != null && interaction.active) {
                ArrayMap<String, ViewElement> elements = interaction.manager.i(interaction.name);
                ArrayMap<View, ViewElement> itemModelCreationElements = interaction.manager.c.getOrDefault(interaction.name, null);

                if (elements == null || itemModelCreationElements == null) {
                    QuatatoLogger.f(QuatatoLogger.g, "Elements where not created for interaction " + interaction.name + " yet");
                    return;
                }

                // The RecyclerView itself must have an element in the view-to-element map, or the
                // new row is not tracked.
                ViewElement viewElement = itemModelCreationElements.getOrDefault(recyclerView, null);
                if (viewElement != null) {
                    // The new item is added under an LI path of the list element.
                    String li = ElementPaths.typePrefix("LI");
                    String path = ElementPaths.pathSegment(li);

                    // Passes the row's adapter position, or NO_POSITION when either view is null,
                    // together with the LI prefix and its path segment.
                    interaction.trackInteraction(viewElement, child, recyclerView != null && child != null ? recyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION, elements, li, path);
                }
            }
        } else {
            com.quatato.ElementRegistry elementRegistry = com.quatato.ElementRegistry.h();

            // Determine the registry key for this new view.
            String root = Constants.getKey(parent);
            View current = parent;

            // Climbs from the parent until some ancestor has a key or the chain leaves ViewGroups.
            // For example, an unkeyed parent under a keyed grandparent makes the grandparent's key
            // the root.
            while (root == null && current != null) {
                ViewParent nextParent = current.getParent();
                if (nextParent != null && nextParent instanceof ViewGroup) {
                    current = (View) nextParent;
                    root = Constants.getKey(current);
                } else {
                    current = null;
                }
            }

            // Stops if no key was found, if the parent is marked ignored, or if the root key is
            // absent from either registry map b or c.
            if (root == null ||
                    Constants.isIgnored(parent) ||
                    elementRegistry.b.getOrDefault(root, null) == null ||
                    elementRegistry.c.getOrDefault(root, null) == null) {
                return;
            }

            // Find the nearest ancestor of the added view that has an element in the hierarchy.
            ViewElement element = elementRegistry.c.getOrDefault(root, null)
                    .getOrDefault(parent, null);

            // When the parent has no element, moves up one level at a time and shifts child with
            // it, so child always stays a direct child of the current parent. This pair is what
            // the registry receives next.
            while (element == null &&
                    parent.getParent() != null &&
                    parent.getParent() instanceof ViewGroup) {
                child = parent;
                parent = (ViewGroup) parent.getParent();
                element = elementRegistry.c.getOrDefault(root, null)
                        .get(parent);
            }

            if (element == null) {
                return;
            }

            // Add to a parent element if appropriate
            ViewElement parentElement = elementRegistry.e(element, child);

            if (parentElement != null) {
                String key = parentElement.interactionId;

                // AdapterView and RecyclerView parents get no direct attach call, but processing
                // still continues to trackers below. TabWidget parents go through w and s with the
                // maps for the element's interaction id, and all other parents go through o.
                if (!(parentElement.view instanceof AdapterView) && !(parentElement.view instanceof RecyclerView)) {
                    if (parentElement.view instanceof TabWidget) {
                        elementRegistry.w(parentElement);
                        elementRegistry.s(key, parentElement.path, (TabWidget) parentElement.view, elementRegistry.b.get(key), elementRegistry.c.get(key));
                    } else {
                        elementRegistry.o(key, parentElement, child, elementRegistry.b.get(key), elementRegistry.c.get(key), false);
                    }
                }
            } else {
                return;
            }

            // Next pick up any tracker or capture requests from the interaction response.
            ViewElement vElement = elementRegistry.c.getOrDefault(root, null).get(child);

            while (vElement == null &&
                    child != null &&
                    child.getParent() != null &&
                    child.getParent() instanceof ViewGroup) {
                child = (ViewGroup) child.getParent();
                vElement = elementRegistry.c.getOrDefault(root, null).get(child);
            }

            vElement = elementRegistry.c.getOrDefault(root, null).get(child);

            if (vElement != null) {
                // Trackers and captures come from the response stored for the element's
                // interaction id. They are applied only when registry map b also holds that id.
                BaseResponse response = com.quatato.i_2.d(vElement.interactionId);

                if (response != null && elementRegistry.b.containsKey(vElement.interactionId)) {
                    Trackers[] trackers = response.getTrackers();
                    Captures[] captures = response.getCaptures();
                    ArrayMap<String, ViewElement> trackerElements = new ArrayMap<>();
                    // The registry fills trackerElements from vElement, keyed by path, and each
                    // tracker's path is matched against those keys.
                    elementRegistry.c(vElement, trackerElements);

                    if (trackers != null && trackers.length > 0) {
                        for (int i = 0; i < trackers.length; i++) {
                            // A tracker whose path is missing, or whose path maps to null, is
                            // skipped without marking anything.
                            if (trackerElements.containsKey(trackers[i].getPath())) {
                                ViewElement trackerElement = trackerElements.get(trackers[i].getPath());
                                if (trackerElement != null) {
                                    trackerElement.tracked = true;
                                    elementRegistry.t(trackerElement, captures, trackers[i]);
                                }
                            }
                        }
                    }

                    // Capturing starts whenever captures exist, even if no tracker matched.
                    if (captures != null && captures.length > 0) {
                        com.quatato.QuatatoClient.t.captureManager().startCapturing(vElement.interactionId, captures, trackerElements);
                    }
                }
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Unlike additions, removals skip the fragment detector. The view scanner can still
        // consume them.
        if (viewTracker.handleChildRemoved(child)) return;
        if (parent instanceof AbsListView) return;

        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;

            VisibilityInteraction interaction = ListenerRegistry.findInteraction(recyclerView);
            if (interaction != null && interaction.active) {
                ArrayMap<String, ViewElement> elements = interaction.manager.i(interaction.name);
                ArrayMap<View, ViewElement> itemModelCreationElements = interaction.manager.c.getOrDefault(interaction.name, null);

                if (elements == null || itemModelCreationElements == null) {
                    QuatatoLogger.f(QuatatoLogger.g, "Elements where not created for interaction " + interaction.name + " yet");
                    return;
                }

                ViewElement removedViewElement = itemModelCreationElements.getOrDefault(child, null);
                if (removedViewElement == null) {
                    QuatatoLogger.f(QuatatoLogger.g, "No element have been found for removing child view");
                    return;
                }

                // The RecyclerView's own element may be null here, and it is passed to
                // removeElement as is.
                ViewElement parentViewElement = itemModelCreationElements.getOrDefault(recyclerView, null);
                interaction.removeElement(parentViewElement, removedViewElement, elements);
            }
        }
    }
}
