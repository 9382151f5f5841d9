/*
 * Acts as one injection factory for eighteen bindings: the caller picks a providerId when
 * constructing it, and get() switches on that id to build the matching object from the two stored
 * providers. For ids 1 to 16 and the default, get() resolves both providers, casts each result to
 * the type that binding expects, and returns a newly constructed object, so each call yields a new
 * instance. Id 0 differs: it passes the providers themselves into a SyncWelcomeStateWorkerFactory,
 * so their values are resolved only later, when that factory creates a worker. The id and the
 * provider types must agree, because a mismatch shows up only as a cast failure in get().
 */
package app.sync;

import de.CacheProvider;

import de.zalnolor.incontrol.api.ApiCallCache;
import de.zalnolor.incontrol.helpers.ConsumptionDataFilter;
import de.zalnolor.incontrol.helpers.ConsumptionDataPipeline;
import de.zalnolor.incontrol.helpers.ConsumptionInterpolator;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.account.AuthSessionChecker;
import app.account.DnbInteractor;
import app.account.FriendStatusSource;
import domain.GetPreviousProvidersUseCase;

import app.notification.NotificationDispatcher;

import app.api.JsonListParser;
import app.api.PredictionContext;

import kotlin.jvm.internal.Intrinsics;

import app.invoicing.InvoicingPolicyImpl;

import app.dsc.help.DscHelpInteractor;
import app.dsc.help.DscLinkoutUriBuilder;

import app.reminder.TurnusEndReminderNotifications;

import app.contract.mapping.UserDataMapper;

import kf.OverviewData;
import kf.OverviewHolder;

import dagger.internal.Factory;

import app.repository.AccountService;
import app.repository.BillingRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.repository.DalmeZoRepository;

import app.emptyscreen.EmptyScreenPresenter;

import auth.AuthRepository;

import app.dates.DaysSinceCalculator;

import app.tariff.TariffPricing;

import campaign.CampaignApi;

import app.resources.StringProvider;

import javax.inject.Provider;

import app.gallatra.GallaTraSuccessViewModel;

import app.contracts.OfflineReadingSyncer;

import onboarding.ProviderSetupViewModel;

import app.contracts2.UserDataRepository;

import app.http.cache.CachedResponseDao;
import app.http.cache.CachingInterceptor;
import app.http.cache.RequestDataFactory;

import app.repository2.ReadingSubmitter;

import app.cysario.TrackingService;

public final class DependencyProvider implements Factory {
    /**
     * Raw provider whose value type depends on providerId; for example it must yield a
     * RequestDataFactory for id 1 but a CachedResponseDao for id 2, and for id 0 it is passed on
     * unresolved.
     */
    public final Provider firstDependency;
    /**
     * Second raw provider, likewise typed by providerId; SchedulerProvider belongs here for ids 1,
     * 12, 14, 15 and 16 but in firstDependency for ids 6, 7 and 13, so the slot order for each id
     * matters.
     */
    public final Provider secondDependency;
    // Selects which binding get() creates from the two dependencies
    public final int providerId;

    /**
     * Every branch of the switch, default included, stores the two providers in the same slots, so
     * the id only changes what get() later builds; any int is accepted, and ids outside 0 to 16
     * all fall to the default binding.
     */
    public DependencyProvider(Provider workerProvider,
                              Provider activatableEventProvider,
                              int providerId) {
        this.providerId = providerId;
        switch (this.providerId) {
            case 0:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 1:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 2:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 3:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 4:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 5:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 6:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 7:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 8:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 9:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 10:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 11:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 12:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 13:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 14:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 15:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 16:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            case 17:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
                break;
            // Covers 17 and every other id, so both final fields are definitely assigned on every
            // path, as the language requires.
            default:
                this.firstDependency = workerProvider;
                this.secondDependency = activatableEventProvider;
        }
    }


