package app.di;

import a7.ModuleHolder;
import android.content.Context;
import app.repository.DalmeZoRepository;
import app.repository2.ReadingSubmitter;
import app.api2.ApiService;
import app.cysario.HtmlTextConverter;
import app.cysario.TrackingService;
import app.cysario.ScreenTracker;
import app.links.UrlGenerator;
import app.meterreading5.OfflineMeterReadingRepository;
import app.menu2.KeyedModule;
import app.navigation3.AppNavigator;
import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.resources.ContextProvider;
import app.sync.SyncWelcomeStateWorkerFactory;
import app.update.AppUpdateChecker;
import app.worker.ChildWorkerFactory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopApi;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopSurveySettingsService;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.helpers.DefaultSchedulerProvider;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Provider;

import logging.LoggingConfig;
import menu2.KeyedProvider;
import r0.ApplicationModule;
import se.SeHelper;

/**
 * The app's dependency component, written by hand (no annotation processor runs). KwhappApplication
 * builds it from its modules; BaseApplication takes the app-wide objects from it and hands out
 * {@link #activityInjector()}, which CredentialStore, AppPreconditions and the other injectors use.
 *
 * <p>Every activity, fragment, receiver and service that injects itself has an injector factory
 * here, keyed by its class name. Its injector sets each public, non-final field of the instance
 * (its class and superclasses up to the Android ones) whose type has a binding in {@link #bindings};
 * a field without one stays unset. Bindings are added as the classes they build come into the
 * build.
 */
public final class AppComponentImpl implements ProviderContract {
    /** Provider of an absent Optional, for optional bindings that nothing binds. */
    public static final Provider DEFAULT_PROVIDER = InstanceFactory.create(Optional.empty());

    public final KeyedModule keyedModule3;
    public final BaseModule baseModule;
    public final ApplicationModule applicationModule10;
    public final KeyedProvider keyedProvider24;
    public final SeHelper seHelper;
    public final EmptyModule emptyModule;
    public final AndroidContextModule androidContextModule;
    public final ContractModule contractModule;
    public final ReadingModule readingModule;
    public final SupportConfig supportConfig;
    public final KeyedProvider keyedProvider23;
    public final ApplicationModule applicationModule11;
    public final ModuleHolder moduleHolder;
    public final ContextHolder contextHolder;
    public final KeyedProvider keyedProvider12;
    public final EmptyHolder emptyHolder;
    public final ApplicationModule applicationModule12;
    public final ApplicationModule applicationModule13;
    public final ApplicationModule applicationModule7;
    public final KeyedProvider keyedProvider11;
    public final KeyedModule keyedModule4;
    public final KeyedModule keyedModule8;
    public final KeyedProvider keyedProvider21;
    public final ViewContextHolder viewContextHolder;
    public final ExtrasModule extrasModule;
    public final KeyedProvider keyedProvider25;
    public final KeyedModule keyedModule10;

    /** The provider of each type that injected fields are set from. */
    public final Map<Class<?>, Provider<?>> bindings = new HashMap<>();

    /**
     * Providers for the fields of one class only, by its name, before {@link #bindings}: for
     * fields whose type alone does not say what they get, such as a view model's provider.
     */
    public final Map<String, Map<Class<?>, Provider<?>>> classBindings = new HashMap<>();

    /**
     * Providers for the fields of one class that are built on the instance itself (a screen's
     * presenter on its view), by the class's name, in place of its {@link #classBindings}.
     */
    public final Map<String, java.util.function.Function<Object, Map<Class<?>, Provider<?>>>> instanceBindings =
            new HashMap<>();

    public final Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider =
            DoubleCheck.provider(this::createActivityInjector);

    /** The application context. */
    public final Provider<Context> contextProvider;

    /** The app's one SharedPreference, on the application context. */
    public final Provider<SharedPreference> sharedPreferences;

    /*
     * The app-wide objects that BaseApplication takes at start. Each looks its type up in bindings
     * when it is called (see bound), so a type is bound there once its implementation is built.
     */
    public final Provider<TrackingService> accountProviderAlt = bound(TrackingService.class);
    /** The tracker again: BaseApplication creates it before the other objects. */
    public final Provider<TrackingService> accountProvider = accountProviderAlt;
    public final Provider<UserSettingsRepository> repositoryProvider = bound(UserSettingsRepository.class);
    public final Provider<Activatable> appPreferences = bound(Activatable.class);
    public final Provider<DataInteractor> customerRepository = bound(DataInteractor.class);
    public final Provider<ContractRepository> accountStore = bound(ContractRepository.class);
    public final Provider<OfflineMeterReadingRepository> analytics2 = bound(OfflineMeterReadingRepository.class);
    public final Provider<ApiService> inControlRepository = bound(ApiService.class);
    public final Provider<ContextProvider> alertProvider = bound(ContextProvider.class);
    public final Provider<AppUpdateChecker> accountMerger = bound(AppUpdateChecker.class);
    public final Provider<AppNavigator> navigationHelper = bound(AppNavigator.class);
    public final Provider<LoggingConfig> sessionProvider = bound(LoggingConfig.class);
    public final Provider<FirebaseRemoteConfig> remoteConfig = bound(FirebaseRemoteConfig.class);
    public final Provider<ChildWorkerFactory> syncWelcomeStateWorkerProvider = provider(new app.sync.DependencyProvider(
            bound(ReadingSubmitter.class), bound(DalmeZoRepository.class), 0));
    public final Provider<ChildWorkerFactory> syncOfflineMeterReadingsWorkerProvider =
            provider(new app.sync.ModuleProvider(bound(MeterReadingRepository.class),
                    bound(UserSettingsRepository.class), bound(app.sync.StatusListener.class), bound(DataInteractor.class),
                    bound(Activatable.class), bound(ContractRepository.class), bound(app.repository.BillingRepository.class),
                    bound(de.HelpSupport.class), bound(OfflineMeterReadingRepository.class)));
    /** P4: the daily check whether customer registration is available again (its notification opens the registration). */
    public final Provider<ChildWorkerFactory> checkApiHealthWorkerProvider = () -> (context, params) ->
            new de.zalnolor.feature_sync_offline_meterreading.CheckApiHealthWorker(context, params,
                    bound(app.api2.ApiHealthService.class).get(), new app.login.actions.RegistrationSwitcherPendingIntentFactory());
    public final Provider<ChildWorkerFactory> sanityCheckWorkerProvider =
            provider(new app.di2.ServiceProvider(bound(app.di2.AppDependencies.class), 0));
    /** The injector of the Application itself: sets its fields from the bindings. */
    public final Provider<AndroidInjector<Object>> appConfig =
            () -> instance -> injectMembers(instance, Collections.emptyMap());

