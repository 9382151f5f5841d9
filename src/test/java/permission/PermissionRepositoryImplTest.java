/*
 * Tests the permission repository with a counting fake PermissionService and reflective stubs for
 * its other collaborators. The schedulers run on the calling thread, so each blockingGet sees a
 * finished chain. The tests read the fetches counter to show when the permission list is
 * requested, reused, requested again after a grant or a failure, or skipped.
 */
package permission;

import static org.junit.Assert.assertEquals;

import app.contracts2.Customer;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;
import app.cysario.TrackingService;
import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.permission.SpecialPermissionImpl;
import de.zalnolor.repository_contract.permission.dto.PermissionState;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Optional;
import org.junit.Test;
import org.threeten.bp.Duration;
import permissionapi.PermissionService;
import permissiondto.PermissionsResponse;

public class PermissionRepositoryImplTest {
    /**
     * Incremented on each getPermissions call, the failing ones included.
     */
    private int fetches;
    /**
     * Read by the UserContracts proxy on every call, so a test can change it before the first
     * lookup.
     */
    private boolean customerContract = true;
    private boolean offline;

    private final PermissionService service = new PermissionService() {
        public Single<PermissionsResponse> getPermissions() {
            fetches++;
            // While offline, the request fails with an IOException instead of returning the list.
            if (offline) return Single.error(new IOException("offline"));
            return Single.just(new PermissionsResponse(Arrays.asList(
                    new SpecialPermissionImpl("MarketingPush", PermissionState.Wiederrufen),
                    new SpecialPermissionImpl("Profiling", PermissionState.Aktiv))));
        }
        public Completable grantPermission(String visitorId, String trackingId) { return Completable.complete(); }
        public Completable revokePermission(String trackingId) { return Completable.complete(); }
    };

    /**
     * Every method of this proxy returns customerContract, whatever it is asked.
     */
    private final UserContracts user = (UserContracts) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{UserContracts.class}, (proxy, method, args) -> customerContract);

    @SuppressWarnings("unchecked")
    private <T> T answering(Class<T> type) {
        // Any interface is stubbed by return type: the session lookup yields the user above,
        // Completable methods complete, Optional methods are empty, String methods give "id" and
        // everything else gives null.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("observeSessionFromCacheOrApi")) return Single.just(Optional.of(user));
            if (method.getReturnType() == Completable.class) return Completable.complete();
            if (method.getReturnType() == Optional.class) return Optional.empty();
            return method.getReturnType() == String.class ? "id" : null;
        });
    }

    private final PermissionRepositoryImpl repository = new PermissionRepositoryImpl(service,
            answering(UserSettingsRepository.class), answering(TrackingService.class),
            new SchedulerProvider() {
                // A zero debounce and trampoline schedulers keep the repository's chains on the
                // test thread with no delay.
                public Duration getDebounceDuration() { return Duration.ZERO; }
                public Scheduler getComputationScheduler() { return Schedulers.trampoline(); }
                public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
                public boolean isMainThread() { return true; }
            },
            answering(UserDataRepository.class));

    @Test
    public void permissionListIsSharedUntilAGrant() {
        assertEquals(PermissionState.Aktiv, repository.getProfilingPermission().blockingGet());
        assertEquals(PermissionState.Wiederrufen, repository.getMarketingPermission().blockingGet());
        // Both lookups above were served by one request.
        assertEquals(1, fetches);

        // After a grant the next lookup fetches again, so the count goes to 2.
        repository.grantPermissions().blockingAwait();
        repository.getProfilingPermission().blockingGet();
        assertEquals(2, fetches);
    }

    @Test
    public void failedFetchIsFetchedAgainOnTheNextLookup() {
        offline = true;
        // The IOException is turned into Unbekannt here. The second lookup then requests again
        // rather than reusing the failure.
        repository.getProfilingPermission().onErrorReturnItem(PermissionState.Unbekannt).blockingGet();
        offline = false;
        assertEquals(PermissionState.Aktiv, repository.getProfilingPermission().blockingGet());
        assertEquals(2, fetches);
    }

    @Test
    public void userWithoutCustomerContractIsUnknownWithoutRequest() {
        customerContract = false;
        assertEquals(PermissionState.Unbekannt, repository.getProfilingPermission().blockingGet());
        // With no customer contract the answer is Unbekannt and the service is never called.
        assertEquals(0, fetches);
    }
}
