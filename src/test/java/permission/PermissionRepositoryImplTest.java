package permission;

import static org.junit.Assert.assertEquals;

import app.contracts2.Customer;
import app.contracts2.UserContracts;
import analytics.Tracker;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository.dto.permission.SpecialPermissionImpl;
import de.zalnolor.repository_contract.permission.dto.PermissionState;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import org.junit.Test;
import org.threeten.bp.Duration;
import permissionapi.PermissionService;
import permissiondto.PermissionsResponse;
import settings.SettingsRepository;
import userdata.UserRepository;

public class PermissionRepositoryImplTest {
    private int fetches;
    private boolean customerContract = true;

    private final PermissionService service = new PermissionService() {
        public Single<PermissionsResponse> getPermissions() {
            fetches++;
            return Single.just(new PermissionsResponse(Arrays.asList(
                    new SpecialPermissionImpl("MarketingPush", PermissionState.Wiederrufen),
                    new SpecialPermissionImpl("Profiling", PermissionState.Aktiv))));
        }
        public Completable grantPermissions(String visitorId, String trackingId) { return Completable.complete(); }
        public Completable revokePermissions(String trackingId) { return Completable.complete(); }
    };

    private final UserContracts user = (UserContracts) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{UserContracts.class}, (proxy, method, args) -> customerContract);

    private final PermissionRepositoryImpl repository = new PermissionRepositoryImpl(service,
            new SettingsRepository() {
                public Completable setPermissionDate(String date) { return Completable.complete(); }
                public Completable setProfilingAllowed(Boolean allowed) { return Completable.complete(); }
            },
            new Tracker() {
                public String getVisitorId() { return "visitor"; }
                public String getTrackingId() { return "tracking"; }
                public void setUserProperties(Map<String, String> properties) {}
                public void trackPage(String page, Map<String, String> properties) {}
                public void trackEvent(KwhappFirebaseEvent event, Map<String, String> parameters) {}
            },
            new SchedulerProvider() {
                public Duration getDebounceDuration() { return Duration.ZERO; }
                public Scheduler getComputationScheduler() { return Schedulers.trampoline(); }
                public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
                public boolean isMainThread() { return true; }
            },
            new UserRepository() {
                public Single<Optional<UserContracts>> getUser() { return Single.just(Optional.of(user)); }
                public Optional<Customer> getCustomer() { return Optional.empty(); }
            });

    @Test
    public void permissionListIsSharedUntilAGrant() {
        assertEquals(PermissionState.Aktiv, repository.getProfilingPermission().blockingGet());
        assertEquals(PermissionState.Wiederrufen, repository.getMarketingPermission().blockingGet());
        assertEquals(1, fetches);

        repository.grantPermissions().blockingAwait();
        repository.getProfilingPermission().blockingGet();
        assertEquals(2, fetches);
    }

    @Test
    public void userWithoutCustomerContractIsUnknownWithoutRequest() {
        customerContract = false;
        assertEquals(PermissionState.Unbekannt, repository.getProfilingPermission().blockingGet());
        assertEquals(0, fetches);
    }
}
