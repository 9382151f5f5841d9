/*
 * Action that passes three Optional strings to a ValuesCallback in constructor order.
 */
package nba.meterreading;

import io.reactivex.functions.Action;

import java.util.Optional;

public final class ThreeValueRunnable implements Action {
    public final ValuesCallback callback;
    public final Optional firstValue;
    public final Optional secondValue;
    public final Optional thirdValue;

    @Override
    public void run() {
        // Each get() throws if its Optional is empty, and each value must be a String;
        // DelayedActionScheduler builds this only after checking all three are present.
        this.callback.onValues((String) this.firstValue.get(), (String) this.secondValue.get(), (String) this.thirdValue.get());
    }

    public ThreeValueRunnable(ValuesCallback valuesCallback, Optional optional, Optional optional2, Optional optional3) {
        this.callback = valuesCallback;
        this.firstValue = optional;
        this.secondValue = optional2;
        this.thirdValue = optional3;
    }
}
