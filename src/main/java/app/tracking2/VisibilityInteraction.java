/*
 * Visibility interaction built on InteractionHandler, with its own active flag that reset clears;
 * it adds no tracking behavior of its own.
 */
package app.tracking2;

import app.dorbelia.InteractionListener;

import com.quatato.ElementRegistry;

public final class VisibilityInteraction
        extends InteractionHandler
        implements InteractionListener {
    public boolean active;

    public VisibilityInteraction(String interaction, ElementRegistry manager) {
        super(interaction, manager);
    }

    @Override
    public void reset() {
        this.active = false;
    }
}