    /**
     * The modules in the order KwhappApplication passes them; the last argument is unused (it
     * marks the call of this constructor from outside, as the other factories' constructors do).
     */
    public AppComponentImpl(KeyedModule keyedModule3, BaseModule baseModule, ApplicationModule applicationModule10,
            KeyedProvider keyedProvider24, SeHelper seHelper, EmptyModule emptyModule,
            AndroidContextModule androidContextModule, ContractModule contractModule, ReadingModule readingModule,
            SupportConfig supportConfig, KeyedProvider keyedProvider23, ApplicationModule applicationModule11,
            ModuleHolder moduleHolder, ContextHolder contextHolder, KeyedProvider keyedProvider12,
            EmptyHolder emptyHolder, ApplicationModule applicationModule12, ApplicationModule applicationModule13,
            ApplicationModule applicationModule7, KeyedProvider keyedProvider11, KeyedModule keyedModule4,
            KeyedModule keyedModule8, KeyedProvider keyedProvider21, ViewContextHolder viewContextHolder,
            ExtrasModule extrasModule, KeyedProvider keyedProvider25, KeyedModule keyedModule10, Object unused) {
        this.keyedModule3 = keyedModule3;
        this.baseModule = baseModule;
        this.applicationModule10 = applicationModule10;
        this.keyedProvider24 = keyedProvider24;
        this.seHelper = seHelper;
        this.emptyModule = emptyModule;
        this.androidContextModule = androidContextModule;
        this.contractModule = contractModule;
        this.readingModule = readingModule;
        this.supportConfig = supportConfig;
        this.keyedProvider23 = keyedProvider23;
        this.applicationModule11 = applicationModule11;
        this.moduleHolder = moduleHolder;
        this.contextHolder = contextHolder;
        this.keyedProvider12 = keyedProvider12;
        this.emptyHolder = emptyHolder;
        this.applicationModule12 = applicationModule12;
        this.applicationModule13 = applicationModule13;
        this.applicationModule7 = applicationModule7;
        this.keyedProvider11 = keyedProvider11;
        this.keyedModule4 = keyedModule4;
        this.keyedModule8 = keyedModule8;
        this.keyedProvider21 = keyedProvider21;
        this.viewContextHolder = viewContextHolder;
        this.extrasModule = extrasModule;
        this.keyedProvider25 = keyedProvider25;
        this.keyedModule10 = keyedModule10;
        contextProvider = provider(new AndroidContextProvider(androidContextModule, 0));
        sharedPreferences = DoubleCheck.provider(provider(new AndroidContextProvider(androidContextModule, 1)));
        bindings.put(DispatchingAndroidInjector.class, activityInjectorProvider);
        bindings.put(SharedPreference.class, sharedPreferences);
        bindings.put(SchedulerProvider.class, InstanceFactory.create(DefaultSchedulerProvider.INSTANCE));
        bindings.put(Activatable.class, DoubleCheck.provider(() -> new AlwaysEnabledHelper(emptyHolder)));
        bindings.put(FirebaseRemoteConfig.class, DoubleCheck.provider(FirebaseRemoteConfig::getInstance));
        EmptyModule2 emptyModule2 = new EmptyModule2();
        bindings.put(UrlGenerator.class, provider(new ModuleSwitchProvider(emptyModule2, 0)));
        bindings.put(ScreenTracker.class, provider(new ModuleSwitchProvider(emptyModule2, 1)));
        bindings.put(HtmlTextConverter.class, provider(new ModuleSwitchProvider(emptyModule2, 2)));
        // No logging interceptor is bound, so the Zenloop clients get the absent one.
        bindings.put(ZenloopApi.class, DoubleCheck.provider(new ZenloopApiProvider(readingModule, DEFAULT_PROVIDER, 0)));
        bindings.put(ZenloopSurveySettingsService.class,
                DoubleCheck.provider(new ZenloopApiProvider(readingModule, DEFAULT_PROVIDER, 1)));
        // P4: sign-in with the app API (OAuth password grant) or the mEK account, and the session.
        // The environment, strings, package info and current activity come from their bindings
        // where another part binds them, else are made here.
        bindings.putIfAbsent(environment.AppApiEnvironment.class, DoubleCheck.provider(() ->
                new de.zalnolor.repository.appapi.AppApiEnvironmentHolder(contextProvider.get(),
                        new environment.EnvironmentProvider()).getCurrentEnvironment().getValue()));
        Provider<app.resources.ContextProvider> currentActivity = DoubleCheck.provider(() ->
                bound(app.resources.ContextProvider.class, app.resources.ActivityContextHolder::new));
        Provider<app.auth.session.AuthRepository> appApiAuthHandler = DoubleCheck.provider(() -> {
            environment.AppApiEnvironment apiEnvironment = bound(environment.AppApiEnvironment.class, null);
            android.app.Application application = (android.app.Application) contextProvider.get();
            // The old factories: the sign-in's (app.billing.ProviderFactory, kind 5) on the request preparation
            // (app.api2.ViewModelFactory, kind 0) and the subscription key (app.di2.ServiceProvider, kind 1).
            return (app.auth.session.AuthRepository) new app.billing.ProviderFactory(sharedPreferences, () -> apiEnvironment,
                    new app.api2.ViewModelFactory(() -> apiEnvironment,
                            () -> bound(app.resources.StringProvider.class,
                                    () -> new app.resources.AndroidStringProvider(currentActivity.get(), application)),
                            () -> bound(app.resources.PackageInfoProvider.class,
                                    () -> new de.zalnolor.incontrol.android_common.AndroidPackageInfoResolver(application)), 0),
                    new app.di2.ServiceProvider(() -> apiEnvironment, 1), Optional::empty, 5).get();
        });
        bindings.put(app.auth.session.AuthRepository.class, appApiAuthHandler);
        Provider<de.zalnolor.repository.auth.mek.MekAuthHandler> mekAuthHandler = DoubleCheck.provider(() ->
                (de.zalnolor.repository.auth.mek.MekAuthHandler) new app.billing.ProviderFactory(
                        () -> bound(environment.AppApiEnvironment.class, null), contextProvider, sharedPreferences, currentActivity,
                        () -> DefaultSchedulerProvider.INSTANCE, 6).get());
        bindings.put(de.zalnolor.repository.auth.mek.MekAuthHandler.class, mekAuthHandler);
        bindings.put(auth.AuthRepository.class, DoubleCheck.provider(() -> new auth.AuthRepositoryImpl(
                appApiAuthHandler.get(), mekAuthHandler.get(), sharedPreferences.get(), DefaultSchedulerProvider.INSTANCE)));
        bindings.put(app.account.TrackingSettingsResolver.class, () -> new app.account.TrackingSettingsResolver(
                bound(app.repository.UserSettingsRepository.class, null)));
        // P1/P11: the app API client (ApiService), built by its factory (kind 0) on the environment, the response
        // cache database and the interceptors: request preparation, cache, the signed-in session's token and the
        // subscription key.
        Provider<environment.AppApiEnvironment> apiEnvironment = () -> bound(environment.AppApiEnvironment.class, null);
        Provider<app.http.cache.CachedResponseDao> cachedResponseDao = DoubleCheck.provider(provider(new app.di2.ServiceProvider(
                DoubleCheck.provider(provider(new app.di2.ServiceProvider(contextProvider, 3))), 4)));
        app.http.cache.RequestDataFactory requestDataFactory = (app.http.cache.RequestDataFactory)
                app.http.cache.ResponseCacheProvider.SingletonHolder.INSTANCE.get();
        bindings.put(app.api2.ApiService.class, DoubleCheck.provider((Provider<?>) new app.api2.InControlServiceFactory(
                apiEnvironment, cachedResponseDao,
                new app.sync.DependencyProvider(() -> requestDataFactory, bound(SchedulerProvider.class), 1),
                new app.api2.ViewModelFactory(apiEnvironment,
                        () -> bound(app.resources.StringProvider.class, () -> new app.resources.AndroidStringProvider(
                                currentActivity.get(), (android.app.Application) contextProvider.get())),
                        () -> bound(app.resources.PackageInfoProvider.class, () -> new de.zalnolor.incontrol.android_common
                                .AndroidPackageInfoResolver((android.app.Application) contextProvider.get())), 0),
                new app.sync.DependencyProvider(cachedResponseDao, () -> requestDataFactory, 2),
                new app.di2.ServiceProvider(bound(auth.AuthRepository.class), 2),
                new app.di2.ServiceProvider(apiEnvironment, 1), Optional::empty, 0)));
        // P8: the screen orientation rule that every CommonActivity reads when it is created.
        bindings.put(orientation.PaintFactory.class, orientation.PaintFactory::new);
        // P8: the contract session that the settings and profile screens read without injection.
        de.zalnolor.incontrol.application.settings.AppSession.start(customerRepository);
        // P4: logging out (LogoutUserUseCase, by its factory) and switching the active contract; each
        // collaborator is taken from its binding when the use case is made.
        bindings.put(de.zalnolor.incontrol.usecases.LogoutUserUseCase.class, app.account.LogoutUserUseCaseFactory.create(
                contextProvider, bound(auth.AuthRepository.class), bound(SchedulerProvider.class),
                bound(de.HelpSupport.class), bound(UserSettingsRepository.class), bound(ContractRepository.class),
                bound(menu2.ShareLauncher.class), bound(app.contracts2.UserDataRepository.class),
                bound(app.api2.ApiService.class), bound(DalmeZoRepository.class),
                bound(OfflineMeterReadingRepository.class), bound(app.repository.TariffRepository.class)));
        bindings.put(app.account.ContractActivator.class, () -> new app.account.ContractActivator(
                bound(app.contracts2.UserDataRepository.class, null), bound(UserSettingsRepository.class, null),
                bound(app.cysario.TrackingService.class, null)));
        // P4: what the cost and consumption screens hand to their teaser actions.
        bindings.put(auth.AuthClient.class, () -> new auth.AuthClient(
                bound(app.cysario.TrackingService.class, null), bound(UrlGenerator.class, null)));
        // P6: the invoice screens' preferences (new invoices, invoice notification, held-back plans).
        bindings.put(preferences.PaintFactory.class, () -> new preferences.PaintFactory(sharedPreferences.get()));
        StartBindings.bind(this);
    }

