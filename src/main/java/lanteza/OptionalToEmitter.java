/*
 * Wraps each Optional it receives in a Completable that stores it on the TelviVikManager through
 * an OptionalAssigner once subscribed. Mode 0 targets cachedComparison and any other mode
 * cachedConsumption. buildTelviVik uses mode 1 for consumption, then mode 0 for cost.
 */
package lanteza;

import java.util.Optional;

public final class OptionalToEmitter implements io.reactivex.functions.Function {

    public final int mode;
    public final TelviVikManager manager;

    public OptionalToEmitter(TelviVikManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0:
                {
                    Optional optional = (Optional) o;
                    OptionalAssigner assigner = new OptionalAssigner(manager, optional, 0);
                    return io.reactivex.Completable.fromAction(assigner);
                }
            default:
                {
                    Optional optional = (Optional) o;
                    OptionalAssigner assigner = new OptionalAssigner(manager, optional, 1);
                    return io.reactivex.Completable.fromAction(assigner);
                }
        }
    }
}
