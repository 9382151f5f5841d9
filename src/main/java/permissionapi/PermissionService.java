package permissionapi;

import io.reactivex.Completable;
import io.reactivex.Single;

import permissiondto.PermissionsResponse;

/**
 * The permission endpoints: the effective permissions, and granting or revoking the profiling
 * permission.
 */
public interface PermissionService {

    Single<PermissionsResponse> getPermissions();

    Completable grantPermission(String visitorId, String trackingId);

    Completable revokePermission(String trackingId);
}
