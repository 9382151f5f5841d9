package mapping;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import permission.PermissionRepositoryImpl;

/**
 * Error fallback of PermissionRepositoryImpl.observeProfilingPermission: a permission that can't
 * be read counts as not given.
 */
public final class ProfilingErrorFallback implements Function<Throwable, SingleSource<Boolean>> {
    public final PermissionRepositoryImpl repository;

    public ProfilingErrorFallback(PermissionRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public SingleSource<Boolean> apply(Throwable error) {
        return Single.just(Boolean.FALSE);
    }
}
