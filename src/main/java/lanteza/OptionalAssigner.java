/*
 * Stores one Optional into a TelviVikManager field when run as a Completable action. Mode 0 writes
 * cachedComparison and any other mode writes cachedConsumption.
 */
package lanteza;

import java.util.Optional;

public final class OptionalAssigner implements io.reactivex.functions.Action {

    public final int mode;
    public final TelviVikManager manager;
    public final Optional value;

    public OptionalAssigner(TelviVikManager manager, Optional value, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                manager.cachedComparison = value;
                return;
            default:
                manager.cachedConsumption = value;
                return;
        }
    }
}
