/*
 * Dagger factory that builds one of seven service or repository objects from three providers,
 * chosen by kind. The constructor stores the same four references in every branch, so kind matters
 * only in get(). There, each branch reads all three providers in order, checks the module for null
 * and passes the values to a new instance, sometimes in a different order than fetched. The type
 * each provider must supply differs by branch, and a mismatch fails at the cast with
 * ClassCastException.
 */
package factories;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.api.AccountRemoteRepository;
import app.api.ConsumptionCalculationRepository;
import app.api.ConsumptionRequestFactory;
import app.api.ContractRepository;
import app.api.TelviVikService;
import app.api.PredictionContext;
import app.api.ApiHealthChecker;
import app.api.DalmeZoRepository;
import auth.AuthRepository;
import app.contracts2.UserDataRepository;
import dagger.internal.Factory;
import app.meterreading.api.MeterReadingService;
import r0.ApplicationModule;
import app.offline.OfflineMeterReadingRepositoryImpl;
import app.repository.UserSettingsRepository;
import javax.inject.Provider;
import app.api2.ApiService;
import app.database.AppUpdateChecker;

import bralatix.HoursChecker;

import java.util.Objects;

public final class ServiceProvider implements Factory {

    /**
     * Only null-checked in get(), after all three providers have already been queried.
     */
    public final ApplicationModule guard;

    public final int kind;

    /**
     * ApiService for most kinds; UserSettingsRepository for kind 1 and AppUpdateChecker for kind
     * 5.
     */
    public final Provider firstProvider;

    /**
     * Second dependency, varying by kind: SchedulerProvider for 0, 3 and 4, ApiService for 1,
     * HoursChecker for 5, PredictionContext by default.
     */
    public final Provider secondProvider;

    /**
     * Third dependency, varying by kind: AuthRepository for 0, SchedulerProvider for 1 and 5,
     * MeterReadingService for 2 and the default.
     */
    public final Provider thirdProvider;

    public ServiceProvider(
            ApplicationModule module,
            Provider first,
            Provider second,
            Provider third,
            int kind) {
        this.kind = kind;

        // Kind 0 falls to default; all branches assign the same four fields.
        switch (kind) {
            case 1:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            case 2:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            case 3:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            case 4:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            case 5:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            case 6:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
            default:
                this.guard = module;
                this.firstProvider = first;
                this.secondProvider = second;
                this.thirdProvider = third;

                break;
        }
    }

    /**
     * Creates a new instance on every call. Kinds 0 to 5 map to fixed types, and any other value,
     * including 6 and negatives, builds TelviVikService.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ApiService apiService = (ApiService) firstProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) secondProvider.get();
                AuthRepository authRepository = (AuthRepository) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new AccountRemoteRepository(apiService, schedulerProvider, authRepository);
            }
            case 1: {
                UserSettingsRepository userSettingsRepository = (UserSettingsRepository) firstProvider.get();
                ApiService apiService = (ApiService) secondProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new ApiHealthChecker(userSettingsRepository, apiService, schedulerProvider);
            }
            case 2: {
                ApiService apiService = (ApiService) firstProvider.get();
                ConsumptionRequestFactory requestFactory = (ConsumptionRequestFactory) secondProvider.get();
                MeterReadingService meterReadingService = (MeterReadingService) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new ConsumptionCalculationRepository(apiService, requestFactory, meterReadingService);
            }
            case 3: {
                ApiService apiService = (ApiService) firstProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) secondProvider.get();
                UserDataRepository userDataRepository = (UserDataRepository) thirdProvider.get();
                Objects.requireNonNull(guard);
                // Arguments are reordered: userDataRepository, from the third provider, goes
                // before schedulerProvider, from the second.
                return new ContractRepository(apiService, userDataRepository, schedulerProvider);
            }
            case 4: {
                ApiService apiService = (ApiService) firstProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) secondProvider.get();
                AppUpdateChecker appUpdateChecker = (AppUpdateChecker) thirdProvider.get();
                Objects.requireNonNull(guard);
                // appUpdateChecker is fetched last but passed first.
                return new DalmeZoRepository(appUpdateChecker, apiService, schedulerProvider);
            }
            case 5: {
                AppUpdateChecker appUpdateChecker = (AppUpdateChecker) firstProvider.get();
                // The bralatix HoursChecker, which compares the current time with a moment in
                // whole hours.
                HoursChecker hoursChecker = (HoursChecker) secondProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new OfflineMeterReadingRepositoryImpl(appUpdateChecker, hoursChecker, schedulerProvider);
            }
            default: {
                ApiService apiService = (ApiService) firstProvider.get();
                PredictionContext predictionContext = (PredictionContext) secondProvider.get();
                MeterReadingService meterReadingService = (MeterReadingService) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new TelviVikService(apiService, predictionContext, meterReadingService);
            }
        }
    }
}
