/*
 * Specializes InteractionHandler for list rows: rows are tracked with the LI type prefix and
 * removed by a position-based path built from the container's path.
 */
package app.tracking2;

import android.view.View;

import app.capture.model.ElementPaths;
import app.capture.model.ViewElement;

import com.quatato.ElementRegistry;

public class ListItemTracker extends InteractionHandler {
    public ListItemTracker(String interaction, ElementRegistry manager) {
        super(interaction, manager);
    }

    public void trackListItem(ViewElement container, int position,
                              androidx.collection.ArrayMap<String, ViewElement> tracked) {
        // For container path p and position 4, the lookup key is p, a slash, the LI prefix and 4;
        // a missing entry makes removeElement return at once.
        String path = container.path + "/" + ElementPaths.typePrefix("LI") + position;
        removeElement(container, tracked.get(path), tracked);
    }

    @Override
    public void trackInteraction(ViewElement parent, View view, int childIndex,
                                 androidx.collection.ArrayMap<String, ViewElement> allElements,
                                 String typePrefix, String pathSegment) {
        // The incoming typePrefix becomes the path segment and the LI prefix takes its place; the
        // pathSegment argument is ignored.
        super.trackInteraction(parent, view, childIndex, allElements,
                ElementPaths.typePrefix("LI"), ElementPaths.pathSegment(typePrefix));
    }
}
