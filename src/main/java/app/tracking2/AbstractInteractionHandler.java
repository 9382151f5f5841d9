/*
 * Base for interaction listeners that watch a container element together with a map of tracked
 * elements by path. Each builds its own ListItemTracker from the interaction name and registry.
 * The active flag starts false and reset sets it back to false; ListScrollTracker only tracks rows
 * while it is true.
 */
package app.tracking2;

import app.capture.model.ViewElement;

import app.dorbelia.InteractionListener;

import com.quatato.ElementRegistry;

public abstract class AbstractInteractionHandler implements InteractionListener {
    public boolean active;
    public ListItemTracker tracker;
    public ViewElement element;
    public androidx.collection.ArrayMap<String, ViewElement> elements;

    public AbstractInteractionHandler(String interaction,
                                      ElementRegistry manager,
                                      ViewElement container,
                                      androidx.collection.ArrayMap<String, ViewElement> elements) {
        this.element = container;
        this.elements = elements;
        this.tracker = new ListItemTracker(interaction, manager);
    }

    @Override
    public void reset() {
        active = false;
    }
}
