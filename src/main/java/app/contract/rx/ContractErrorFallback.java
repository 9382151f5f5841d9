package app.contract.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Resumes a failed fallback lookup with the error that started it, so the caller sees the original
 * failure rather than the lookup's.
 */
public final class ContractErrorFallback implements Function<Throwable, SingleSource<Object>> {
    public final Throwable original;

    public ContractErrorFallback(Throwable original) {
        this.original = original;
    }

    @Override
    public SingleSource<Object> apply(Throwable lookupError) {
        return Single.error(original);
    }
}
