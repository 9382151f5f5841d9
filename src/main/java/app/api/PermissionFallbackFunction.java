/*
 * Error handlers for ProfilingPermissionRepository.getPermissions. Kind 0 replaces a failed fetch
 * with the cached permissions. Any other kind logs the error and returns a Single holding a
 * PermissionsResponse with an empty list, so the chain ends with a value.
 */
package app.api;

import app.functions.ThrowingFunction;
import app.logging.Logger;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import permission.SpecialPermission;
import permissiondto.PermissionsResponse;
import io.reactivex.Maybe;
import app.constants.CompositeSingle;

import java.util.ArrayList;

public final class PermissionFallbackFunction implements ThrowingFunction {

    public final ProfilingPermissionRepository owner;
    public final int kind;

    public PermissionFallbackFunction(ProfilingPermissionRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                Throwable e = (Throwable) o;
                // Fall back to the cached permissions
                Maybe cached = owner.api.getEffectivePermissions().fetchMaybeCached();
                // The default is null, so when nothing is cached this Single fails with
                // NoSuchElementException. That failure then reaches the kind 1 handler at the end
                // of getPermissions.
                return new MaybeToSingle<>(cached, null);
            }
            default: {
                Throwable e = (Throwable) o;
                // Only this path logs; kind 0 ignores the error it receives.
                Logger.error(e, "Failed to get permission information");

                ArrayList<SpecialPermission> profileCollection = new ArrayList<>();
                PermissionsResponse permissionSummary = new PermissionsResponse(profileCollection);
                return new CompositeSingle<>(permissionSummary);
            }
        }
    }
}
