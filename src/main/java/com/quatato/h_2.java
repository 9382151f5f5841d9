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
public class h_2 {
    private static h_2 instance;

    public final Map<String, ViewElement> a = new ArrayMap<>();
    public final Map<String, ArrayMap<String, ViewElement>> b = new ArrayMap<>();
    public final Map<String, ArrayMap<View, ViewElement>> c = new ArrayMap<>();

    public static synchronized h_2 h() {
        if (instance == null) {
            instance = new h_2();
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
        element.tracked = true;
        Activity activity = g_2.t == null ? null : g_2.t.getActivity();
        if (activity != null) {
            android.support.v4.media.b_2.attachListeners(element, activity);
        }
    }
}
