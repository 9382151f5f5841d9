package ui.toolbar;

import java.util.function.Consumer;

/**
 * Passes the flag captured at construction to n on each z.a_2 it receives.
 */
public final class BooleanApplier implements Consumer {
    public final boolean enabled;
    @Override
    public final void accept(Object obj) {
        boolean value = enabled;
        ((z.a_2)obj).n(value);
    }

    public BooleanApplier(boolean flag) {
        enabled = flag;
    }
}
