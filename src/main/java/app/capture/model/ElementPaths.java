package app.capture.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Element paths: a root's path is its interaction id, each child adds "/" and a segment made of
 * its type tag and its index under the parent ("LI3" is the fourth item of a list). A point path
 * may hold "*" for the index of a list item, matching every item of that list.
 */
public final class ElementPaths {
    private static final Pattern LIST_ITEM = Pattern.compile("^LI(\\d+)$");

    private ElementPaths() {
    }

    /**
     * Makes the element of a view below parent and adds it to parent's children.
     */
    public static ViewElement createElement(ViewElement parent, View view) {
        View parentView = (View) view.getParent();
        int index = parentView instanceof ViewGroup ? ((ViewGroup) parentView).indexOfChild(view) : 0;
        return createElement(parent, view, tagOf(view, parentView), Math.max(index, 0));
    }

    /**
     * Makes the element of a view below parent under the given type tag and index, and adds it to
     * parent's children.
     */
    public static ViewElement createElement(ViewElement parent, View view, String tag, int index) {
        ViewElement element = new ViewElement(view, parent.interactionId, parent.path + "/" + tag + index);
        element.parent = parent;
        element.hasParent = true;
        element.parentKey = parent.path;
        element.flags = new ElementFlags(tag, view.isEnabled(), false, false, false);
        parent.children.add(element);
        if (parent.child == null) {
            parent.child = element;
        }
        return element;
    }

    static String tagOf(View view, View parentView) {
        if (view instanceof DrawerLayout) {
            return "DL";
        } else if (view instanceof NavigationView) {
            return "NV";
        } else if (view instanceof FloatingActionButton) {
            return "FAB";
        } else if (parentView instanceof RecyclerView || parentView instanceof AdapterView) {
            return "LI";
        }
        return "V";
    }

    /**
     * The tag that starts a path segment of the given kind ("LI" for a list item), to which the index
     * is added.
     */
    public static String typePrefix(String tag) {
        return tag;
    }

    /**
     * The tag as it stands in a path: after the separator.
     */
    public static String pathSegment(String tag) {
        return "/" + tag;
    }

    /**
     * The list position of the deepest list item on the path, or -1 when the path holds none.
     */
    public static int indexOfWildcard(String path) {
        String[] segments = path.split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            Matcher matcher = LIST_ITEM.matcher(segments[i]);
            if (matcher.matches()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return -1;
    }

    /**
     * The point path with its wildcard set to the given list position.
     */
    public static String resolveWildcardPath(String pointPath, int index) {
        return pointPath.replace("*", String.valueOf(index));
    }

    /**
     * Adds the paths of every element below parent that the wildcard point path matches.
     */
    public static void addWildcardPath(ViewElement parent, ArrayList<String> wildcardPaths, String pointPath) {
        Pattern pattern = Pattern.compile(Pattern.quote(pointPath).replace("*", "\\E\\d+\\Q"));
        List<ViewElement> pending = new ArrayList<>(parent.children);
        while (!pending.isEmpty()) {
            ViewElement element = pending.remove(pending.size() - 1);
            if (pattern.matcher(element.path).matches() && !wildcardPaths.contains(element.path)) {
                wildcardPaths.add(element.path);
            }
            pending.addAll(element.children);
        }
    }

    /**
     * The element below group that stands where the given element stands below its own group:
     * segments are the element's path segments, groupDepth the index of its group's segment.
     */
    public static ViewElement findMatchingElement(ViewElement group, String[] segments, int groupDepth) {
        StringBuilder target = new StringBuilder(group.path);
        for (int i = groupDepth + 1; i < segments.length; i++) {
            target.append('/').append(segments[i]);
        }
        String path = target.toString();
        List<ViewElement> pending = new ArrayList<>();
        pending.add(group);
        while (!pending.isEmpty()) {
            ViewElement element = pending.remove(pending.size() - 1);
            if (element.path.equals(path)) {
                return element;
            }
            if (path.startsWith(element.path + "/")) {
                pending.addAll(element.children);
            }
        }
        return null;
    }
}
