/*
 * Serves permission lookups and changes on top of the permission service, the user session and
 * tracking. Each lookup starts from the user session and flat-maps it through a kind 0
 * PermissionMapper. That mapper fetches the whole permission response into the shared cache and
 * picks out one purpose. Grant and revoke call the service, and on completion a
 * PermissionEventRunnable clears that cache and tracks the change.
 */
package permission;

import app.cysario.TrackingService;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.permission.dto.PermissionState;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

import mapping.PermissionStateMapper;
import mapping.ProfilingErrorFallback;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import permissionapi.PermissionService;

import permissiondto.PermissionsResponse;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.repository.UserSettingsRepository;

import app.contracts2.UserDataRepository;

public class PermissionRepositoryImpl implements PermissionRepository {
    /**
     * The response cache and its timestamp are written by PermissionMapper and set to null by
     * PermissionEventRunnable after a grant or a revoke.
     */
    public Single<PermissionsResponse> cachedPermissions;
    /**
     * Creation time of cachedPermissions; PermissionMapper fetches again when it is null or more
     * than one whole day old.
     */
    public LocalDateTime cachedAt;
    public final PermissionService permissionService;
    public final UserSettingsRepository settingsRepository;
    public final TrackingService tracker;
    public final SchedulerProvider schedulerProvider;
    public final UserDataRepository userRepository;

    public PermissionRepositoryImpl(PermissionService permissionService, UserSettingsRepository settingsRepository, TrackingService tracker, SchedulerProvider schedulerProvider, UserDataRepository userRepository) {
        this.permissionService = permissionService;
        this.settingsRepository = settingsRepository;
        this.tracker = tracker;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
    }

    @Override
    public Completable grantPermissions() {
        // A grant sends both the device id and the session id, while a revoke sends only the
        // session id.
        String visitorId = tracker.getDeviceId();
        String trackingId = tracker.getSessionId();
        // The completion action runs only when the call completes, so an error skips both the
        // cache reset and the tracking.
        return permissionService.grantPermission(visitorId, trackingId).doOnComplete(new PermissionEventRunnable(this, 1));
    }

    @Override
    public Completable revokePermissions() {
        String trackingId = tracker.getSessionId();
        // The revoke event is tracked and the cached list dropped, as after a grant.
        return permissionService.revokePermission(trackingId).doOnComplete(new PermissionEventRunnable(this, 0));
    }

    @Override
    public Single<PermissionState> getProfilingPermission() {
        Single user = userRepository.observeSessionFromCacheOrApi();
        PermissionMapper mapper = new PermissionMapper(this, "Profiling", 0);
        Objects.requireNonNull(user);
        // Nothing is fetched until the returned Single is subscribed.
        return new SingleFlatMap<>(user, mapper);
    }

    @Override
    public void setPermissionDate(LocalDate switchDate) {
        // Removes the settings entry keyed by the date in LocalDate.toString form
        // (year-month-day), and the removal is started without waiting for its result.
        settingsRepository.removeCustomer(switchDate.toString()).subscribe();
    }

    @Override
    public Single<PermissionState> getMarketingPermission() {
        Single user = userRepository.observeSessionFromCacheOrApi();
        // Marketing and profiling read the same cached response and differ only in the purpose
        // name they look up.
        PermissionMapper mapper = new PermissionMapper(this, "MarketingPush", 0);
        Objects.requireNonNull(user);
        return new SingleFlatMap<>(user, mapper);
    }

    @Override
    public Observable<Boolean> observeProfilingPermission() {
        Single user = userRepository.observeSessionFromCacheOrApi();
        PermissionMapper mapper = new PermissionMapper(this, "Profiling", 0);
        Objects.requireNonNull(user);
        // Results are moved to the main thread before the kind 0 consumer tracks the profiling
        // state property.
        Single state = new SingleFlatMap<>(user, mapper).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new PermissionConsumer(this, 0));
        PermissionStateMapper toBoolean = PermissionStateMapper.TO_BOOLEAN;
        // After the state is mapped to a boolean, the kind 1 consumer stores cookie consent and
        // tracks the customer key.
        Single allowed = new SingleMap<>(state, toBoolean).doOnSuccess(new PermissionConsumer(this, 1));
        ProfilingErrorFallback fallback = new ProfilingErrorFallback(this);
        // An error at any earlier step goes to ProfilingErrorFallback, which supplies a
        // replacement Single. The result is exposed as an Observable of a single value.
        return new SingleResumeNext<>(allowed, fallback).toObservable();
    }
}
