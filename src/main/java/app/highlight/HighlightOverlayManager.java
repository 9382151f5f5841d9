/*
 * Builds and maintains a layer of highlight views over an Activity's interaction regions, plus the
 * popover for a selected element. buildOverlay measures the visible vertical range and walks the
 * root views. It draws each visible root with drawElement and queues an ElementGroup holding that
 * root's tracked and wildcard paths. processGroups then recurses through addElementTree to draw
 * the interactive descendants, and FAB and navigation trees are drawn last. activeIds,
 * elementsById, groups, highlightViews, screenBounds and dirty are shared across calls; clearState
 * empties them and showOverlay rebuilds only while dirty. Selection handlers hide every highlight
 * and then show styled views for the chosen element and its relatives.
 */
package app.highlight;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import app.capture.model.ElementComparator;
import app.capture.model.ElementFlags;
import app.capture.model.ElementPaths;
import app.capture.model.ViewElement;
import app.dorbelia.Constants;
import app.dorbelia.GlobalInteractionRegionLookup;
import app.release.OverlaySettings;
import strings.StringBuilderKt;
import strings.StringBuilderFactory;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.popover.segmented.PopoverTabs;
import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.R;

import ui.popover.Popover;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HighlightOverlayManager {
    /**
     * Told through onClear when a selection is cleared and through onElementSelected when one is
     * shown; each build also gives it the screenBounds array by reference.
     */
    public OverlayCallback callback;
    /**
     * After a build, its hasPending flag decides whether the popover is shown or dismissed. Its
     * activePath is compared with element paths during drawing to pick the pending element.
     */
    public HighlightRenderer popoverHolder;

    public OverlaySettings settings;
    public Activity activity;
    public GlobalInteractionRegionLookup interactionRepository;

    /**
     * Set to true once buildOverlay processes any visible root; showOverlay rebuilds only while it
     * is true, and clearState resets it.
     */
    public boolean dirty = false;
    /**
     * Visible vertical range from ViewLocationUtils.computeVisibleRange, where index 1 is the
     * popover position. buildOverlay replaces the array instead of writing into it, but
     * attachActivity zeroes it in place, and the callback holds the same reference.
     */
    public int[] screenBounds = new int[2];

    /**
     * One entry per processed root whose descendants have not been drawn yet; buildOverlay and
     * clearState empty it, and processGroups does not.
     */
    public LinkedList<ElementGroup> groups;
    /**
     * Interaction ids of the visible roots in the current build; hideAll re-shows the views
     * registered under these ids.
     */
    public ArrayList<String> activeIds;

    /**
     * Root elements keyed by path; onTabSelected reads them back with an element's interactionId.
     */
    public androidx.collection.ArrayMap<String, ViewElement> elementsById;

    /**
     * navRoot and fabRoot are found while addElementTree walks the trees. buildOverlay draws them
     * after all groups and then nulls them, together with navIds.
     */
    public ViewElement navRoot;
    public ViewElement fabRoot;
    /**
     * Copy of the tracked paths of the group in which the navigation root was found, so those
     * paths stay marked when navRoot is drawn later.
     */
    public ArrayList<String> navIds;

    public com.quatato.ElementRegistry quatatoManager;
    public HighlightManager viewFactory; // holds all the highlight views that will be drawn
    public List<View> highlightViews; // highlight views drawn for the currently selected element

    /**
     * Clearing first removes every highlight and empties the maps, so dismiss(false, false)
     * rebuilds the overlay from scratch without reattaching the popover.
     */
    public Popover.OnDismissListener dismissListener = new Popover.OnDismissListener() {
        @Override
        public void onDismiss() {
            clearState();
            callback.onClear(activity);
            dismiss(false ,false);
        }
    };

    /**
     * All collections start empty; the settings, registry and highlight manager come from shared
     * instances rather than being created here.
     */
    public HighlightOverlayManager(Activity activity, HighlightRenderer popoverHolder, OverlayCallback callback) {
        // reset state variables
        activeIds = new ArrayList<>();
        groups = new LinkedList<>();
        elementsById = new androidx.collection.ArrayMap<>();
        navRoot = null;
        fabRoot = null;
        navIds = null;
        dirty = false;

        this.activity = activity;

        interactionRepository = new GlobalInteractionRegionLookup(0);
        settings = com.quatato.QuatatoClient.t.i;

        quatatoManager = com.quatato.ElementRegistry.h();
        viewFactory = HighlightManager.getInstance();

        this.popoverHolder = popoverHolder;
        this.callback = callback;
    }

    /**
     * State is cleared while the old activity is still set, because clearState removes highlight
     * views through that activity.
     */
    public void attachActivity(Activity newActivity) {
        if (activity != null) {
            clearState();
        }

        activity = newActivity;

        // In state 2 the preview is posted to the main looper with a 100 ms delay instead of being
        // built at once. Any other state resets dirty, the bounds and the popover's shown flag.
        if (settings.state == 2) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPreview();
                }
            }, 100L);
        } else {
            dirty = false;
            screenBounds[0] = 0;
            screenBounds[1] = 0;
            popoverHolder.shown = false;
        }

        // In both branches the popover loses its listener, pending element and owner, so nothing
        // from the previous activity is shown on the new one.
        popoverHolder.dismissListener = null;
        popoverHolder.pendingElement = null;
        Popover popover = popoverHolder.popover;
        if (popover != null) {
            popover.owner = null;
        }
    }

    /**
     * When dirty is false, the existing highlight views are kept as they are and only the popover
     * is updated.
     */
    public void showOverlay() {
        // redraw the overlay if one has been drawn
        if (dirty) {
            clearState();
            buildOverlay();
        }
        // The popover opens at screenBounds[1], the end of the visible range.
        if (popoverHolder.hasPending) {
            popoverHolder.dismissListener = dismissListener;
            popoverHolder.show(activity, screenBounds[1]);
        } else {
            popoverHolder.dismiss();
        }
    }

    /**
     * Unlike showOverlay, this path never rebuilds; the popover closes and every highlight and map
     * is emptied.
     */
    public void reset() {
        popoverHolder.dismiss();
        clearState();
    }

    /**
     * The views are cleared and rebuilt on every call, whatever dirty is. buildOverlay empties
     * activeIds, elementsById and groups itself, so a clearState call is not needed first.
     */
    public void dismiss(boolean isScreenChange, boolean rebuild) {
        viewFactory.clearAll(activity);
        buildOverlay();
        if (popoverHolder.hasPending) {
            popoverHolder.dismissListener = dismissListener;
            popoverHolder.show(activity, screenBounds[1]);
        } else {
            popoverHolder.dismiss();
        }
        // Only with rebuild set is the popover attached again, at the end of the visible range.
        if(rebuild) {
            popoverHolder.attach(activity, callback, screenBounds[1]);
        }
    }

    /**
     * A non-root element is first swapped for the element that quatatoManager.g returns for the
     * same interactionId and path, when that result is not null. After that, roots always show
     * their own group and the tab is ignored.
     */
    public void onTabSelected(ViewElement element, PopoverTabs selectedTabId) {
        ViewElement mut = element;
        if(!element.isRoot()) {
            ViewElement current = quatatoManager.g(element.interactionId, element.path);
            if(current != null) {
                mut = current;
            }
        }

        if (mut.isRoot()) {
            showElementGroup(mut);
        } else {
            switch(selectedTabId) {
                // The element tab refreshes the root found by interactionId and shows the
                // element's own group. The region tab does the reverse: it refreshes the element
                // and shows the root's group.
                case ELEMENT_TAB:
                    refreshElement(elementsById.get(mut.interactionId));
                    showElementGroup(mut);
                    break;
                case REGION_TAB:
                    refreshElement(mut);
                    showElementGroup(elementsById.get(mut.interactionId));
                    break;
                // The group tab highlights every match from getSiblingElements, including the
                // element itself, and then adds the element's copy view in container mode.
                case GROUP_TAB:
                    hideAll();
                    LinkedList<View> groupViews = new LinkedList<>();

                    List<ViewElement> siblings = getSiblingElements(mut);

                    for(int i = 0; i < siblings.size(); i++) {
                        ViewElement sibling = siblings.get(i);
                        if(sibling != null) {
                            int[] loc = HighlightManager.getLocationOnScreen(sibling.view);
                            // Every sibling gets the same style. It is 5 when mut or its parent is
                            // flagged as a sibling, otherwise 6; for example, mut.sibling false
                            // and a parent without the flag gives 6 for all.
                            int style = 5;

                            if (!mut.sibling) {
                                if (mut.hasParent && mut.parent != null && mut.parent.sibling) {
                                    style = 5;
                                } else {
                                    style = 6;
                                }
                            }

                            View highlightView = HighlightManager.createHighlight(style, activity, sibling.view.getWidth(), sibling.view.getHeight(), loc[0], loc[1], screenBounds);

                            groupViews.add(highlightView);
                            // The element's own match stays in groupViews, so it is removed later,
                            // but it is not registered by path; its "_copy" view from addCopyView
                            // stands in for it.
                            if(!sibling.path.equals(mut.path)) {
                                viewFactory.addView(activity, sibling.path, highlightView);
                            }
                        }
                    }

                    highlightViews = groupViews;

                    addCopyView(mut, groupViews, true);

                    callback.onElementSelected(activity, mut);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works with any element, including null, because null and root elements only skip the
     * background step.
     */
    public final void refreshElement(ViewElement element) {
        callback.onClear(activity);
        if (element != null && !element.isRoot()) {
            View source = getElementView(element);

            if(source != null) {
                // The tracked flag can only be kept or dropped here, never set. For example,
                // tracked true whose path is no longer in the region's tracking or capture points
                // becomes false and gets a transparent background.
                if(!element.tracked || !hasTrackingOrCapture(element)) {
                    element.tracked = false;
                } else {
                    element.tracked = true;
                }

                if (element.tracked) {
                    source.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
                } else {
                    source.setBackgroundResource(android.R.color.transparent);
                }
            }
        }

        // Selection views are removed from the window, and the list is emptied in place rather
        // than replaced.
        if (highlightViews != null && highlightViews.size() != 0) {
            for (int i = 0; i < highlightViews.size(); i++) {
                HighlightManager.removeHighlight(activity, highlightViews.get(i));
            }
            highlightViews.clear();
        }

        // Undoes hideAll by making every registered highlight visible again.
        for (int i = 0; i < viewFactory.highlightViews.size(); i++) {
            viewFactory.highlightViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void showElementGroup(ViewElement element) {
        // Every highlight is hidden first, and only the views chosen below are made visible or
        // added.
        hideAll();
        if(element.isRoot()) {
            viewFactory.showView(element.path + "_border");
        } else {
            LinkedList<View> groupViews = new LinkedList<>();

            int style = -1;

            // The parent is highlighted only when its flags are enabled and it is matched, tracked
            // or captured. It gets style 5 when tracked and 6 otherwise.
            if (element.parent != null && element.parent.flags != null) {
                ViewElement parentElement = element.parent;
                if (parentElement.flags.enabled && (parentElement.flags.matched || parentElement.flags.tracked || parentElement.flags.captured)) {
                    View root = parentElement.view;
                    if(root != null) {
                        HighlightManager shared = HighlightManager.instance;
                        int[] loc = new int[2];
                        root.getLocationOnScreen(loc);

                        View view;
                        if (parentElement.tracked) {
                            view = HighlightManager.createHighlight(5, activity, root.getWidth(), root.getHeight(), loc[0], loc[1], screenBounds);
                        } else {
                            view = HighlightManager.createHighlight(6, activity, root.getWidth(), root.getHeight(), loc[0], loc[1], screenBounds);
                        }
                        groupViews.add(view);
                        viewFactory.addView(activity, parentElement.path, view);
                    }
                }
            }

            for (int i = 0; i < element.children.size(); i++) {
                ViewElement child = element.children.get(i);
                ViewElement childElement = child;

                // Enabled children get style 5 when tracked or listed in the region, style 6 when
                // only captured or matched, and no view otherwise (-1).
                if (childElement.flags.enabled) {

                    style = -1;

                    if (childElement.tracked || hasTrackingOrCapture(childElement)) {
                        style = 5;
                    } else {
                        if (childElement.flags.captured || childElement.flags.matched) {
                            style = 6;
                        }
                    }

                    int[] loc = HighlightManager.getLocationOnScreen(childElement.view);

                    if(style != -1) {
                        View view = HighlightManager.createHighlight(style, activity, childElement.view.getWidth(), childElement.view.getHeight(), loc[0], loc[1], screenBounds);
                        groupViews.add(view);
                        viewFactory.addView(activity, childElement.path, view);
                    }
                }
            }
            // siblings are not shown for TI and STI elements
            if (!((element.flags.tagName.equals("TI")) || (element.flags.tagName.equals("STI"))) && element.parent != null) {
                for (int j = 0; j < element.parent.children.size(); j++) {
                    ViewElement sibling = element.parent.children.get(j);

                    // Siblings are compared by path, so the element itself is skipped. Their style
                    // comes only from region lookup and flags, not from their tracked field.
                    if (!element.path.equals(sibling.path) && sibling.flags.enabled) {
                        int[] loc = HighlightManager.getLocationOnScreen(sibling.view);

                        int sibStyle;

                        if(hasTrackingOrCapture(sibling)) {
                            sibStyle = 5;
                        }
                        else if (sibling.flags.captured || sibling.flags.matched) {
                            sibStyle = 6;
                        } else {
                            sibStyle = -1;
                        }

                        if (sibStyle != -1) {
                            View copyView = HighlightManager.createHighlight(sibStyle, activity, sibling.view.getWidth(), sibling.view.getHeight(), loc[0], loc[1], screenBounds);
                            groupViews.add(copyView);

                            viewFactory.addView(activity, sibling.path, copyView);
                        }
                    }
                }
            }

            // The selection list is replaced, so refreshElement removes exactly these views and
            // the copy added next.
            highlightViews = groupViews;
            addCopyView(element, groupViews, false);
        }

        callback.onElementSelected(activity, element);
    }

    /**
     * Checks the element, then its parent only when hasParent is set; either match is enough.
     */
    public final boolean isWildcardMatch(ViewElement element) {
        boolean result = false;

        if(matchesWildcardTracking(element)) {
            result = true;
        } else {
            if(element.hasParent && matchesWildcardTracking(element.parent)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Climbs from the element itself to the nearest element tagged LI, TI or STI. If none is
     * found, or that element has no parent, the list is empty.
     */
    public final List<ViewElement> getSiblingElements(ViewElement element) {
        List<ViewElement> result = new ArrayList<>();

        ViewElement mutElement = element;

        while(!mutElement.flags.tagName.equals("LI") && !mutElement.flags.tagName.equals("STI") && !mutElement.flags.tagName.equals("TI") && !mutElement.flags.tagName.equals("STI")) {
            mutElement = mutElement.parent;
            if(mutElement == null) {
                break;
            }
        }

        // groupDepth counts separators. For example, group path "a/b/c" splits into 3 segments,
        // which gives depth 2.
        if(mutElement != null) {
            ViewElement group = mutElement; // this is now above the element in the hierarchy

            if(group.parent != null) {
                //Get the depth of the group
                int groupDepth = group.path.split("/").length - 1;

                String[] elementSegments = element.path.split("/");
                List<ViewElement> siblings = group.parent.children;

                // Each child of the group's parent is passed to ElementPaths.findMatchingElement
                // with the element's segments and the group depth. Non-null results are kept in
                // child order.
                for (int i = 0, size = siblings.size(); i < size; i++) {
                    ViewElement sibling = ElementPaths.findMatchingElement(siblings.get(i), elementSegments, groupDepth);
                    if(sibling != null) {
                        result.add(sibling);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Clears only the sibling flag, on exactly the elements getSiblingElements returns for this
     * element.
     */
    public final void resetSiblingFlags(ViewElement element) {
        List<ViewElement> siblings = getSiblingElements(element);
        for(int i = 0, size = siblings.size(); i < size; i++) {
            siblings.get(i).sibling = false;
        }
    }

    /**
     * The element's view is copied into a highlight whose style is 3 when emphasis applies and 4
     * otherwise.
     */
    public final void addCopyView(ViewElement element, List<View> views, boolean containerMode) {
        //add current element to highlight view list
        int[] tmpLocation = HighlightManager.getLocationOnScreen(element.view);

        int style = 4;

        // In container mode, emphasis means the element or its parent is flagged as a sibling.
        // Otherwise it means the element or its parent is tracked or has a matching tracking or
        // capture point. hasParent implies a non-null parent here.
        if ((containerMode && ((element.sibling) || (element.hasParent && element.parent.sibling))) || (!containerMode && ((element.tracked) || (element.hasParent && element.parent.tracked) || hasTrackingOrCapture(element) || (element.hasParent && hasTrackingOrCapture(element.parent))))) {
            style = 3;
        }

        View copyView = HighlightManager.createHighlight(style, activity, element.view.getWidth(), element.view.getHeight(), tmpLocation[0], tmpLocation[1], screenBounds);
        views.add(copyView);

        // The "_copy" key is what getElementView reads back for non-root elements.
        viewFactory.addView(activity, StringBuilderKt.concat(new StringBuilder(), element.path, "_copy"), copyView);
    }

    /**
     * Roots return the border view from drawElement; other elements return the copy view from
     * addCopyView.
     */
    public final View getElementView(ViewElement element) {
        View result = null;

        if(element.isRoot()) {
            result = viewFactory.getView(element.path + "_border");
        } else {
            //find element copy view
            result = viewFactory.getView(element.path + "_copy");
        }
        return result;
    }

    /**
     * The region response and its data are dereferenced directly, so the element's interactionId
     * must have a region loaded.
     */
    public final boolean hasTrackingOrCapture(ViewElement element) {
        InteractionRegionResponse response = interactionRepository.getRegion(element.interactionId);

        TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
        Captures[] capturePoints = response.getData().getCapturePoints();

        for (int i = 0; i < trackingPoints.length; i++) {
            if (trackingPoints[i].getPath() != null && trackingPoints[i].getPath().equals(element.path)) {
                return true;
            }
        }

        // Capture points are ignored for roots. For example, a root whose path appears only among
        // capture points returns false.
        boolean isHead = element.isRoot();

        if(!isHead) {
            for (int i = 0; i < capturePoints.length; i++) {
                if (capturePoints[i].getPath() != null && capturePoints[i].getPath().equals(element.path)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds one non-interactive style 8 highlight over the content view, keyed
     * "preview_highlight". If there is no activity or no content child, nothing is added.
     */
    public void showPreview() {
        Activity activity = this.activity;
        if (activity != null) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                int width = content.getWidth();
                int left = content.getLeft();
                Point size = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(size);
                Point realSize = new Point();
                activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
                View actionBar = ViewLocationUtils.findActionBarContainer(activity, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                ArrayList<View> views = new ArrayList<>();
                if (actionBar != null) {
                    views.add(actionBar);
                }
                views.add(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // The action bar container, when found, is measured together with the content view
                // to get the vertical range.
                int[] range = ViewLocationUtils.computeVisibleRange(size, realSize, views, Build.VERSION.SDK_INT, ViewLocationUtils.getStatusBarOffset(activity));

                // The slots are placed by HighlightManager's index constants; height is the range
                // length. For example, range [80, 1900] gives top 80 and height 1820.
                int[] bounds = new int[HighlightManager.BOUNDS_LENGTH.intValue()];
                Integer widthIndex = HighlightManager.WIDTH_INDEX;
                bounds[widthIndex.intValue()] = width;
                Integer heightIndex = HighlightManager.HEIGHT_INDEX;
                bounds[heightIndex.intValue()] = range[1] - range[0];
                Integer leftIndex = HighlightManager.LEFT_INDEX;
                bounds[leftIndex.intValue()] = left;
                Integer topIndex = HighlightManager.TOP_INDEX;
                bounds[topIndex.intValue()] = range[0];
                Integer rangeStartIndex = HighlightManager.RANGE_START_INDEX;
                bounds[rangeStartIndex.intValue()] = range[0];
                Integer rangeEndIndex = HighlightManager.RANGE_END_INDEX;
                bounds[rangeEndIndex.intValue()] = range[1];

                View preview = HighlightManager.createHighlight(8, activity, bounds[widthIndex.intValue()], bounds[heightIndex.intValue()], bounds[leftIndex.intValue()], bounds[topIndex.intValue()],
                        new int[]{bounds[rangeStartIndex.intValue()], bounds[rangeEndIndex.intValue()]});
                // Turning off clicks and focus keeps the preview from consuming touches.
                preview.setClickable(false);
                preview.setFocusable(false);
                viewFactory.addView(activity, "preview_highlight", preview);
            }
        }
    }

    /**
     * Removes every registered highlight and empties the shared collections. navRoot, fabRoot and
     * the popover are left unchanged.
     */
    public void clearState() {
        viewFactory.clearAll(activity);
        activeIds.clear();
        elementsById.clear();

        groups.clear();
        if (highlightViews != null) {
            highlightViews.clear();
        }

        // navIds is emptied in place, not set to null; the group lists it was copied from are
        // unaffected.
        if (navIds != null) {
            navIds.clear();
        }
        dirty = false;
    }

    /**
     * Both arrays are read before the early return, so a region must be loaded even for paths
     * without a wildcard.
     */
    public final boolean matchesWildcardTracking(ViewElement element) {
        boolean result = false;

        InteractionRegionResponse response = interactionRepository.getRegion(element.interactionId);

        TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
        Captures[] capturePoints = response.getData().getCapturePoints();

        int wildcardIndex = ElementPaths.indexOfWildcard(element.path);

        // A path with no wildcard position (-1) never matches.
        if(wildcardIndex == -1) {
            return result;
        }

        // Only points whose path contains "*" are resolved at the element's wildcard index.
        // Tracking points are checked before capture points, and the first exact match returns
        // true.
        for (int i = 0; i < trackingPoints.length; i++) {
            if(trackingPoints[i].getPath() != null && trackingPoints[i].getPath().contains("*")) {
                String newPath = ElementPaths.resolveWildcardPath(trackingPoints[i].getPath(), wildcardIndex);
                if(newPath.equals(element.path)) {
                    return true;
                }
            }
        }

        for (int i = 0; i < capturePoints.length; i++) {
            if(capturePoints[i].getPath() != null && capturePoints[i].getPath().contains("*")) {
                String newPath = ElementPaths.resolveWildcardPath(capturePoints[i].getPath(), wildcardIndex);
                if(newPath.equals(element.path)) {
                    return true;
                }
            }
        }

        return result;
    }

    /**
     * Walks one subtree depth-first: it records special roots, sets flags from the path lists,
     * draws interactive shown views, then sorts and recurses into the children.
     */
    public final void addElementTree(ViewElement parent, ArrayList<String> trackedPaths, ArrayList<String> wildcardList) {
        // An NV element always becomes navRoot and copies the current tracked paths. A DL element
        // is used only while no navRoot exists yet, so an NV found later replaces it.
        if (parent.flags.tagName.equals("NV")) {
            navRoot = parent;
            navIds = new ArrayList<>(trackedPaths);
        } else if (parent.flags.tagName.equals("FAB")) {
            fabRoot = parent;
        } else if (parent.flags.tagName.equals("DL") && navRoot == null) {
            DrawerLayout drawer = (DrawerLayout) parent.view;
            int leftChildViewCount = drawer.getChildCount();
            View leftView = null;
            for (int j = 0; j < leftChildViewCount; j++) {
                View childView = drawer.getChildAt(j);
                DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) childView.getLayoutParams();
                // openState stays 0 when reflection fails, so that child counts as closed.
                int openState = 0;
                // openState is not public, so it is read through reflection
                try {
                    Field declaredField = Class.forName("androidx.drawerlayout.widget.DrawerLayout$LayoutParams")
                            .getDeclaredField("openState");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        openState = (Integer) declaredField.get(drawerLayoutParams);
                    }
                } catch (NoSuchFieldException e) {
                    QuatatoLogger.c(StringBuilderFactory.create("DrawerLayoutHelper - Reflection: No Such Field. ")
                            .append(e.getMessage()).toString());
                } catch (IllegalAccessException e) {
                    QuatatoLogger.c(StringBuilderFactory.create("DrawerLayoutHelper - Reflection: Illegal Access. ")
                            .append(e.getMessage()).toString());
                } catch (ClassNotFoundException e) {
                    QuatatoLogger.c(StringBuilderFactory.create("DrawerLayoutHelper - Reflection: Class Not Found. ")
                            .append(e.getMessage()).toString());
                }
                // The first child whose openState has its lowest bit set is chosen, and the search
                // stops there.
                if ((openState & 1) == 1) {
                    leftView = childView;
                    break;
                }
            }
            // The navigation root is built from that child through ElementPaths.createElement;
            // when no child qualifies, navRoot stays null.
            if (leftView != null) {
                navRoot = ElementPaths.createElement(parent, leftView);
                navIds = new ArrayList<>(trackedPaths);
            }
        }

        // Flags are only set here, never cleared, so an element keeps earlier marks across calls.
        if (trackedPaths.contains(parent.path)) {
            parent.tracked = true;
        }

        if(wildcardList.contains(parent.path)) {
            parent.sibling = true;
        }

        int[] tmpLocation;

        Activity activity = this.activity;
        int[] visibileRange = screenBounds;

        View view;
        int style;

        tmpLocation = HighlightManager.getLocationOnScreen(parent.view);

        // Views that are hidden or not interactive get no highlight, but their children are still
        // visited below.
        if (parent.view.isShown() && parent.flags.isInteractive()) {
            // determine the style of this element
            style = 0;

            // tracked and not captured
            if (parent.tracked && !parent.captured) {
                style = 2;
                // tracked and captured
            } else if (parent.tracked && parent.captured) {
                style = 3;
            } else if (parent.sibling) {
                style = 10;
            }

            view = HighlightManager.createHighlight(style, activity, parent.view.getWidth(), parent.view.getHeight(), tmpLocation[0], tmpLocation[1], visibileRange);

            // set a click handler for this view
            view.setOnClickListener(new HighlightClickListener(this, parent, activity, visibileRange));
            viewFactory.addView(activity, parent.path, view);

            // Marks the element for the popover when its path is the active one and a popover
            // exists; showOverlay or dismiss then shows it.
            if(popoverHolder.activePath.equals(parent.path) && popoverHolder.popover != null) {
                popoverHolder.pendingElement = parent;
                popoverHolder.hasPending = true;
            }
        }

        // Children are sorted in place before recursing, so the drawing order follows
        // ElementComparator.
        Collections.sort(parent.children, new ElementComparator(parent));

        for (int i = 0; i < parent.children.size(); i++) {
            addElementTree(parent.children.get(i), trackedPaths, wildcardList);
        }
    }

    /**
     * Handles roots only, and stops early when the view is GONE or INVISIBLE.
     */
    public final void drawElement(Activity activity, ViewElement element, int[] visibileRange) {
        if (!element.isRoot()) {
            return;
        }

        if (element.view.getVisibility() == View.GONE || element.view.getVisibility() == View.INVISIBLE) {
            return;
        }

        // The element's bounds are written in place with the view's screen position and size,
        // before the highlight is created from the element.
        int[] tmpLocation = HighlightManager.getLocationOnScreen(element.view);
        ViewElement.ElementBounds bounds = element.bounds;
        bounds.location[0] = tmpLocation[0];
        bounds.location[1] = tmpLocation[1];

        bounds.size[0] = element.view.getWidth();
        bounds.size[1] = element.view.getHeight();

        if (element.linked) {
            // if the linked element starts above this element, stretch the bounds upward to cover it
            int[] parentLocation = HighlightManager.getLocationOnScreen(element.view);
            int[] tmpElementLocation = HighlightManager.getLocationOnScreen(element.linkedElement.view);

            // A linked view that starts higher stretches the bounds upward. For example, root top
            // 200 with height 800 and linked top 120 give a delta of 80, height 880, top 120 and
            // offset 80.
            if (tmpElementLocation[1] < parentLocation[1]) {
                int parentYDelta = parentLocation[1] - tmpElementLocation[1];
                bounds.size[1] += parentYDelta;
                bounds.location[1] = tmpElementLocation[1];
                element.offset = parentYDelta;
            }
        }

        View view;

        // create a new highlight for this element
        view = HighlightManager.createHighlightForElement(1, activity, element, visibileRange);

        // The main highlight is keyed by the bare path; hideAll re-shows it through activeIds.
        viewFactory.addView(activity, element.path, view);

        // The border uses style 7 when any tracking point has type ON_LOAD and 9 otherwise,
        // including when the region is missing.
        int style = 9;
        InteractionRegionResponse response = interactionRepository.getRegion(element.interactionId);
        if(response != null && response.getData() != null) {
            if (response.getData().getTrackingPoints().length > 0) {
                TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
                for (int i = 0; i < trackingPoints.length; i++) {
                    if (trackingPoints[i].getTrackingPointType().equals("ON_LOAD")) {
                        style = 7;
                        break;
                    }
                }
            }
        }

        viewFactory.addView(activity, StringBuilderKt.concat(new StringBuilder(), element.path, "_border"), HighlightManager.createHighlightForElement(style, activity, element, visibileRange));

        // The click acts only on tracked roots; buildOverlay marks every root it draws as tracked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.tracked) {
                    showElementGroup(element);
                    popoverHolder.dismissListener = dismissListener;
                    popoverHolder.openPopover(activity, HighlightOverlayManager.this, element, true, visibileRange[1]);
                }
            }
        });

        // Unlike addElementTree, this path also sets the popover's dismiss listener.
        if(popoverHolder.activePath.equals(element.path) && popoverHolder.popover != null) {
            popoverHolder.dismissListener = dismissListener;
            popoverHolder.pendingElement = element;
            popoverHolder.hasPending = true;
        }
    }

    /**
     * Roots are drawn already by drawElement, so only their children are walked, each with its own
     * group's path lists.
     */
    public final void processGroups() {
        for (int i = 0; i < groups.size(); i++) {
            ElementGroup elementGroup = groups.get(i);

            ViewElement curParent = elementGroup.element;

            for (int j = 0; j < curParent.children.size(); j++) {
                addElementTree(curParent.children.get(j), groups.get(i).trackedPaths, groups.get(i).wildcardPaths);
            }
        }
    }

    /**
     * Runs in a fixed order: transparent view, navigation search, visibility, range, roots,
     * groups, FAB, navigation.
     */
    public final void buildOverlay() {
        // full-screen transparent view placed under the highlights
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        int displayWidth = displaySize.x;
        int displayHeight = displaySize.y;
        // Registered first, so it is in place before any highlight is added.
        View placeholderView = HighlightManager.inflateHighlightView(activity, displayWidth, displayHeight, 0, 0, new int[]{0, displayHeight});
        placeholderView.setBackgroundResource(android.R.color.transparent);
        placeholderView.setOnClickListener(new TransparentViewClickListener(viewFactory));
        viewFactory.addView(activity, "transparent_view", placeholderView);

        View navigationBar = null;
        String navInteractionId = "";

        // The navigation search stops at the first root view that passes ElementRegistry.m and has
        // an action bar container.
        List<View> rootViews = com.quatato.i_2.e();

        for (int i = 0; i < rootViews.size(); i++) {
            String interactionId = Constants.getKey(rootViews.get(i));

            if (com.quatato.ElementRegistry.m(interactionId)) {
                // navigation bar
                navigationBar = ViewLocationUtils.findActionBarContainer(activity, rootViews.get(i));

                if (navigationBar != null) {
                    // The container is appended to the list of root views so a geometry is built
                    // for it; the drawing loop then skips it.
                    rootViews.add(navigationBar);
                    navInteractionId = interactionId;
                    break;
                }
            }
        }

        List<ViewGeometry> viewGeometries = ViewGeometryFactory.build(activity, rootViews);

        for (int i = 0; i < viewGeometries.size(); i++) {
            String id = Constants.getKey(viewGeometries.get(i).view);

            // Geometries that are invisible or fail ElementRegistry.k are reconsidered. If
            // ElementRegistry.l passes, one becomes visible only when its action bar container
            // passes k; if l fails, it is forced invisible.
            if (!viewGeometries.get(i).visible || !com.quatato.ElementRegistry.k(id, viewGeometries.get(i).view)) {
                if (com.quatato.ElementRegistry.l(activity, id)) {
                    if (com.quatato.ElementRegistry.k("", ViewLocationUtils.findActionBarContainer(activity, viewGeometries.get(i).view))) {
                        viewGeometries.get(i).visible = true;
                    }
                } else {
                    viewGeometries.get(i).visible = false;
                }
            }
        }

        ArrayList<View> geometryViews = new ArrayList<>();
        for (int i = 0; i < viewGeometries.size(); i++) {
            geometryViews.add(viewGeometries.get(i).view);
        }
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int sdkInt = Build.VERSION.SDK_INT;
        int uiVisibility = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
        Point realSize;
        // The display size is used when no hide-navigation, fullscreen or immersive flag is set.
        if ((uiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                && (uiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN
                && (uiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE) != View.SYSTEM_UI_FLAG_IMMERSIVE
                && (uiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) {
            realSize = size;
        } else {
            // system bars are hidden, so the full display size is used
            realSize = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        }

        screenBounds = ViewLocationUtils.computeVisibleRange(size, realSize, geometryViews, sdkInt, ViewLocationUtils.getStatusBarOffset(activity));

        // The popover gets a copy of the range and the callback gets the same array. A later
        // in-place change reaches the callback but not the popover.
        popoverHolder.screenBounds = screenBounds.clone();
        callback.screenBounds = screenBounds;

        // Cleared here because dismiss calls this method without clearState first.
        activeIds.clear();
        elementsById.clear();
        groups.clear();

        for (int i = 0; i < viewGeometries.size(); i++) {
            if (navigationBar != null && viewGeometries.get(i).view.equals(navigationBar)) {
                continue;
            }

            if (viewGeometries.get(i).visible) {
                // A root above 90 percent opacity first flushes the pending groups. For example,
                // with A at 50 and B at 95, A's children are drawn before B's root, and B's
                // children at the end.
                if (viewGeometries.get(i).getOpacityPercent() > 90) {
                    processGroups();
                    groups.clear();
                }

                String interactionId = Constants.getKey(viewGeometries.get(i).view);

                dirty = true;
                activeIds.add(interactionId);

                InteractionRegionResponse response = interactionRepository.getRegion(interactionId);

                // With no region data, the root is drawn and recorded, but no group is queued, so
                // its descendants are not drawn.
                if (response == null || response.getData() == null) {
                    ViewElement parent = new ViewElement(viewGeometries.get(i).view, interactionId, Constants.getKey(viewGeometries.get(i).view));
                    parent.tracked = true;
                    parent.active = true;
                    parent.flags = new ElementFlags(interactionId, false, false,false,false);
                    elementsById.put(parent.path, parent);
                    drawElement(activity, parent, screenBounds);

                    QuatatoLogger.f(QuatatoLogger.d, "Response for interaction " + interactionId + " is empty");
                    // Only this root is skipped. Later roots, groups still pending, FAB and
                    // navigation are still drawn on this pass, and dirty stays true.
                    continue;
                }

                TrackingPointData[] trackingPoints = response.getData().getTrackingPoints();
                Captures[] capturePoints = response.getData().getCapturePoints();

                androidx.collection.ArrayMap<String, ViewElement> matchingElements = new androidx.collection.ArrayMap<>();
                androidx.collection.ArrayMap<View, ViewElement> matchingViewElements = new androidx.collection.ArrayMap<>();

                ArrayList<String> trackedPaths = new ArrayList<>();
                ArrayList<String> wildcardPaths = new ArrayList<>();
                androidx.collection.ArrayMap<String, ViewElement> allNestedElements = new androidx.collection.ArrayMap<>();

                // quatatoManager.p fills the three maps. allNestedElements must hold an entry for
                // interactionId, since it is dereferenced next.
                quatatoManager.p(interactionId, viewGeometries.get(i).view, matchingElements, matchingViewElements, allNestedElements);

                ViewElement parent = allNestedElements.get(interactionId);

                parent.tracked = true;
                parent.active = true;
                parent.flags = new ElementFlags(interactionId, false, false,false,false);

                // Linking applies only to the root whose id matched during the navigation search.
                if (navigationBar != null && interactionId.equals(navInteractionId)) {
                    ViewElement linkedElement = quatatoManager.o(interactionId, parent, navigationBar, matchingElements, matchingViewElements, false);
                    if (linkedElement != null) {
                        parent.linkedElement = linkedElement;
                        parent.linked = true;
                    }
                }

                elementsById.put(parent.path, parent);
                drawElement(activity, parent, screenBounds);

                // Tracking paths present among the matching elements are marked tracked; the
                // others that contain "*" feed the wildcard list. A path listed in both arrays is
                // added twice, and addElementTree only tests membership.
                for (int k = 0; k < trackingPoints.length; k++) {
                    if (matchingElements.containsKey(trackingPoints[k].getPath())) {
                        trackedPaths.add(trackingPoints[k].getPath());
                    } else {
                        // flag wildcard tracking elements as siblings
                        if(trackingPoints[k].getPath() != null && trackingPoints[k].getPath().contains("*")) {
                            ElementPaths.addWildcardPath(parent, wildcardPaths, trackingPoints[k].getPath());
                        }
                    }
                }

                for (int k = 0; k < capturePoints.length; k++) {
                    if (matchingElements.containsKey(capturePoints[k].getPath())) {
                        trackedPaths.add(capturePoints[k].getPath());
                    } else {
                        // flag wildcard tracking elements as siblings
                        if(capturePoints[k].getPath() != null && capturePoints[k].getPath().contains("*")) {
                            ElementPaths.addWildcardPath(parent, wildcardPaths, capturePoints[k].getPath());
                        }
                    }
                }

                // Each group keeps its own path lists; processGroups later passes them to every
                // subtree of that root.
                groups.add(new ElementGroup(parent, trackedPaths, wildcardPaths));
                dirty = true;
            }
        }

        // Draws the groups left after the last flush.
        processGroups();

        // FAB and navigation are drawn after all regular elements
        if (fabRoot != null) {
            ArrayList<String> wildcardPaths = new ArrayList<>();
            addElementTree(fabRoot, new ArrayList<String>(), wildcardPaths);
            // Drawing fabRoot runs into its FAB tag and sets fabRoot to itself again, so it is
            // nulled only after the call.
            fabRoot = null;
        }

        // navIds is passed as the tracked list, so the paths recorded when the navigation root was
        // found still mark its elements.
        if (navRoot != null) {
            ArrayList<String> wildcardPaths = new ArrayList<>();
            addElementTree(navRoot, navIds, wildcardPaths);
            navRoot = null;
            navIds = null;
        }

        // dirty is false only when no visible root was processed, and clearState then also removes
        // the transparent view.
        if (!dirty) {
            // Nothing was drawn
            clearState();
        }
    }

    /**
     * Hides every registered highlight, then shows the views keyed by active ids so the root
     * highlights stay visible.
     */
    public final void hideAll() {
        for (int i = 0; i < viewFactory.highlightViews.size(); i++) {
            viewFactory.highlightViews.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < activeIds.size(); i++) {
            viewFactory.showView(activeIds.get(i));
        }
    }

    /**
     * An inner class, so each group also refers to its manager; the lists are stored by reference,
     * not copied.
     */
    public class ElementGroup {
        public ViewElement element;
        public ArrayList<String> trackedPaths;
        public ArrayList<String> wildcardPaths;

        public ElementGroup(ViewElement element, ArrayList<String> trackedPaths, ArrayList<String> wildcardPaths) {
            this.element = element;
            this.trackedPaths = trackedPaths;
            this.wildcardPaths = wildcardPaths;
        }
    }
}
