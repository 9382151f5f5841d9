package permission;

import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import io.reactivex.functions.Action;

import java.util.HashMap;

import app.contracts2.Customer;

/**
 * Completion action chosen by kind. Both clear the cached permission list; 0 tracks a revoke, any
 * other value a grant.
 */
public final class PermissionEventRunnable implements Action {
    public final int kind;
    public final PermissionRepositoryImpl repository;

    @Override
    public final void run() {
        // revokePermissions passes 0 and grantPermissions passes 1.
        switch (kind) {
            case 0:
                // a revoked permission invalidates the cached permission list too
                repository.cachedPermissions = null;
                repository.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ProfilingPermission_revoked);
                return;
            default:
                {
                    PermissionRepositoryImpl repository = this.repository;
                    // a granted permission invalidates the cached permission list
                    repository.cachedPermissions = null;
                    Customer customer = repository.userRepository.getSessionOptional().orElse(null);
                    // Without a customer nothing is tracked, but the cache is already cleared.
                    if (customer != null) {
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("customerkey", customer.getCustomerNumber());
                        repository.tracker.trackQuatatoEvent("/profilingPermissionGiven", properties);
                        repository.tracker.trackFirebaseEvent(KwhappFirebaseEvent.ProfilingPermission_granted);
                    }
                    return;
                }
        }
    }

    public PermissionEventRunnable(PermissionRepositoryImpl repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