    @Override
    public Object get() {
        // No result is cached: each call constructs a new object, and for ids other than 0 also
        // calls get() on both providers, so whether dependencies are shared depends on those
        // providers.
        switch (providerId) {
            case 0: {
                // Id 0 casts the providers themselves rather than their values; this unchecked
                // cast cannot fail here, so a provider of the wrong type would surface only later,
                // when createWorker resolves and uses its value.
                Provider<ReadingSubmitter> welcomeStateProvider =
                        (Provider<ReadingSubmitter>) this.firstDependency;
                Provider<DalmeZoRepository> welcomeRepositoryProvider =
                        (Provider<DalmeZoRepository>) this.secondDependency;
                return new SyncWelcomeStateWorkerFactory(welcomeStateProvider,
                        welcomeRepositoryProvider);
            }
            case 1: {
                // Example for id 1: the first provider's value is cast to RequestDataFactory and
                // the second's to SchedulerProvider, and both go into a new ApiCallCache; if
                // either provider yields another type, the cast throws ClassCastException before
                // anything is built.
                RequestDataFactory firstDependency = (RequestDataFactory) this.firstDependency.get();
                SchedulerProvider secondDependency = (SchedulerProvider) this.secondDependency.get();
                return new ApiCallCache(firstDependency, secondDependency);
            }
            case 2: {
                // Id 2 shares RequestDataFactory with id 1 but expects it in the second slot,
                // after the CachedResponseDao.
                CachedResponseDao firstDependency = (CachedResponseDao) this.firstDependency.get();
                RequestDataFactory secondDependency = (RequestDataFactory) this.secondDependency.get();
                return new CachingInterceptor(firstDependency, secondDependency);
            }
            case 3: {
                DscHelpInteractor firstDependency = (DscHelpInteractor) this.firstDependency.get();
                DscLinkoutUriBuilder secondDependency = (DscLinkoutUriBuilder) this.secondDependency.get();
                return new CacheProvider(firstDependency, secondDependency);
            }
            case 4: {
                PlaceholderHelper firstDependency = (PlaceholderHelper) this.firstDependency.get();
                TrackingService secondDependency = (TrackingService) this.secondDependency.get();
                return new EmptyScreenPresenter(firstDependency, secondDependency);
            }
            case 5: {
                DaysSinceCalculator firstDependency = (DaysSinceCalculator) this.firstDependency.get();
                OverviewData secondDependency = (OverviewData) this.secondDependency.get();
                return new OverviewHolder(firstDependency, secondDependency);
            }
            case 6: {
                SchedulerProvider firstDependency = (SchedulerProvider) this.firstDependency.get();
                StringProvider secondDependency = (StringProvider) this.secondDependency.get();
                return new GallaTraSuccessViewModel(firstDependency, secondDependency);
            }
            case 7: {
                SchedulerProvider firstDependency = (SchedulerProvider) this.firstDependency.get();
                AuthRepository secondDependency = (AuthRepository) this.secondDependency.get();
                return new ProviderSetupViewModel(firstDependency, secondDependency);
            }
            case 8: {
                DateTimeHelper firstDependency = (DateTimeHelper) this.firstDependency.get();
                MeterReadingRepository secondDependency = (MeterReadingRepository) this.secondDependency.get();
                // Only this branch checks its resolved values for null; each check throws with the
                // quoted parameter name before InvoicingPolicyImpl is constructed, while other
                // branches pass null values straight to their constructors.
                Intrinsics.checkNotNullParameter(firstDependency, "localDateWrapper");
                Intrinsics.checkNotNullParameter(secondDependency, "meterReadingsRepository");
                return new InvoicingPolicyImpl(firstDependency, secondDependency);
            }
            case 9: {
                NotificationDispatcher firstDependency = (NotificationDispatcher) this.firstDependency.get();
                DateTimeHelper secondDependency = (DateTimeHelper) this.secondDependency.get();
                return new TurnusEndReminderNotifications(firstDependency, secondDependency);
            }
            case 10: {
                BillingRepository firstDependency = (BillingRepository) this.firstDependency.get();
                UserSettingsRepository secondDependency = (UserSettingsRepository) this.secondDependency.get();
                return new OfflineReadingSyncer(firstDependency, secondDependency);
            }
            case 11: {
                ConsumptionDataFilter firstDependency = (ConsumptionDataFilter) this.firstDependency.get();
                ConsumptionInterpolator secondDependency = (ConsumptionInterpolator) this.secondDependency.get();
                return new ConsumptionDataPipeline(firstDependency, secondDependency);
            }
            case 12: {
                UserDataRepository firstDependency = (UserDataRepository) this.firstDependency.get();
                SchedulerProvider secondDependency = (SchedulerProvider) this.secondDependency.get();
                return new TariffPricing(firstDependency, secondDependency);
            }
            case 13: {
                SchedulerProvider firstDependency = (SchedulerProvider) this.firstDependency.get();
                AccountService secondDependency = (AccountService) this.secondDependency.get();
                return new FriendStatusSource(firstDependency, secondDependency);
            }
            case 14: {
                // Ids 14 and 16 expect the same pair, CampaignApi then SchedulerProvider, so only
                // the id tells GetPreviousProvidersUseCase and DnbInteractor apart.
                CampaignApi firstDependency = (CampaignApi) this.firstDependency.get();
                SchedulerProvider secondDependency = (SchedulerProvider) this.secondDependency.get();
                return new GetPreviousProvidersUseCase(firstDependency, secondDependency);
            }
            case 15: {
                // Id 15 takes the same types as id 7 but in reverse slot order: AuthRepository
                // first, SchedulerProvider second.
                AuthRepository firstDependency = (AuthRepository) this.firstDependency.get();
                SchedulerProvider secondDependency = (SchedulerProvider) this.secondDependency.get();
                return new AuthSessionChecker(firstDependency, secondDependency);
            }
            case 16: {
                CampaignApi firstDependency = (CampaignApi) this.firstDependency.get();
                SchedulerProvider secondDependency = (SchedulerProvider) this.secondDependency.get();
                return new DnbInteractor(firstDependency, secondDependency);
            }
            // Reached for id 17 and for any id outside 0 to 16, such as -1 or 42; the providers
            // must then yield a JsonListParser and a UserDataMapper.
            default: {
                JsonListParser firstDependency =
                        (JsonListParser) this.firstDependency.get();
                UserDataMapper secondDependency =
                        (UserDataMapper) this.secondDependency.get();
                return new PredictionContext(firstDependency, secondDependency);
            }
        }
    }
}
