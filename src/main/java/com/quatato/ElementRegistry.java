package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.Map;

import app.capture.model.ElementPaths;
import app.capture.model.ViewElement;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;

/**
 * The SDK's element registry, one per process: the elements found on screen by path (a), and
 * for each interaction its elements by path (b) and by view (c).
 */
public class ElementRegistry {
    private static ElementRegistry instance;

    public final Map<String, ViewElement> a = new ArrayMap<>();
    public final Map<String, ArrayMap<String, ViewElement>> b = new ArrayMap<>();
    public final Map<String, ArrayMap<View, ViewElement>> c = new ArrayMap<>();

    public static synchronized ElementRegistry h() {
        if (instance == null) {
            instance = new ElementRegistry();
        }
        return instance;
    }

    /**
     * The element now registered under the path of the given interaction, or null.
     */
    public ViewElement g(String interactionId, String path) {
        ArrayMap<String, ViewElement> elements = b.get(interactionId);
        return elements == null ? null : elements.get(path);
    }

    /**
     * Builds the element tree of an interaction's root view: the root goes into all under the
     * interaction id, every element below it into byPath and byView.
     */
    public void p(String interactionId, View root, ArrayMap<String, ViewElement> byPath, ArrayMap<View, ViewElement> byView, ArrayMap<String, ViewElement> all) {
        ViewElement rootElement = new ViewElement(root, interactionId, interactionId);
        all.put(interactionId, rootElement);
        a.put(interactionId, rootElement);
        b.put(interactionId, byPath);
        c.put(interactionId, byView);
        addChildren(interactionId, rootElement, byPath, byView);
    }

    private void addChildren(String interactionId, ViewElement parent, ArrayMap<String, ViewElement> byPath, ArrayMap<View, ViewElement> byView) {
        if (!(parent.view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent.view;
        for (int i = 0; i < group.getChildCount(); i++) {
            o(interactionId, parent, group.getChildAt(i), byPath, byView, true);
        }
    }

    /**
     * Adds the element of a view below parent (with its subtree when deep is set) and returns it.
     */
    public ViewElement o(String interactionId, ViewElement parent, View view, ArrayMap<String, ViewElement> byPath, ArrayMap<View, ViewElement> byView, boolean deep) {
        ViewElement element = ElementPaths.createElement(parent, view);
        byPath.put(element.path, element);
        byView.put(view, element);
        a.put(element.path, element);
        if (deep) {
            addChildren(interactionId, element, byPath, byView);
        }
        return element;
    }

    /**
     * True when the interaction's root view is on screen.
     */
    public static boolean k(String interactionId, View view) {
        return view != null && view.isShown();
    }

    /**
     * True when the interaction belongs to the running activity.
     */
    public static boolean l(Activity activity, String interactionId) {
        return activity != null && !activity.isFinishing() && activity.getClass().getName().equals(interactionId);
    }

    /**
     * True when the interaction is an activity's, the only kind that has an action bar.
     */
    public static boolean m(String interactionId) {
        try {
            return interactionId != null && Activity.class.isAssignableFrom(Class.forName(interactionId));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * A tracker of the interaction's response names the element: it is marked tracked and gets the
     * SDK's listeners, so its use is reported.
     */
    public void t(ViewElement element, Captures[] captures, Trackers tracker) {
        y(element);
    }

    /**
     * Marks the element tracked and puts the SDK's listeners on it, so its use is reported.
     */
    public void y(ViewElement element) {
        element.tracked = true;
        Activity activity = QuatatoClient.t == null ? null : QuatatoClient.t.getActivity();
        if (activity != null) {
            android.support.v4.media.ListenerAttacher.attachListeners(element, activity);
        }
    }

    /**
     * The elements of the interaction by path, or null before its tree was built.
     */
    public ArrayMap<String, ViewElement> i(String interactionId) {
        return b.get(interactionId);
    }

    /**
     * The element of the path in the element's subtree (the element itself included), or null.
     */
    public static ViewElement d(String path, ViewElement element) {
        if (element == null || path == null) {
            return null;
        }
        if (path.equals(element.path)) {
            return element;
        }
        for (ViewElement child : element.children) {
            ViewElement found = d(path, child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds the element of a list item's view below the list's element: its path is the list's path,
     * the type prefix and the item's position ("/LI3" for the fourth item), with its subtree.
     */
    public ViewElement q(ViewElement container, String interactionId, View view, int index,
                         ArrayMap<String, ViewElement> all, Object unused, String typePrefix, String pathSegment) {
        if (container == null || view == null) {
            return null;
        }
        String key = container.interactionId;
        ViewElement element = ElementPaths.createElement(container, view, typePrefix, index);
        ArrayMap<String, ViewElement> byPath = b.get(key);
        ArrayMap<View, ViewElement> byView = c.get(key);
        a.put(element.path, element);
        if (all != null) {
            all.put(element.path, element);
        }
        if (byPath != null) {
            byPath.put(element.path, element);
        }
        if (byView != null) {
            byView.put(view, element);
            addChildren(key, element, byPath != null ? byPath : new ArrayMap<String, ViewElement>(), byView);
        }
        return element;
    }

    /**
     * The element of the added view's parent, which the view joins as a child; null when the view
     * does not sit directly in the element's view.
     */
    public ViewElement e(ViewElement element, View child) {
        return element != null && child != null && child.getParent() == element.view ? element : null;
    }

    /**
     * Drops the element itself from the registry; its subtree stays until w drops it.
     */
    public void x(ViewElement element) {
        a.remove(element.path);
        ArrayMap<String, ViewElement> byPath = b.get(element.interactionId);
        if (byPath != null) {
            byPath.remove(element.path);
        }
    }

    /**
     * Drops the element's subtree from the registry and from the element.
     */
    public void w(ViewElement element) {
        ArrayMap<String, ViewElement> byPath = b.get(element.interactionId);
        ArrayMap<View, ViewElement> byView = c.get(element.interactionId);
        for (ViewElement child : new java.util.ArrayList<>(element.children)) {
            w(child);
            a.remove(child.path);
            if (byPath != null) {
                byPath.remove(child.path);
            }
            if (byView != null) {
                byView.remove(child.view);
            }
        }
        element.children.clear();
        element.child = null;
    }

    /**
     * Builds the elements of a tab widget's tabs again below the widget's element at the path.
     */
    public void s(String interactionId, String path, android.widget.TabWidget tabWidget,
                  ArrayMap<String, ViewElement> byPath, ArrayMap<View, ViewElement> byView) {
        ViewElement element = byPath == null ? null : byPath.get(path);
        if (element == null || byView == null) {
            return;
        }
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            o(interactionId, element, tabWidget.getChildTabViewAt(i), byPath, byView, true);
        }
    }

    /**
     * Collects the element and its subtree into the map by path.
     */
    public void c(ViewElement element, ArrayMap<String, ViewElement> into) {
        into.put(element.path, element);
        for (ViewElement child : element.children) {
            c(child, into);
        }
    }
}
