package ui.toolbar;

import java.util.function.Consumer;

/**
 * Passes the flag captured at construction to setDisplayHomeAsUpEnabled on each ActionBar it receives.
 */
public final class BooleanApplier implements Consumer {
    public final boolean enabled;
    @Override
    public final void accept(Object obj) {
        boolean value = enabled;
        ((androidx.appcompat.app.ActionBar)obj).setDisplayHomeAsUpEnabled(value);
    }

    public BooleanApplier(boolean flag) {
        enabled = flag;
    }
}
