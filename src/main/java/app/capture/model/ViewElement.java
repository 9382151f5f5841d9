package app.capture.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of a screen as the SDK sees it: its interaction (screen) id, its path under that
 * interaction, its place in the element tree and its highlight state.
 */
public class ViewElement {
    public final View view;
    public final String interactionId;
    public final String path;

    public ViewElement parent;
    public boolean hasParent;
    public String parentKey;
    public final ArrayList<ViewElement> children = new ArrayList<>();
    /** The first child element; the one element processed for containers that only hold a single child. */
    public ViewElement child;
    /** The kind of view, by which the SDK picks the listener it attaches. */
    public final ElementType type;
    /** How the view is named: its resource id's entry name, else its type code. */
    public final IdInfo idInfo;

    public ElementFlags flags;
    public boolean tracked;
    public boolean captured;
    public boolean active;
    public boolean sibling;

    /** A view outside this root's tree (the action bar) that is drawn as part of it. */
    public boolean linked;
    public ViewElement linkedElement;
    /** How far the bounds were stretched upward to cover the linked element. */
    public int offset;

    public final ElementBounds bounds = new ElementBounds();

    public ViewElement(View view, String interactionId, String path) {
        this.view = view;
        this.interactionId = interactionId;
        this.path = path;
        this.type = ElementType.of(view);
        this.idInfo = new IdInfo(IdInfo.nameOf(view, type.code));
    }

    public ViewElement getChild(int index) {
        return children.get(index);
    }

    /**
     * A root is the element of the interaction itself; its path is the interaction id.
     */
    public boolean isRoot() {
        return path.equals(interactionId);
    }

    /**
     * The name of an element's view.
     */
    public static class IdInfo {
        public final String id;

        public IdInfo(String id) {
            this.id = id;
        }

        static String nameOf(View view, String fallback) {
            if (view != null && view.getId() != View.NO_ID) {
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    // an id made in code has no entry name
                }
            }
            return fallback;
        }
    }

    /**
     * Where a root is drawn on screen: location is left and top, size is width and height.
     */
    public static class ElementBounds {
        public final int[] location = new int[2];
        public final int[] size = new int[2];
    }
}