    /** P4: the bound instance of the type, else the fallback's (none: the type must be bound). */
    @SuppressWarnings("unchecked")
    private <T> T bound(Class<T> type, java.util.function.Supplier<T> fallback) {
        Provider<?> provider = bindings.get(type);
        if (provider == null && fallback == null) {
            throw new IllegalStateException("Nothing is bound to " + type.getName());
        }
        return provider != null ? (T) provider.get() : fallback.get();
    }

    /** The meter reading repository, a new one per call. */
    public MeterReadingRepository createRepository() {
        return bound(MeterReadingRepository.class).get();
    }

    /** Provider that takes the type's binding from {@link #bindings} when it is called. */
    @SuppressWarnings("unchecked")
    <T> Provider<T> bound(Class<T> type) {
        return () -> {
            Provider<?> provider = bindings.get(type);
            if (provider == null) {
                throw new IllegalStateException("No binding for " + type.getName());
            }
            return (T) provider.get();
        };
    }

    /** The app's injector of activities, fragments, receivers and services; one per component. */
    public DispatchingAndroidInjector<Object> activityInjector() {
        return activityInjectorProvider.get();
    }

    private DispatchingAndroidInjector<Object> createActivityInjector() {
        Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        put(factories, "de.zalnolor.feature_data_repository.SyncCurrentDataService", new AcaciaFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.app_notification_system.NotificationAlarmReceiver", new AlderFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.app_notification_system.NotificationRestoreReceiver", new AlmondFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.MainActivity", new AppleFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergeActivity", new AshFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergePreviewFragment", new AspenFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment", new BambooFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.ChangePasswordActivity", new BanyanFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity", new BaobabFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.TokenAppLinkActivity", new BeechFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity", new BirchFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity", new BoxwoodFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity", new CashewFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnBoardingWelcomeFragment", new CedarFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment", new CherryFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.campaigns.CamaignBroadcastReceiver", new ChestnutFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment", new CorkFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.consumption.ConsumptionFragment", new CypressFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.contractadded.ContractAddedFragment", new EbonyFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.cost.CostFragment", new ElderFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment", new ElmFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.DalmeZoNotificationsActivity", new EucalyptusFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager", new FigFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity", new FirFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment", new GinkgoFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment", new HawthornFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment", new HazelFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragment", new HemlockFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment", new HickoryFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.downtime.DowntimeActivity", new HollyFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment", new HornbeamFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessFragment", new JuniperFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.friendsgreeting.FriendsGreetingFragment", new LarchFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.login.LoginFragment", new LaurelFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragment", new LimeFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.main.EntryMainActivity", new LindenFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractFragment", new LocustFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFragment", new MagnoliaFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFriendsFragment", new MahoganyFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.GasTeaserFragment", new MapleFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.GasTeaserFriendsFragment", new MulberryFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.help.FeedbackContactActivity", new MyrtleFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InstallmentsListFragment", new OakFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceAndInstallmentFragment", new OrangeFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceDetailsFragment", new PalmFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceLoadingFailedFragment", new PeachFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceMenuEntryFragment", new PearFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceOverlayActivity", new PecanFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoicesFragment", new PlumFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.CustomerRegistrationDisabledActivity", new PoplarFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.DataLoadingActivity", new QuinceFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.GenericLockScreenActivity", new RedwoodFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.LoginActivity", new SequoiaFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.LoginProgressActivity", new SpruceFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.RegisterFriendActivity", new SycamoreFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity", new TamarindFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.RegisterCustomerActivity", new WalnutFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.vp.ActivateCustomerAccountActivity", new WillowFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegistrationVerificationRequestActivity", new YewFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.menu.NavigationDrawerFragment", new ModuleProviderA0(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity", new ModuleProviderA1(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment", new ModuleProviderA2(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex.MeterReadingDalteRexFragment", new ModuleProviderA3(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment", new ModuleProviderB0(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment", new ModuleProviderB1(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment", new ModuleProviderB2(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity", new ModuleProviderB3(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningFragment", new ModuleProviderC0(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment", new ModuleProviderC1(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity", new ModuleProviderC2(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoFragment", new ModuleProviderC3(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment", new ModuleProviderD0(this));
        put(factories, "de.zalnolor.incontrol.application.migrateinfo.MigrateInfoFragment", new ModuleProviderD1(this));
        put(factories, "de.zalnolor.incontrol.application.onboarding.OnboardingFragment", new ModuleProviderD2(this));
        put(factories, "de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity", new ModuleProviderD3(this));
        put(factories, "de.zalnolor.incontrol.application.relocation.RelocationWizardFragment", new ModuleProviderE0(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment", new ModuleProviderE1(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl", new ModuleProviderE2(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderSetFragment", new ModuleProviderE3(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderWizardFragment", new ModuleProviderF0(this));
        put(factories, "de.zalnolor.incontrol.application.serviceapi.rampdowninfo.ServiceRampDownBannerFragment", new ModuleProviderF1(this));
        put(factories, "de.zalnolor.incontrol.application.serviceapi.rampdowninfo.ServiceRampDownDetailsActivity", new ModuleProviderF2(this));
        put(factories, "de.zalnolor.incontrol.application.settings.AboutFragment", new ModuleProviderF3(this));
        put(factories, "de.zalnolor.incontrol.application.settings.HtmlAssetActivity", new ModuleProviderG0(this));
        put(factories, "de.zalnolor.incontrol.application.settings.SettingsFragment", new ModuleProviderG1(this));
        put(factories, "de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment", new ModuleProviderG2(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity", new ModuleProviderG3(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment", new ModuleProviderH0(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment", new ModuleProviderH1(this));
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment", new ModuleProviderH2(this));
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceActivity", new ModuleProviderH3(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceBillingPeriodFragment", new ProviderBaseA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceImplausibleMeterReadingsActivity", new ProviderBaseB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceInstallmentsFragment", new ProviderOneA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoicePriceFragment", new ProviderOneB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceProgressFragment", new ProviderOneC(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceSwitchFragment", new ProviderTwoA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity", new ProviderTwoB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment", new ProviderTwoC(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment", new ProviderYBaseA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingInstallmentsFragment", new ProviderYOneB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingPriceFragment", new ProviderYTwoB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingSwitchFragment", new ProviderYZeroB(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoWelcomeFragment", new ProviderZBaseA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity", new ProviderZOneA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.consumption.SyviVoProfileConsumptionFragment", new ProviderZTwoA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment", new ProviderZZeroA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment", new ProviderZeroA(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.telvivik.TelviVikActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.EventsBroadcastReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.RestoreRemindersReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.SnoozeReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.common.dialog.TransparentDialogActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.data.LoadAllDataService", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.featureapphelpcontact.FaqActivity", new ProviderZeroB(this));
        put(factories, "de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.push.IncontrolFirebaseMessagingService", MembersInjectorFactory::new);
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
    }

    /** The factory as a provider of the type it builds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Provider<T> provider(dagger.internal.Factory factory) {
        return factory;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void put(Map<String, Provider<AndroidInjector.Factory<?>>> factories, String className, Provider provider) {
        factories.put(className, provider);
    }

    /**
     * Sets the public (or non-private {@code @Inject}) non-final instance fields of the instance, from its
     * class up to the first Android class, whose type has a provider in local or else in {@link #bindings}.
     */
    void injectMembers(Object instance, Map<Class<?>, Provider<?>> local) {
        for (Class<?> type = instance.getClass(); type != null && !type.getName().startsWith("android");
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                boolean injected = !Modifier.isPrivate(modifiers) && field.isAnnotationPresent(javax.inject.Inject.class);
                if (!(Modifier.isPublic(modifiers) || injected) || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                Provider<?> provider = local.containsKey(field.getType()) ? local.get(field.getType())
                        : bindings.get(field.getType());
                if (provider != null) {
                    try {
                        field.setAccessible(true);
                        field.set(instance, provider.get());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    /** Factory of the injector of one class, which sets its fields from {@link #bindings}. */
    public class MembersInjectorFactory implements AndroidInjector.Factory<Object> {
        @Override
        public AndroidInjector<Object> create(Object instance) {
            return target -> injectMembers(target, instanceBindings.containsKey(target.getClass().getName())
                    ? instanceBindings.get(target.getClass().getName()).apply(target)
                    : classBindings.getOrDefault(target.getClass().getName(), Collections.emptyMap()));
        }
    }

    public final class AcaciaFactory extends MembersInjectorFactory {
        AcaciaFactory(Object unused) {
        }
    }

    public final class AlderFactory extends MembersInjectorFactory {
        AlderFactory(Object unused) {
        }
    }

    public final class AlmondFactory extends MembersInjectorFactory {
        AlmondFactory(Object unused) {
        }
    }

    public final class AppleFactory extends MembersInjectorFactory {
        AppleFactory(Object unused) {
        }
    }

    public final class AshFactory extends MembersInjectorFactory {
        AshFactory(Object unused) {
        }
    }

    public final class AspenFactory extends MembersInjectorFactory {
        AspenFactory(Object unused) {
        }
    }

    public final class BambooFactory extends MembersInjectorFactory {
        BambooFactory(Object unused) {
        }
    }

    public final class BanyanFactory extends MembersInjectorFactory {
        BanyanFactory(Object unused) {
        }
    }

    public final class BaobabFactory extends MembersInjectorFactory {
        BaobabFactory(Object unused) {
        }
    }

    public final class BeechFactory extends MembersInjectorFactory {
        BeechFactory(Object unused) {
        }
    }

    public final class BirchFactory extends MembersInjectorFactory {
        BirchFactory(Object unused) {
        }
    }

    public final class BoxwoodFactory extends MembersInjectorFactory {
        BoxwoodFactory(Object unused) {
        }
    }

    public final class CashewFactory extends MembersInjectorFactory {
        CashewFactory(Object unused) {
        }
    }

    public final class CedarFactory extends MembersInjectorFactory {
        CedarFactory(Object unused) {
        }
    }

    public final class CherryFactory extends MembersInjectorFactory {
        CherryFactory(Object unused) {
        }
    }

    public final class ChestnutFactory extends MembersInjectorFactory {
        ChestnutFactory(Object unused) {
        }
    }

    public final class CorkFactory extends MembersInjectorFactory {
        CorkFactory(Object unused) {
        }
    }

    public final class CypressFactory extends MembersInjectorFactory {
        CypressFactory(Object unused) {
        }
    }

    public final class EbonyFactory extends MembersInjectorFactory {
        EbonyFactory(Object unused) {
        }
    }

    public final class ElderFactory extends MembersInjectorFactory {
        ElderFactory(Object unused) {
        }
    }

    public final class ElmFactory extends MembersInjectorFactory {
        ElmFactory(Object unused) {
        }
    }

    public final class EucalyptusFactory extends MembersInjectorFactory {
        EucalyptusFactory(Object unused) {
        }
    }

    public final class FigFactory extends MembersInjectorFactory {
        FigFactory(Object unused) {
        }
    }

    public final class FirFactory extends MembersInjectorFactory {
        FirFactory(Object unused) {
        }
    }

    public final class GinkgoFactory extends MembersInjectorFactory {
        GinkgoFactory(Object unused) {
        }
    }

    public final class HawthornFactory extends MembersInjectorFactory {
        HawthornFactory(Object unused) {
        }
    }

    public final class HazelFactory extends MembersInjectorFactory {
        HazelFactory(Object unused) {
        }
    }

    public final class HemlockFactory extends MembersInjectorFactory {
        HemlockFactory(Object unused) {
        }
    }

    public final class HickoryFactory extends MembersInjectorFactory {
        HickoryFactory(Object unused) {
        }
    }

    public final class HollyFactory extends MembersInjectorFactory {
        HollyFactory(Object unused) {
        }
    }

    public final class HornbeamFactory extends MembersInjectorFactory {
        HornbeamFactory(Object unused) {
        }
    }

    public final class JuniperFactory extends MembersInjectorFactory {
        JuniperFactory(Object unused) {
        }
    }

    public final class LarchFactory extends MembersInjectorFactory {
        LarchFactory(Object unused) {
        }
    }

    public final class LaurelFactory extends MembersInjectorFactory {
        LaurelFactory(Object unused) {
        }
    }

    public final class LimeFactory extends MembersInjectorFactory {
        LimeFactory(Object unused) {
        }
    }

    public final class LindenFactory extends MembersInjectorFactory {
        LindenFactory(Object unused) {
        }
    }

    public final class LocustFactory extends MembersInjectorFactory {
        LocustFactory(Object unused) {
        }
    }

    public final class MagnoliaFactory extends MembersInjectorFactory {
        MagnoliaFactory(Object unused) {
        }
    }

    public final class MahoganyFactory extends MembersInjectorFactory {
        MahoganyFactory(Object unused) {
        }
    }

    public final class MapleFactory extends MembersInjectorFactory {
        MapleFactory(Object unused) {
        }
    }

    public final class MulberryFactory extends MembersInjectorFactory {
        MulberryFactory(Object unused) {
        }
    }

    public final class MyrtleFactory extends MembersInjectorFactory {
        MyrtleFactory(Object unused) {
        }
    }

    public final class OakFactory extends MembersInjectorFactory {
        OakFactory(Object unused) {
        }
    }

    public final class OrangeFactory extends MembersInjectorFactory {
        OrangeFactory(Object unused) {
        }
    }

    public final class PalmFactory extends MembersInjectorFactory {
        PalmFactory(Object unused) {
        }
    }

    public final class PeachFactory extends MembersInjectorFactory {
        PeachFactory(Object unused) {
        }
    }

    public final class PearFactory extends MembersInjectorFactory {
        PearFactory(Object unused) {
        }
    }

    public final class PecanFactory extends MembersInjectorFactory {
        PecanFactory(Object unused) {
        }
    }

    public final class PlumFactory extends MembersInjectorFactory {
        PlumFactory(Object unused) {
        }
    }

    public final class PoplarFactory extends MembersInjectorFactory {
        PoplarFactory(Object unused) {
        }
    }

    public final class QuinceFactory extends MembersInjectorFactory {
        QuinceFactory(Object unused) {
        }
    }

    public final class RedwoodFactory extends MembersInjectorFactory {
        RedwoodFactory(Object unused) {
        }
    }

    public final class SequoiaFactory extends MembersInjectorFactory {
        SequoiaFactory(Object unused) {
        }
    }

    public final class SpruceFactory extends MembersInjectorFactory {
        SpruceFactory(Object unused) {
        }
    }

    public final class SycamoreFactory extends MembersInjectorFactory {
        SycamoreFactory(Object unused) {
        }
    }

    public final class TamarindFactory extends MembersInjectorFactory {
        TamarindFactory(Object unused) {
        }
    }

    /** Injector factory whose injector is a new RegisterCustomerActivitySubcomponent. */
    public final class WalnutFactory implements AndroidInjector.Factory<Object> {
        WalnutFactory(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return new RegisterCustomerActivitySubcomponent(null);
        }
    }

    public final class WillowFactory extends MembersInjectorFactory {
        WillowFactory(Object unused) {
        }
    }

    public final class YewFactory extends MembersInjectorFactory {
        YewFactory(Object unused) {
        }
    }

    public final class SubcomponentFactoryA0 extends MembersInjectorFactory {
        SubcomponentFactoryA0(Object unused) {
        }
    }

    public final class SubcomponentFactoryA1 extends MembersInjectorFactory {
        SubcomponentFactoryA1(Object unused) {
        }
    }

    public final class SubcomponentFactoryA2 extends MembersInjectorFactory {
        SubcomponentFactoryA2(Object unused) {
        }
    }

    public final class SubcomponentFactoryA3 extends MembersInjectorFactory {
        SubcomponentFactoryA3(Object unused) {
        }
    }

    public final class SubcomponentFactoryB0 extends MembersInjectorFactory {
        SubcomponentFactoryB0(Object unused) {
        }
    }

    public final class SubcomponentFactoryB1 extends MembersInjectorFactory {
        SubcomponentFactoryB1(Object unused) {
        }
    }

    public final class SubcomponentFactoryB2 extends MembersInjectorFactory {
        SubcomponentFactoryB2(Object unused) {
        }
    }

    public final class SubcomponentFactoryB3 extends MembersInjectorFactory {
        SubcomponentFactoryB3(Object unused) {
        }
    }

    public final class SubcomponentFactoryC0 extends MembersInjectorFactory {
        SubcomponentFactoryC0(Object unused) {
        }
    }

    public final class SubcomponentFactoryC1 extends MembersInjectorFactory {
        SubcomponentFactoryC1(Object unused) {
        }
    }

    public final class SubcomponentFactoryC2 extends MembersInjectorFactory {
        SubcomponentFactoryC2(Object unused) {
        }
    }

    public final class SubcomponentFactoryC3 extends MembersInjectorFactory {
        SubcomponentFactoryC3(Object unused) {
        }
    }

    public final class SubcomponentFactoryD0 extends MembersInjectorFactory {
        SubcomponentFactoryD0(Object unused) {
        }
    }

    public final class SubcomponentFactoryD1 extends MembersInjectorFactory {
        SubcomponentFactoryD1(Object unused) {
        }
    }

    public final class SubcomponentFactoryD2 extends MembersInjectorFactory {
        SubcomponentFactoryD2(Object unused) {
        }
    }

    public final class SubcomponentFactoryD3 extends MembersInjectorFactory {
        SubcomponentFactoryD3(Object unused) {
        }
    }

    public final class SubcomponentFactoryE0 extends MembersInjectorFactory {
        SubcomponentFactoryE0(Object unused) {
        }
    }

    public final class SubcomponentFactoryE1 extends MembersInjectorFactory {
        SubcomponentFactoryE1(Object unused) {
        }
    }

    public final class SubcomponentFactoryE2 extends MembersInjectorFactory {
        SubcomponentFactoryE2(Object unused) {
        }
    }

    public final class SubcomponentFactoryE3 extends MembersInjectorFactory {
        SubcomponentFactoryE3(Object unused) {
        }
    }

    public final class SubcomponentFactoryF0 extends MembersInjectorFactory {
        SubcomponentFactoryF0(Object unused) {
        }
    }

    public final class SubcomponentFactoryF1 extends MembersInjectorFactory {
        SubcomponentFactoryF1(Object unused) {
        }
    }

    public final class SubcomponentFactoryF2 extends MembersInjectorFactory {
        SubcomponentFactoryF2(Object unused) {
        }
    }

    public final class SubcomponentFactoryF3 extends MembersInjectorFactory {
        SubcomponentFactoryF3(Object unused) {
        }
    }

    public final class SubcomponentFactoryG0 extends MembersInjectorFactory {
        SubcomponentFactoryG0(Object unused) {
        }
    }

    public final class SubcomponentFactoryG1 extends MembersInjectorFactory {
        SubcomponentFactoryG1(Object unused) {
        }
    }

    public final class SubcomponentFactoryG2 extends MembersInjectorFactory {
        SubcomponentFactoryG2(Object unused) {
        }
    }

    public final class SubcomponentFactoryG3 extends MembersInjectorFactory {
        SubcomponentFactoryG3(Object unused) {
        }
    }

    public final class SubcomponentFactoryH0 extends MembersInjectorFactory {
        SubcomponentFactoryH0(Object unused) {
        }
    }

    public final class SubcomponentFactoryH1 extends MembersInjectorFactory {
        SubcomponentFactoryH1(Object unused) {
        }
    }

    public final class SubcomponentFactoryH2 extends MembersInjectorFactory {
        SubcomponentFactoryH2(Object unused) {
        }
    }

    public final class SubcomponentFactoryH3 extends MembersInjectorFactory {
        SubcomponentFactoryH3(Object unused) {
        }
    }

    public final class BaseAFactory extends MembersInjectorFactory {
        BaseAFactory(Object unused) {
        }
    }

    public final class BaseBFactory extends MembersInjectorFactory {
        BaseBFactory(Object unused) {
        }
    }

    public final class OneAFactory extends MembersInjectorFactory {
        OneAFactory(Object unused) {
        }
    }

    public final class OneBFactory extends MembersInjectorFactory {
        OneBFactory(Object unused) {
        }
    }

    public final class OneCFactory extends MembersInjectorFactory {
        OneCFactory(Object unused) {
        }
    }

    public final class TwoAFactory extends MembersInjectorFactory {
        TwoAFactory(Object unused) {
        }
    }

    public final class TwoBFactory extends MembersInjectorFactory {
        TwoBFactory(Object unused) {
        }
    }

    public final class TwoCFactory extends MembersInjectorFactory {
        TwoCFactory(Object unused) {
        }
    }

    public final class YBaseAFactory extends MembersInjectorFactory {
        YBaseAFactory(Object unused) {
        }
    }

    public final class YOneBFactory extends MembersInjectorFactory {
        YOneBFactory(Object unused) {
        }
    }

    public final class YTwoBFactory extends MembersInjectorFactory {
        YTwoBFactory(Object unused) {
        }
    }

    public final class YZeroBFactory extends MembersInjectorFactory {
        YZeroBFactory(Object unused) {
        }
    }

    public final class ZBaseAFactory extends MembersInjectorFactory {
        ZBaseAFactory(Object unused) {
        }
    }

    public final class ZOneAFactory extends MembersInjectorFactory {
        ZOneAFactory(Object unused) {
        }
    }

    public final class ZTwoAFactory extends MembersInjectorFactory {
        ZTwoAFactory(Object unused) {
        }
    }

    public final class ZZeroAFactory extends MembersInjectorFactory {
        ZZeroAFactory(Object unused) {
        }
    }

    public final class ZeroAFactory extends MembersInjectorFactory {
        ZeroAFactory(Object unused) {
        }
    }

    /** Injector factory whose injector is a new FaqActivitySubcomponent. */
    public final class ZeroBFactory implements AndroidInjector.Factory<Object> {
        ZeroBFactory(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            return new FaqActivitySubcomponent(null);
        }
    }

    /**
     * Injector of one FaqActivity: sets its fields like the app's injectors, with its own injector
     * of the fragments it hosts in its fields of type DispatchingAndroidInjector.
     */
    public final class FaqActivitySubcomponent implements AndroidInjector<Object> {
        public final DispatchingAndroidInjector<Object> androidInjector;

        FaqActivitySubcomponent(Object unused) {
            Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment", new PineFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment", new OliveFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.FaqSendSuccessFragment", new LemonFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenInfoFragment", new RowanFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment", new MangoFactoryProvider(this));
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
        }

        /** Sets the activity's fields, its presenter on itself among them (from instanceBindings). */
        @Override
        public void inject(Object instance) {
            Map<Class<?>, Provider<?>> local = new HashMap<>(instanceBindings.getOrDefault(instance.getClass().getName(),
                    screen -> Collections.emptyMap()).apply(instance));
            local.put(DispatchingAndroidInjector.class, () -> androidInjector);
            injectMembers(instance, local);
        }

        public final class PineFactory extends MembersInjectorFactory {
            PineFactory(Object unused) {
            }
        }

        public final class OliveFactory extends MembersInjectorFactory {
            OliveFactory(Object unused) {
            }
        }

        public final class LemonFactory extends MembersInjectorFactory {
            LemonFactory(Object unused) {
            }
        }

        public final class RowanFactory extends MembersInjectorFactory {
            RowanFactory(Object unused) {
            }
        }

        public final class MangoFactory extends MembersInjectorFactory {
            MangoFactory(Object unused) {
            }
        }

    }

    /**
     * Injector of one RegisterCustomerActivity: sets its fields like the app's injectors, with its own injector
     * of the fragments it hosts in its fields of type DispatchingAndroidInjector.
     */
    public final class RegisterCustomerActivitySubcomponent implements AndroidInjector<Object> {
        public final DispatchingAndroidInjector<Object> androidInjector;

        RegisterCustomerActivitySubcomponent(Object unused) {
            Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCodeFragment", new TeakFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment", new SassafrasFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerSecretFragment", new ProviderThreeA(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerValidationRequestFragment", new ProviderThreeB(this));
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
        }

        @Override
        public void inject(Object instance) {
            injectMembers(instance, Collections.singletonMap(DispatchingAndroidInjector.class, () -> androidInjector));
        }

        public final class TeakFactory extends MembersInjectorFactory {
            TeakFactory(Object unused) {
            }
        }

        public final class SassafrasFactory extends MembersInjectorFactory {
            SassafrasFactory(Object unused) {
            }
        }

        public final class ThreeAFactory extends MembersInjectorFactory {
            ThreeAFactory(Object unused) {
            }
        }

        public final class ThreeBFactory extends MembersInjectorFactory {
            ThreeBFactory(Object unused) {
            }
        }

    }
}
