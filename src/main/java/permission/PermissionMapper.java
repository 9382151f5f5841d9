/*
 * Builds and reads the cached permission response for one purpose name, with its behaviour chosen
 * by kind. Kind 0 receives the optional user contracts. For a customer with a contract it
 * refreshes the repository's shared cache when needed and maps the cached response through a kind
 * 1 mapper for the same purpose; otherwise it yields Unbekannt without any request. Kind 1
 * searches a PermissionsResponse for the entry whose purpose name matches and returns that entry's
 * state. The cache and its timestamp live on PermissionRepositoryImpl and are shared by all
 * purposes.
 */
package permission;

import app.util.DateTimeUtils;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Optional;

import java.util.Objects;

import org.threeten.bp.temporal.ChronoUnit;

import permissiondto.PermissionsResponse;

import io.reactivex.Single;

import app.contracts2.UserContracts;

public final class PermissionMapper implements Function {
    public final int kind;
    public final PermissionRepositoryImpl repository;
    public final String purposeName;

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                {
                    PermissionRepositoryImpl repository = this.repository;
                    String purposeName = this.purposeName;
                    Optional optional = (Optional) o;
                    Single result;
                    if (optional.isPresent() && ((UserContracts) optional.get()).hasCustomerContract()) {
                        // the permission list is fetched again when no cached list exists or it is older than a day
                        if (repository.cachedPermissions == null || repository.cachedAt == null
                                || 1L < repository.cachedAt.until(DateTimeUtils.now(), ChronoUnit.DAYS)) {
                            // until counts whole days and must exceed 1. A list cached 47 hours
                            // ago gives 1 and is reused; one cached 48 hours ago gives 2 and is
                            // fetched again.
                            // A failed request drops the cached list so that the next lookup fetches again.
                            Single request = repository.permissionService.getPermissions().subscribeOn(repository.schedulerProvider.getIoScheduler())
                                    .doOnError(error -> repository.cachedPermissions = null);
                            // SingleCache subscribes to the request only for its first subscriber
                            // and replays the same result to later ones, so lookups within the day
                            // share one network call.
                            repository.cachedPermissions = new SingleCache<>(request);
                            // The timestamp is taken when the cache is created, not when the
                            // response arrives.
                            repository.cachedAt = DateTimeUtils.now();
                        }
                        Single cached = repository.cachedPermissions;
                        PermissionMapper mapper = new PermissionMapper(repository, purposeName, 1);
                        Objects.requireNonNull(cached);
                        result = new SingleMap<>(cached, mapper);
                    } else {
                        // No session or no customer contract leaves the cache untouched.
                        result = Single.just(PermissionState.Unbekannt);
                    }
                    return result;
                }
            default:
                {
                    String purposeName = this.purposeName;
                    PermissionsResponse response = (PermissionsResponse) o;
                    if (response.getPermissions() != null && !response.getPermissions().isEmpty()) {
                        for (SpecialPermission entry : response.getPermissions()) {
                            // If several entries share the purpose name, the first match wins.
                            if (entry.getPurposeName().equals(purposeName)) {
                                return entry.getState();
                            }
                        }
                    }
                    // A null or empty list, or no matching entry, gives Unbekannt.
                    return PermissionState.Unbekannt;
                }
        }
    }

    public PermissionMapper(PermissionRepositoryImpl repository, String purposeName, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.purposeName = purposeName;
    }
}
