package app.binding;

import app.functions.ThrowingRunnable;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.helpers.rx.DoWhenDurationExceededSingleObserver;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Passes a Single through unchanged; when it has given no result within the scheduler provider's
 * debounce duration, runs the action once on the provider's computation scheduler (a slow load
 * shows its loading state, a fast one never does).
 */
public final class ConsumerBinding<T> implements SingleTransformer<T, T> {
    public final SchedulerProvider schedulers;
    public final ThrowingRunnable onDurationExceeded;

    public ConsumerBinding(SchedulerProvider schedulers, ThrowingRunnable onDurationExceeded) {
        this.schedulers = schedulers;
        this.onDurationExceeded = onDurationExceeded;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return new Single<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                upstream.subscribe(new DoWhenDurationExceededSingleObserver<T>((SingleObserver<T>) observer,
                        schedulers.getDebounceDuration(), schedulers.getComputationScheduler(), onDurationExceeded));
            }
        };
    }
}
