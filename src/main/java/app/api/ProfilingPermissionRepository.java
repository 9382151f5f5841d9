/*
 * Grants, revokes and reads profiling permissions through ApiService. Grant and revoke turn the
 * API Single into a Completable and drop the response value. getPermissions tries cache or network
 * first, falls back to the cache alone, then unwraps and maps the result; any remaining failure is
 * logged and becomes an empty PermissionsResponse.
 */
package app.api;

import permissionapi.PermissionService;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import app.api2.ApiService;
import permissiondto.PermissionsResponse;
import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleResumeNext;

public class ProfilingPermissionRepository implements PermissionService {

    public final ApiService api;

    public ProfilingPermissionRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Completable revokePermission(String profile) {
        Single revoke = api.revokeProfillingPermission(profile);
        return new CompletableFromSingle<>(revoke);
    }

    @Override
    public Completable grantPermission(String credentials, String profile) {
        Single grant = api.grantProfillingPermission(credentials, profile);
        return new CompletableFromSingle<>(grant);
    }

    @Override
    public Single<PermissionsResponse> getPermissions() {
        Single permissions = api.getEffectivePermissions().fetchCachedOrNetwork();
        PermissionFallbackFunction cachedFallback = new PermissionFallbackFunction(this, 0);
        // First fallback: any error from fetchCachedOrNetwork switches to the cache. When the
        // cache is empty, that Single fails as well.
        SingleResumeNext withCache = new SingleResumeNext<>(permissions, cachedFallback);
        ResultMapper errorDisplay = ResultMapper.UNWRAP_PERMISSIONS;
        io.reactivex.internal.operators.single.SingleMap checked =
                new io.reactivex.internal.operators.single.SingleMap<>(withCache, errorDisplay);
        ResponseMapper permissionMapper = ResponseMapper.MAP_SPECIAL_PERMISSIONS;
        io.reactivex.internal.operators.single.SingleMap mapped =
                new io.reactivex.internal.operators.single.SingleMap<>(checked, permissionMapper);
        PermissionFallbackFunction emptyFallback = new PermissionFallbackFunction(this, 1);
        // The last handler receives errors from every earlier step, including an empty cache, and
        // answers them with a logged, empty PermissionsResponse.
        return new SingleResumeNext<>(mapped, emptyFallback);
    }
}
