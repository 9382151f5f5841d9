package app.capture.model;

import java.util.Comparator;

/**
 * Orders the children of one element as they stand on screen: top to bottom, then left to right.
 */
public class ElementComparator implements Comparator<ViewElement> {
    public final ViewElement parent;

    public ElementComparator(ViewElement parent) {
        this.parent = parent;
    }

    @Override
    public int compare(ViewElement a, ViewElement b) {
        int[] first = new int[2];
        int[] second = new int[2];
        a.view.getLocationOnScreen(first);
        b.view.getLocationOnScreen(second);
        if (first[1] != second[1]) {
            return Integer.compare(first[1], second[1]);
        }
        return Integer.compare(first[0], second[0]);
    }
}
