/*
 * Activatable that always reports itself active; activate and deactivate do nothing, and the
 * constructor ignores its argument.
 */
package app.di;

import de.zalnolor.incontrol.helpers.Activatable;

public class AlwaysEnabledHelper implements Activatable {
    public AlwaysEnabledHelper(final EmptyHolder state) {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void activate() {
    }

    @Override
    public void deactivate() {
    }
}
