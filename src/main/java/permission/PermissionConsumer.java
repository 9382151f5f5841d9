/*
 * Success hook for permission lookups, with its behaviour chosen by kind. Kind 0 turns a
 * PermissionState into a PermissionProfiling tracking property. Any other kind stores a Boolean as
 * the cookies-accepted setting and tracks the customer key.
 * PermissionRepositoryImpl.observeProfilingPermission attaches kind 0 to the state and kind 1 to
 * the mapped boolean.
 */
package permission;

import de.zalnolor.repository_contract.permission.dto.PermissionState;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import app.contracts2.Customer;

public final class PermissionConsumer implements Consumer {
    public final int kind;
    public final PermissionRepositoryImpl repository;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    PermissionRepositoryImpl repository = this.repository;
                    PermissionState state = (PermissionState) o;
                    HashMap<String, String> properties = new HashMap<>();
                    // A state other than the three checked here leaves the map empty, and the
                    // empty map is still tracked.
                    if (state == PermissionState.Aktiv) {
                        properties.put("PermissionProfiling", "erteilt");
                    } else if (state == PermissionState.Wiederrufen) {
                        properties.put("PermissionProfiling", "verboten");
                    } else if (state == PermissionState.Unbekannt) {
                        properties.put("PermissionProfiling", "leer");
                    }
                    repository.tracker.trackQuatatoProperties(properties);
                    return;
                }
            default:
                {
                    PermissionRepositoryImpl repository = this.repository;
                    // The value must be a non-null Boolean, because it is unboxed in the check
                    // below.
                    Boolean allowed = (Boolean) o;
                    // The settings write is started without waiting for it or handling its result.
                    repository.settingsRepository.setCookiesAccepted(allowed).subscribe();
                    Customer customer = repository.userRepository.getSessionOptional().orElse(null);
                    HashMap<String, String> properties = new HashMap<>();
                    // Without consent or without a session an empty map is tracked, so no customer
                    // key is sent.
                    if (allowed && customer != null) {
                        properties.put("customerkey", customer.getCustomerNumber());
                    }
                    repository.tracker.trackQuatatoProperties(properties);
                    return;
                }
        }
    }

    public PermissionConsumer(PermissionRepositoryImpl repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
