/*
 * Builds the app's object graph by hand around one map from type to Provider. Field initializers
 * create providers that look their type up in that map only when called, and the constructor fills
 * the map, ending with StartBindings.bind. activityInjector() builds, once, a
 * DispatchingAndroidInjector keyed by class name, and its member factories end in injectMembers,
 * which sets eligible fields by reflection from a per-instance, per-class or app-wide provider.
 * Two activities get a subcomponent that adds its own fragment dispatcher. A missing binding
 * surfaces as IllegalStateException when a provider asks for it, while injectMembers just leaves a
 * field of an unbound type as it was.
 */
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
public final class AppComponentImpl implements AppComponent {
    /** Provider of an absent Optional, for optional bindings that nothing binds. */
    public static final Provider DEFAULT_PROVIDER = InstanceFactory.create(Optional.empty());

    /**
     * Module objects as received from the constructor, held for the component's lifetime. Of
     * these, androidContextModule, readingModule and emptyHolder feed bindings made in the
     * constructor; the lambdas there capture the parameters, which are the same objects as these
     * fields.
     */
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

    /**
     * DoubleCheck keeps the first result, so createActivityInjector runs on the first get() only,
     * and both activityInjector() and the DispatchingAndroidInjector binding hand out that one
     * instance. The method reference is not run during construction, so the factories it registers
     * can rely on bindings that are filled later.
     */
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
    public final Provider<TrackingService> trackingServiceProvider = bound(TrackingService.class);
    /** The tracker again: BaseApplication creates it before the other objects. */
    public final Provider<TrackingService> accountProvider = trackingServiceProvider;
    /**
     * Field initializers run before the constructor body, so bindings is still empty when these
     * providers are made; they still work because bound(Class) defers the lookup to each get().
     * Calling get() on one whose type nothing has bound yet throws IllegalStateException naming
     * the class.
     */
    public final Provider<UserSettingsRepository> userSettingsRepositoryProvider = bound(UserSettingsRepository.class);
    /**
     * Resolves to the DoubleCheck-wrapped AlwaysEnabledHelper bound in the constructor, so every
     * get() returns the same helper unless a later put replaces that binding.
     */
    public final Provider<Activatable> activatableProvider = bound(Activatable.class);
    public final Provider<DataInteractor> dataInteractorProvider = bound(DataInteractor.class);
    /**
     * ContractRepository is also read by the offline-readings worker factory and the sign-out use
     * case through their own bound(...) providers; all of them resolve the same binding at call
     * time.
     */
    public final Provider<ContractRepository> contractRepositoryProvider = bound(ContractRepository.class);
    public final Provider<OfflineMeterReadingRepository> offlineMeterReadingRepositoryProvider = bound(OfflineMeterReadingRepository.class);
    /**
     * Resolves to the memoized client bound in the constructor, so the first get() builds it with
     * all its interceptors and later calls reuse it, unless a later put replaces that binding.
     */
    public final Provider<ApiService> apiServiceProvider = bound(ApiService.class);
    /**
     * ContextProvider is also the type currentActivity looks for first; whatever is bound to it at
     * currentActivity's first get() is the object the string providers keep.
     */
    public final Provider<ContextProvider> contextProviderProvider = bound(ContextProvider.class);
    public final Provider<AppUpdateChecker> appUpdateCheckerProvider = bound(AppUpdateChecker.class);
    public final Provider<AppNavigator> navigationHelper = bound(AppNavigator.class);
    public final Provider<LoggingConfig> loggingConfigProvider = bound(LoggingConfig.class);
    /**
     * Points at the binding that wraps FirebaseRemoteConfig::getInstance in DoubleCheck, so the
     * library's instance is fetched on the first get() and reused afterwards.
     */
    public final Provider<FirebaseRemoteConfig> remoteConfig = bound(FirebaseRemoteConfig.class);
    /**
     * provider() only retypes the factory, with no caching, so each get() calls
     * DependencyProvider.get() again. Both repositories arrive as lazy bound(...) providers, so
     * they need a binding only when the factory reads them, not when this field is initialized.
     */
    public final Provider<ChildWorkerFactory> syncWelcomeStateWorkerProvider = provider(new app.sync.DependencyProvider(
            bound(ReadingSubmitter.class), bound(DalmeZoRepository.class), 0));
    /**
     * Nine collaborators, each a lazy bound(...) provider; any one still unbound makes the
     * factory's read of it fail with IllegalStateException. DataInteractor, Activatable and
     * UserSettingsRepository are the same types the app-wide providers above resolve, so both
     * paths see one binding.
     */
    public final Provider<ChildWorkerFactory> syncOfflineMeterReadingsWorkerProvider =
            provider(new app.sync.ModuleProvider(bound(MeterReadingRepository.class),
                    bound(UserSettingsRepository.class), bound(app.sync.StatusListener.class), bound(DataInteractor.class),
                    bound(Activatable.class), bound(ContractRepository.class), bound(app.repository.BillingRepository.class),
                    bound(de.HelpSupport.class), bound(OfflineMeterReadingRepository.class)));
    /** The daily check whether customer registration is available again (its notification opens the registration). */
    public final Provider<ChildWorkerFactory> checkApiHealthWorkerProvider = () -> (context, params) ->
            new de.zalnolor.feature_sync_offline_meterreading.CheckApiHealthWorker(context, params,
                    bound(app.api2.ApiHealthService.class).get(), new app.login.actions.RegistrationSwitcherPendingIntentFactory());
    /**
     * Same retyping as the worker factories above: a ServiceProvider over the lazy AppDependencies
     * binding, asked again on each get() because nothing memoizes it.
     */
    public final Provider<ChildWorkerFactory> sanityCheckWorkerProvider =
            provider(new app.di2.ServiceProvider(bound(app.di2.AppDependencies.class), 0));
    /** The injector of the Application itself: sets its fields from the bindings. */
    public final Provider<AndroidInjector<Object>> applicationInjector =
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
        // Modules are stored before any binding is made below, so nothing in the constructor reads
        // a module field before it is set.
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
        // Kind 0 of the factory over androidContextModule; without DoubleCheck each get() asks the
        // factory again. The bindings below read the context through this field inside lambdas, so
        // they see it at call time, after the constructor has set it.
        contextProvider = provider(new AndroidContextProvider(androidContextModule, 0));
        // Kind 1 of the same factory, wrapped in DoubleCheck so the first get() builds the
        // SharedPreference and every later reader (this field, its binding, the auth handlers and
        // the invoice preferences) receives that same instance.
        sharedPreferences = DoubleCheck.provider(provider(new AndroidContextProvider(androidContextModule, 1)));
        // Binds the field's memoized provider rather than calling it, so the dispatching injector
        // is still built lazily. A field of exactly type DispatchingAndroidInjector gets this
        // app-wide injector, except in the two activity subcomponents, whose local map takes
        // precedence.
        bindings.put(DispatchingAndroidInjector.class, activityInjectorProvider);
        bindings.put(SharedPreference.class, sharedPreferences);
        // InstanceFactory hands back DefaultSchedulerProvider.INSTANCE on every get(); code below
        // also passes INSTANCE directly, so both routes give the same object unless this binding
        // is replaced.
        bindings.put(SchedulerProvider.class, InstanceFactory.create(DefaultSchedulerProvider.INSTANCE));
        // Built lazily and once; the lambda captures the emptyHolder parameter, the same object as
        // the field.
        bindings.put(Activatable.class, DoubleCheck.provider(() -> new AlwaysEnabledHelper(emptyHolder)));
        // The method reference is not invoked here, so the library instance is first requested on
        // the first get(), and DoubleCheck returns that first result afterwards.
        bindings.put(FirebaseRemoteConfig.class, DoubleCheck.provider(FirebaseRemoteConfig::getInstance));
        // One EmptyModule2 is made here, not passed in, and shared by the three providers below,
        // which pick kind 0, 1 or 2 from it.
        EmptyModule2 emptyModule2 = new EmptyModule2();
        // No DoubleCheck on these three, so each get() runs the factory again; whether that yields
        // a new object is up to the factory.
        bindings.put(UrlGenerator.class, provider(new ModuleSwitchProvider(emptyModule2, 0)));
        bindings.put(ScreenTracker.class, provider(new ModuleSwitchProvider(emptyModule2, 1)));
        bindings.put(HtmlTextConverter.class, provider(new ModuleSwitchProvider(emptyModule2, 2)));
        // No logging interceptor is bound, so the Zenloop clients get the absent one.
        bindings.put(ZenloopApi.class, DoubleCheck.provider(new ZenloopApiProvider(readingModule, DEFAULT_PROVIDER, 0)));
        // Second provider on readingModule with kind 1, over the same absent-Optional provider;
        // like the first it is memoized and built on its first get().
        bindings.put(ZenloopSurveySettingsService.class,
                DoubleCheck.provider(new ZenloopApiProvider(readingModule, DEFAULT_PROVIDER, 1)));
        // Sign-in with the app API (OAuth password grant) or the mEK account, and the session.
        // The environment, strings, package info and current activity come from their bindings
        // where they are bound, else are made here.
        bindings.putIfAbsent(environment.AppApiEnvironment.class, DoubleCheck.provider(() ->
                new de.zalnolor.repository.appapi.AppApiEnvironmentHolder(contextProvider.get(),
                        new environment.EnvironmentProvider()).getCurrentEnvironment().getValue()));
        // Decided once, on first get(): a bound ContextProvider wins, else a new
        // ActivityContextHolder is made. Because DoubleCheck keeps that result, a ContextProvider
        // bound after the first get() is never picked up here.
        Provider<app.resources.ContextProvider> currentActivity = DoubleCheck.provider(() ->
                bound(app.resources.ContextProvider.class, app.resources.ActivityContextHolder::new));
        // Memoized: the environment lookup, the cast and the factory chain run on the first get()
        // only. The chain ends in ProviderFactory.get(), whose result is cast to AuthRepository,
        // so a factory returning another type fails here with ClassCastException.
        Provider<app.auth.session.AuthRepository> appApiAuthHandler = DoubleCheck.provider(() -> {
            // A null fallback makes bound(...) throw IllegalStateException if the environment is
            // unbound, instead of building one. The value is read once and captured, so the
            // sign-in factory, the request preparation and the subscription-key provider all see
            // the same environment even if the binding is replaced later.
            environment.AppApiEnvironment apiEnvironment = bound(environment.AppApiEnvironment.class, null);
            // The context must be the Application object; anything else fails the cast with
            // ClassCastException on this first get().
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
        // The same memoized provider is bound here and used by the auth.AuthRepository binding
        // below, so both resolve to one handler instance.
        bindings.put(app.auth.session.AuthRepository.class, appApiAuthHandler);
        // Unlike the app API handler, the environment is passed as a lambda that calls bound(...)
        // each time the factory reads it, and currentActivity is passed as its memoized provider,
        // so its choice is fixed at its own first get().
        Provider<de.zalnolor.repository.auth.mek.MekAuthHandler> mekAuthHandler = DoubleCheck.provider(() ->
                (de.zalnolor.repository.auth.mek.MekAuthHandler) new app.billing.ProviderFactory(
                        () -> bound(environment.AppApiEnvironment.class, null), contextProvider, sharedPreferences, currentActivity,
                        () -> DefaultSchedulerProvider.INSTANCE, 6).get());
        // Kept in a local as well, so the combined repository below takes this exact instance.
        bindings.put(de.zalnolor.repository.auth.mek.MekAuthHandler.class, mekAuthHandler);
        // Memoized; its first get() forces both handlers and the SharedPreference, so a failure
        // while building either handler surfaces here. The schedulers are passed as INSTANCE
        // directly, not through the SchedulerProvider binding.
        bindings.put(auth.AuthRepository.class, DoubleCheck.provider(() -> new auth.AuthRepositoryImpl(
                appApiAuthHandler.get(), mekAuthHandler.get(), sharedPreferences.get(), DefaultSchedulerProvider.INSTANCE)));
        // Not memoized: each get() builds a new resolver and looks up UserSettingsRepository at
        // that moment; the null fallback makes an unbound type throw IllegalStateException.
        bindings.put(app.account.TrackingSettingsResolver.class, () -> new app.account.TrackingSettingsResolver(
                bound(app.repository.UserSettingsRepository.class, null)));
        // The app API client (ApiService), built by its factory (kind 0) on the environment, the response
        // cache database and the interceptors: request preparation, cache, the signed-in session's token and the
        // subscription key.
        Provider<environment.AppApiEnvironment> apiEnvironment = () -> bound(environment.AppApiEnvironment.class, null);
        // Two-step chain: the inner ServiceProvider (kind 3) on the context is memoized and feeds
        // the outer one (kind 4), also memoized, so one DAO instance is shared by the ApiService
        // factory and by the DependencyProvider below that takes it.
        Provider<app.http.cache.CachedResponseDao> cachedResponseDao = DoubleCheck.provider(provider(new app.di2.ServiceProvider(
                DoubleCheck.provider(provider(new app.di2.ServiceProvider(contextProvider, 3))), 4)));
        // Read eagerly, during construction, from the singleton holder and cast; the lambdas below
        // only return this one object, so every ApiService path shares it.
        app.http.cache.RequestDataFactory requestDataFactory = (app.http.cache.RequestDataFactory)
                app.http.cache.ResponseCacheProvider.SingletonHolder.INSTANCE.get();
        // Memoized: the factory runs at the first get(), then every caller shares one client. Its
        // inputs are lazy, so bindings such as auth.AuthRepository and SchedulerProvider must
        // exist by that first get(), not now. The cast to Provider<?> lets DoubleCheck.provider
        // accept the factory. The ViewModelFactory here is a second one, separate from the one
        // inside the auth handler, with its own string and package-info lookups.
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
        // The screen orientation rule that every CommonActivity reads when it is created.
        bindings.put(orientation.PaintFactory.class, orientation.PaintFactory::new);
        // The contract session that the settings and profile screens read without injection.
        de.zalnolor.incontrol.application.settings.AppSession.start(dataInteractorProvider);
        // Logging out (LogoutUserUseCase, by its factory) and switching the active contract; each
        // collaborator is taken from its binding when the use case is made.
        bindings.put(de.zalnolor.incontrol.usecases.LogoutUserUseCase.class, app.account.LogoutUserUseCaseFactory.create(
                contextProvider, bound(auth.AuthRepository.class), bound(SchedulerProvider.class),
                bound(de.HelpSupport.class), bound(UserSettingsRepository.class), bound(ContractRepository.class),
                bound(menu2.ShareLauncher.class), bound(app.contracts2.UserDataRepository.class),
                bound(app.api2.ApiService.class), bound(DalmeZoRepository.class),
                bound(OfflineMeterReadingRepository.class), bound(app.repository.TariffRepository.class)));
        // Not memoized: each get() makes a new ContractActivator and looks up its three
        // collaborators then; each null fallback makes an unbound one throw IllegalStateException.
        // Like AuthClient above, it reads TrackingService through bindings, not through
        // trackingServiceProvider.
        bindings.put(app.account.ContractActivator.class, () -> new app.account.ContractActivator(
                bound(app.contracts2.UserDataRepository.class, null), bound(UserSettingsRepository.class, null),
                bound(app.cysario.TrackingService.class, null)));
        // What the cost and consumption screens hand to their teaser actions.
        bindings.put(auth.AuthClient.class, () -> new auth.AuthClient(
                bound(app.cysario.TrackingService.class, null), bound(UrlGenerator.class, null)));
        // The invoice screens' preferences (new invoices, invoice notification, held-back plans).
        bindings.put(preferences.PaintFactory.class, () -> new preferences.PaintFactory(sharedPreferences.get()));
        // Runs last, once every binding above and every field is set, and receives the component
        // itself. Providers made above look types up when called, so types it binds are visible to
        // them unless a memoized provider already ran. AppSession.start received
        // dataInteractorProvider earlier in this constructor; a get() on it before DataInteractor
        // is bound throws IllegalStateException.
        StartBindings.bind(this);
    }

    /** The bound instance of the type, else the fallback's (none: the type must be bound). */
    @SuppressWarnings("unchecked")
    private <T> T bound(Class<T> type, java.util.function.Supplier<T> fallback) {
        // Eager counterpart of bound(Class): it calls the provider now and returns the object, for
        // use inside lambdas that already run at get() time. Example: bound(StringProvider.class,
        // fallback) returns the bound provider's object if StringProvider is in bindings, else a
        // new AndroidStringProvider made by the fallback.
        Provider<?> provider = bindings.get(type);
        // Both missing is the only failure; with a binding present the fallback is ignored, even
        // when it is non-null.
        if (provider == null && fallback == null) {
            throw new IllegalStateException("Nothing is bound to " + type.getName());
        }
        // The cast is unchecked; a binding whose provider returns another type fails with
        // ClassCastException where the caller uses the result.
        return provider != null ? (T) provider.get() : fallback.get();
    }

    /** The meter reading repository, a new one per call. */
    public MeterReadingRepository createRepository() {
        // Goes through bound(Class), so an unbound MeterReadingRepository throws
        // IllegalStateException; whether each call returns a new object depends on how that type
        // is bound.
        return bound(MeterReadingRepository.class).get();
    }

    /** Provider that takes the type's binding from {@link #bindings} when it is called. */
    @SuppressWarnings("unchecked")
    <T> Provider<T> bound(Class<T> type) {
        // Nothing is looked up now: the returned provider reads bindings on each get(). Example:
        // apiServiceProvider is made during field initialization while bindings is empty, and the
        // constructor binds ApiService afterwards; its first get() then finds that binding. A
        // binding replaced later is picked up by the next get().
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
        // The first call builds the injector through createActivityInjector; later calls return
        // that same one from DoubleCheck.
        return activityInjectorProvider.get();
    }

    private DispatchingAndroidInjector<Object> createActivityInjector() {
        // Keys are fully qualified class names, matched against the runtime class of the object
        // being injected, so a subclass without its own entry is not covered by its parent's.
        // HashMap keeps the last put for a repeated key.
        Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // The provider classes shown each create a new factory bound to this component on every
        // get(), with nothing cached, so a fresh factory is made per injection.
        put(factories, "de.zalnolor.feature_data_repository.SyncCurrentDataService", new SyncCurrentDataServiceInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.app_notification_system.NotificationAlarmReceiver", new NotificationAlarmReceiverInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.app_notification_system.NotificationRestoreReceiver", new NotificationRestoreReceiverInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.MainActivity", new MainActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergeActivity", new AccountMergeActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergePreviewFragment", new AccountMergePreviewFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.account_merge.AccountMergeProgressFragment", new AccountMergeProgressFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.ChangePasswordActivity", new ChangePasswordActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity", new ForgotPasswordActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.accountmanagement.TokenAppLinkActivity", new TokenAppLinkActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity", new AdjustInstallmentActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity", new WelcomeScreenActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity", new InAppReworkOnboardingActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnBoardingWelcomeFragment", new OnBoardingWelcomeFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.OnboardingTourFragment", new OnboardingTourFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.campaigns.CamaignBroadcastReceiver", new CamaignBroadcastReceiverInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment", new TeaserCoordinatorFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.consumption.ConsumptionFragment", new ConsumptionFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.contractadded.ContractAddedFragment", new ContractAddedFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.cost.CostFragment", new CostFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment", new DalmeZoFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.DalmeZoNotificationsActivity", new DalmeZoNotificationsActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager", new WelcomeNotificationManagerInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity", new DnbActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment", new DnbCustomerIdFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment", new DnbMeterNumberFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment", new DnbPreviousProviderFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragment", new MaloIdInputFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment", new PreviousProviderFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.downtime.DowntimeActivity", new DowntimeActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment", new AccountActivationFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.contractmigrationsuccess.GallaTraSuccessFragment", new GallaTraSuccessFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.friendsgreeting.FriendsGreetingFragment", new FriendsGreetingFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.login.LoginFragment", new LoginFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragment", new LoginMethodFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.main.EntryMainActivity", new EntryMainActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractFragment", new SwitchContractFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFragment", new ElectricityTeaserFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFriendsFragment", new ElectricityTeaserFriendsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.GasTeaserFragment", new GasTeaserFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.gasupgrade.GasTeaserFriendsFragment", new GasTeaserFriendsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.help.FeedbackContactActivity", new FeedbackContactActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InstallmentsListFragment", new InstallmentsListFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceAndInstallmentFragment", new InvoiceAndInstallmentFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceDetailsFragment", new InvoiceDetailsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceLoadingFailedFragment", new InvoiceLoadingFailedFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceMenuEntryFragment", new InvoiceMenuEntryFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoiceOverlayActivity", new InvoiceOverlayActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.invoices.InvoicesFragment", new InvoicesFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.CustomerRegistrationDisabledActivity", new CustomerRegistrationDisabledActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.DataLoadingActivity", new DataLoadingActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.GenericLockScreenActivity", new GenericLockScreenActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.LoginActivity", new LoginActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.LoginProgressActivity", new LoginProgressActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.RegisterFriendActivity", new RegisterFriendActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity", new RegistrationSwitcherActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.RegisterCustomerActivity", new RegisterCustomerActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.vp.ActivateCustomerAccountActivity", new ActivateCustomerAccountActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegistrationVerificationRequestActivity", new RegistrationVerificationRequestActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.menu.NavigationDrawerFragment", new NavigationDrawerFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity", new AddMeterReadingActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment", new CounterRecordsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex.MeterReadingDalteRexFragment", new MeterReadingDalteRexFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment", new MeterReadingDateFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment", new MeterReadingScannerFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment", new MeterReadingScannerTeaserFragmentInjectorFactoryProvider(this));
        // A constructor reference to the inner MembersInjectorFactory serves as the provider: each
        // get() makes a new factory on this component, injecting the same way as the named
        // subclasses, without a provider class of its own.
        put(factories, "de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity", new MeterReadingForceSavedWarningActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningFragment", new MeterReadingForceSavedWarningFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment", new MeterReadingsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity", new SanityCheckInfoActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoFragment", new SanityCheckInfoFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment", new SanityCheckReasonsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.migrateinfo.MigrateInfoFragment", new MigrateInfoFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.onboarding.OnboardingFragment", new OnboardingFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity", new PermissionObtainApprovalActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.relocation.RelocationWizardFragment", new RelocationWizardFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment", new ReminderDescriptionFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl", new ReminderNotificationManagerImplInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderSetFragment", new ReminderSetFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.reminder.ReminderWizardFragment", new ReminderWizardFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.serviceapi.rampdowninfo.ServiceRampDownBannerFragment", new ServiceRampDownBannerFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.serviceapi.rampdowninfo.ServiceRampDownDetailsActivity", new ServiceRampDownDetailsActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.AboutFragment", new AboutFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.HtmlAssetActivity", new HtmlAssetActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.SettingsFragment", new SettingsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment", new ContractDetailsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity", new MeterConfigurationActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment", new CounterDecimalsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment", new CounterTypeChooserFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment", new TrackingSettingsFragmentInjectorFactoryProvider(this));
        // Both dialog fragments are injected like any other MembersInjectorFactory target; whether
        // instanceBindings, classBindings or only bindings supplies their fields is chosen by
        // their class name at injection time.
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceActivity", new SyviVoInvoiceActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceBillingPeriodFragment", new SyviVoInvoiceBillingPeriodFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceImplausibleMeterReadingsActivity", new SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceInstallmentsFragment", new SyviVoInvoiceInstallmentsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoicePriceFragment", new SyviVoInvoicePriceFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceProgressFragment", new SyviVoInvoiceProgressFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceSwitchFragment", new SyviVoInvoiceSwitchFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity", new SyviVoOnboardingActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment", new SyviVoOnboardingBillingPeriodFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment", new SyviVoOnboardingConsumptionFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingInstallmentsFragment", new SyviVoOnboardingInstallmentsFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingPriceFragment", new SyviVoOnboardingPriceFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingSwitchFragment", new SyviVoOnboardingSwitchFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoWelcomeFragment", new SyviVoWelcomeFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity", new SyviVoProfileActivityInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.consumption.SyviVoProfileConsumptionFragment", new SyviVoProfileConsumptionFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment", new SyviVoProfileFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment", new SyviVoProfileInstallmentFragmentInjectorFactoryProvider(this));
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment", MembersInjectorFactory::new);
        // Activities, receivers and services use the same plain factory; injectMembers stops its
        // upward walk at the first superclass whose name starts with android, so it sets only
        // fields declared in their app classes.
        put(factories, "de.zalnolor.incontrol.application.telvivik.TelviVikActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionFragment", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.EventsBroadcastReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.RestoreRemindersReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.broadcast_receivers.SnoozeReceiver", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.common.dialog.TransparentDialogActivity", MembersInjectorFactory::new);
        put(factories, "de.zalnolor.incontrol.data.LoadAllDataService", MembersInjectorFactory::new);
        // FaqActivity's hosted fragments are registered separately, in FaqActivitySubcomponent's
        // own map.
        put(factories, "de.zalnolor.incontrol.featureapphelpcontact.FaqActivity", new FaqActivityInjectorFactoryProvider(this));
        // DscHelpFragment also has an entry in FaqActivitySubcomponent's map; which entry injects
        // a given instance depends on which dispatching injector is asked.
        put(factories, "de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment", MembersInjectorFactory::new);
        // Last entry; no other method adds to this local map.
        put(factories, "de.zalnolor.incontrol.push.IncontrolFirebaseMessagingService", MembersInjectorFactory::new);
        // The class-keyed map is empty, so the dispatcher finds factories by class name alone;
        // Dagger's dispatching injector throws IllegalArgumentException for an object whose class
        // name has no entry.
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
    }

    /** The factory as a provider of the type it builds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Provider<T> provider(dagger.internal.Factory factory) {
        // Dagger's Factory extends Provider, so the object is returned unchanged; only the static
        // type differs, T is not checked, and nothing is memoized.
        return factory;
    }

    /**
     * Takes a raw Provider so that both the provider classes and constructor references fit a map
     * typed to factory providers; their types are not checked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void put(Map<String, Provider<AndroidInjector.Factory<?>>> factories, String className, Provider provider) {
        // A second put for the same class name silently replaces the first.
        factories.put(className, provider);
    }

    /**
     * Sets the public (or non-private {@code @Inject}) non-final instance fields of the instance, from its
     * class up to the first Android class, whose type has a provider in local or else in {@link #bindings}.
     */
    void injectMembers(Object instance, Map<Class<?>, Provider<?>> local) {
        // Example: an app fragment extending another app fragment, which extends
        // androidx.fragment.app.Fragment, gets both app classes' fields; the loop stops at
        // androidx.fragment.app.Fragment because its name starts with android. For a plain object
        // the walk ends after Object, whose superclass is null.
        for (Class<?> type = instance.getClass(); type != null && !type.getName().startsWith("android");
                type = type.getSuperclass()) {
            // getDeclaredFields returns this class's own fields only; inherited ones come from the
            // next round of the loop, so each field is seen once.
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Example: a public field is eligible with or without @Inject; a protected or
                // package-private field only with @Inject; a private field never, even with
                // @Inject.
                boolean injected = !Modifier.isPrivate(modifiers) && field.isAnnotationPresent(javax.inject.Inject.class);
                // Static and final fields are always skipped, whatever their annotation.
                if (!(Modifier.isPublic(modifiers) || injected) || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                // Matched by the field's exact declared type with generics erased: a field typed
                // as an interface matches only a binding keyed by that interface, and a
                // Provider<Foo> field matches a key of Provider.class. local wins when it holds
                // the key even if its value is null; then the field stays untouched and bindings
                // is not consulted.
                Provider<?> provider = local.containsKey(field.getType()) ? local.get(field.getType())
                        : bindings.get(field.getType());
                // No provider means the field keeps whatever value it had, with no error.
                if (provider != null) {
                    try {
                        // Needed for protected and package-private @Inject fields and for public
                        // fields of non-public classes.
                        field.setAccessible(true);
                        // get() is called per field, so two fields of one non-memoized type
                        // receive two separate objects, while memoized bindings give the same one.
                        // An exception from get(), such as IllegalStateException from a missing
                        // nested binding, propagates and leaves the remaining fields unset.
                        field.set(instance, provider.get());
                    } catch (IllegalAccessException e) {
                        // Denied reflective access is rethrown unchecked, with the field in the
                        // message.
                        throw new IllegalStateException("Cannot inject " + field, e);
                    }
                }
            }
        }
    }

    /** Factory of the injector of one class, which sets its fields from {@link #bindings}. */
    public class MembersInjectorFactory implements AndroidInjector.Factory<Object> {
        /**
         * create ignores its argument; the injector it returns picks the field source by the
         * target's runtime class name when it runs. instanceBindings wins over classBindings: for
         * a class in both, the function is applied to the target and the class map is not read.
         * Example: a view named in instanceBindings gets a map built on itself, such as its
         * presenter; a class only in classBindings gets that fixed map; any other gets an empty
         * map, so only bindings applies.
         */
        @Override
        public AndroidInjector<Object> create(Object instance) {
            return target -> injectMembers(target, instanceBindings.containsKey(target.getClass().getName())
                    ? instanceBindings.get(target.getClass().getName()).apply(target)
                    : classBindings.getOrDefault(target.getClass().getName(), Collections.emptyMap()));
        }
    }

    /**
     * The named factories below add nothing to MembersInjectorFactory; their Object argument is
     * ignored and each injects exactly as the base class does.
     */
    public final class SyncCurrentDataServiceInjectorFactory extends MembersInjectorFactory {
        SyncCurrentDataServiceInjectorFactory(Object unused) {
        }
    }

    public final class NotificationAlarmReceiverInjectorFactory extends MembersInjectorFactory {
        NotificationAlarmReceiverInjectorFactory(Object unused) {
        }
    }

    public final class NotificationRestoreReceiverInjectorFactory extends MembersInjectorFactory {
        NotificationRestoreReceiverInjectorFactory(Object unused) {
        }
    }

    public final class MainActivityInjectorFactory extends MembersInjectorFactory {
        MainActivityInjectorFactory(Object unused) {
        }
    }

    public final class AccountMergeActivityInjectorFactory extends MembersInjectorFactory {
        AccountMergeActivityInjectorFactory(Object unused) {
        }
    }

    public final class AccountMergePreviewFragmentInjectorFactory extends MembersInjectorFactory {
        AccountMergePreviewFragmentInjectorFactory(Object unused) {
        }
    }

    public final class AccountMergeProgressFragmentInjectorFactory extends MembersInjectorFactory {
        AccountMergeProgressFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ChangePasswordActivityInjectorFactory extends MembersInjectorFactory {
        ChangePasswordActivityInjectorFactory(Object unused) {
        }
    }

    public final class ForgotPasswordActivityInjectorFactory extends MembersInjectorFactory {
        ForgotPasswordActivityInjectorFactory(Object unused) {
        }
    }

    public final class TokenAppLinkActivityInjectorFactory extends MembersInjectorFactory {
        TokenAppLinkActivityInjectorFactory(Object unused) {
        }
    }

    public final class AdjustInstallmentActivityInjectorFactory extends MembersInjectorFactory {
        AdjustInstallmentActivityInjectorFactory(Object unused) {
        }
    }

    public final class WelcomeScreenActivityInjectorFactory extends MembersInjectorFactory {
        WelcomeScreenActivityInjectorFactory(Object unused) {
        }
    }

    public final class InAppReworkOnboardingActivityInjectorFactory extends MembersInjectorFactory {
        InAppReworkOnboardingActivityInjectorFactory(Object unused) {
        }
    }

    public final class OnBoardingWelcomeFragmentInjectorFactory extends MembersInjectorFactory {
        OnBoardingWelcomeFragmentInjectorFactory(Object unused) {
        }
    }

    public final class OnboardingTourFragmentInjectorFactory extends MembersInjectorFactory {
        OnboardingTourFragmentInjectorFactory(Object unused) {
        }
    }

    public final class CamaignBroadcastReceiverInjectorFactory extends MembersInjectorFactory {
        CamaignBroadcastReceiverInjectorFactory(Object unused) {
        }
    }

    public final class TeaserCoordinatorFragmentInjectorFactory extends MembersInjectorFactory {
        TeaserCoordinatorFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ConsumptionFragmentInjectorFactory extends MembersInjectorFactory {
        ConsumptionFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ContractAddedFragmentInjectorFactory extends MembersInjectorFactory {
        ContractAddedFragmentInjectorFactory(Object unused) {
        }
    }

    public final class CostFragmentInjectorFactory extends MembersInjectorFactory {
        CostFragmentInjectorFactory(Object unused) {
        }
    }

    public final class DalmeZoFragmentInjectorFactory extends MembersInjectorFactory {
        DalmeZoFragmentInjectorFactory(Object unused) {
        }
    }

    public final class DalmeZoNotificationsActivityInjectorFactory extends MembersInjectorFactory {
        DalmeZoNotificationsActivityInjectorFactory(Object unused) {
        }
    }

    public final class WelcomeNotificationManagerInjectorFactory extends MembersInjectorFactory {
        WelcomeNotificationManagerInjectorFactory(Object unused) {
        }
    }

    public final class DnbActivityInjectorFactory extends MembersInjectorFactory {
        DnbActivityInjectorFactory(Object unused) {
        }
    }

    public final class DnbCustomerIdFragmentInjectorFactory extends MembersInjectorFactory {
        DnbCustomerIdFragmentInjectorFactory(Object unused) {
        }
    }

    public final class DnbMeterNumberFragmentInjectorFactory extends MembersInjectorFactory {
        DnbMeterNumberFragmentInjectorFactory(Object unused) {
        }
    }

    public final class DnbPreviousProviderFragmentInjectorFactory extends MembersInjectorFactory {
        DnbPreviousProviderFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MaloIdInputFragmentInjectorFactory extends MembersInjectorFactory {
        MaloIdInputFragmentInjectorFactory(Object unused) {
        }
    }

    public final class PreviousProviderFragmentInjectorFactory extends MembersInjectorFactory {
        PreviousProviderFragmentInjectorFactory(Object unused) {
        }
    }

    public final class DowntimeActivityInjectorFactory extends MembersInjectorFactory {
        DowntimeActivityInjectorFactory(Object unused) {
        }
    }

    public final class AccountActivationFragmentInjectorFactory extends MembersInjectorFactory {
        AccountActivationFragmentInjectorFactory(Object unused) {
        }
    }

    public final class GallaTraSuccessFragmentInjectorFactory extends MembersInjectorFactory {
        GallaTraSuccessFragmentInjectorFactory(Object unused) {
        }
    }

    public final class FriendsGreetingFragmentInjectorFactory extends MembersInjectorFactory {
        FriendsGreetingFragmentInjectorFactory(Object unused) {
        }
    }

    public final class LoginFragmentInjectorFactory extends MembersInjectorFactory {
        LoginFragmentInjectorFactory(Object unused) {
        }
    }

    public final class LoginMethodFragmentInjectorFactory extends MembersInjectorFactory {
        LoginMethodFragmentInjectorFactory(Object unused) {
        }
    }

    public final class EntryMainActivityInjectorFactory extends MembersInjectorFactory {
        EntryMainActivityInjectorFactory(Object unused) {
        }
    }

    public final class SwitchContractFragmentInjectorFactory extends MembersInjectorFactory {
        SwitchContractFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ElectricityTeaserFragmentInjectorFactory extends MembersInjectorFactory {
        ElectricityTeaserFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ElectricityTeaserFriendsFragmentInjectorFactory extends MembersInjectorFactory {
        ElectricityTeaserFriendsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class GasTeaserFragmentInjectorFactory extends MembersInjectorFactory {
        GasTeaserFragmentInjectorFactory(Object unused) {
        }
    }

    public final class GasTeaserFriendsFragmentInjectorFactory extends MembersInjectorFactory {
        GasTeaserFriendsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class FeedbackContactActivityInjectorFactory extends MembersInjectorFactory {
        FeedbackContactActivityInjectorFactory(Object unused) {
        }
    }

    public final class InstallmentsListFragmentInjectorFactory extends MembersInjectorFactory {
        InstallmentsListFragmentInjectorFactory(Object unused) {
        }
    }

    public final class InvoiceAndInstallmentFragmentInjectorFactory extends MembersInjectorFactory {
        InvoiceAndInstallmentFragmentInjectorFactory(Object unused) {
        }
    }

    public final class InvoiceDetailsFragmentInjectorFactory extends MembersInjectorFactory {
        InvoiceDetailsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class InvoiceLoadingFailedFragmentInjectorFactory extends MembersInjectorFactory {
        InvoiceLoadingFailedFragmentInjectorFactory(Object unused) {
        }
    }

    public final class InvoiceMenuEntryFragmentInjectorFactory extends MembersInjectorFactory {
        InvoiceMenuEntryFragmentInjectorFactory(Object unused) {
        }
    }

    public final class InvoiceOverlayActivityInjectorFactory extends MembersInjectorFactory {
        InvoiceOverlayActivityInjectorFactory(Object unused) {
        }
    }

    public final class InvoicesFragmentInjectorFactory extends MembersInjectorFactory {
        InvoicesFragmentInjectorFactory(Object unused) {
        }
    }

    public final class CustomerRegistrationDisabledActivityInjectorFactory extends MembersInjectorFactory {
        CustomerRegistrationDisabledActivityInjectorFactory(Object unused) {
        }
    }

    public final class DataLoadingActivityInjectorFactory extends MembersInjectorFactory {
        DataLoadingActivityInjectorFactory(Object unused) {
        }
    }

    public final class GenericLockScreenActivityInjectorFactory extends MembersInjectorFactory {
        GenericLockScreenActivityInjectorFactory(Object unused) {
        }
    }

    public final class LoginActivityInjectorFactory extends MembersInjectorFactory {
        LoginActivityInjectorFactory(Object unused) {
        }
    }

    public final class LoginProgressActivityInjectorFactory extends MembersInjectorFactory {
        LoginProgressActivityInjectorFactory(Object unused) {
        }
    }

    public final class RegisterFriendActivityInjectorFactory extends MembersInjectorFactory {
        RegisterFriendActivityInjectorFactory(Object unused) {
        }
    }

    public final class RegistrationSwitcherActivityInjectorFactory extends MembersInjectorFactory {
        RegistrationSwitcherActivityInjectorFactory(Object unused) {
        }
    }

    /** Injector factory whose injector is a new RegisterCustomerActivitySubcomponent. */
    public final class RegisterCustomerActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        /**
         * The argument is ignored, like the other factories' constructors.
         */
        RegisterCustomerActivityInjectorFactory(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // Each create ignores the activity passed in and returns a new subcomponent, so every
            // injection builds a fresh fragment dispatcher for that activity.
            return new RegisterCustomerActivitySubcomponent(null);
        }
    }

    public final class ActivateCustomerAccountActivityInjectorFactory extends MembersInjectorFactory {
        ActivateCustomerAccountActivityInjectorFactory(Object unused) {
        }
    }

    public final class RegistrationVerificationRequestActivityInjectorFactory extends MembersInjectorFactory {
        RegistrationVerificationRequestActivityInjectorFactory(Object unused) {
        }
    }

    public final class NavigationDrawerFragmentInjectorFactory extends MembersInjectorFactory {
        NavigationDrawerFragmentInjectorFactory(Object unused) {
        }
    }

    public final class AddMeterReadingActivityInjectorFactory extends MembersInjectorFactory {
        AddMeterReadingActivityInjectorFactory(Object unused) {
        }
    }

    public final class CounterRecordsFragmentInjectorFactory extends MembersInjectorFactory {
        CounterRecordsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingDalteRexFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingDalteRexFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingDateFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingDateFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingScannerFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingScannerFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingScannerTeaserFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingScannerTeaserFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingForceSavedWarningActivityInjectorFactory extends MembersInjectorFactory {
        MeterReadingForceSavedWarningActivityInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingForceSavedWarningFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingForceSavedWarningFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterReadingsFragmentInjectorFactory extends MembersInjectorFactory {
        MeterReadingsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SanityCheckInfoActivityInjectorFactory extends MembersInjectorFactory {
        SanityCheckInfoActivityInjectorFactory(Object unused) {
        }
    }

    public final class SanityCheckInfoFragmentInjectorFactory extends MembersInjectorFactory {
        SanityCheckInfoFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SanityCheckReasonsFragmentInjectorFactory extends MembersInjectorFactory {
        SanityCheckReasonsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MigrateInfoFragmentInjectorFactory extends MembersInjectorFactory {
        MigrateInfoFragmentInjectorFactory(Object unused) {
        }
    }

    public final class OnboardingFragmentInjectorFactory extends MembersInjectorFactory {
        OnboardingFragmentInjectorFactory(Object unused) {
        }
    }

    public final class PermissionObtainApprovalActivityInjectorFactory extends MembersInjectorFactory {
        PermissionObtainApprovalActivityInjectorFactory(Object unused) {
        }
    }

    public final class RelocationWizardFragmentInjectorFactory extends MembersInjectorFactory {
        RelocationWizardFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ReminderDescriptionFragmentInjectorFactory extends MembersInjectorFactory {
        ReminderDescriptionFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ReminderNotificationManagerImplInjectorFactory extends MembersInjectorFactory {
        ReminderNotificationManagerImplInjectorFactory(Object unused) {
        }
    }

    public final class ReminderSetFragmentInjectorFactory extends MembersInjectorFactory {
        ReminderSetFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ReminderWizardFragmentInjectorFactory extends MembersInjectorFactory {
        ReminderWizardFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ServiceRampDownBannerFragmentInjectorFactory extends MembersInjectorFactory {
        ServiceRampDownBannerFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ServiceRampDownDetailsActivityInjectorFactory extends MembersInjectorFactory {
        ServiceRampDownDetailsActivityInjectorFactory(Object unused) {
        }
    }

    /**
     * Created by AboutFragmentInjectorFactoryProvider with a null argument; it injects through the
     * base class like the others.
     */
    public final class AboutFragmentInjectorFactory extends MembersInjectorFactory {
        AboutFragmentInjectorFactory(Object unused) {
        }
    }

    public final class HtmlAssetActivityInjectorFactory extends MembersInjectorFactory {
        HtmlAssetActivityInjectorFactory(Object unused) {
        }
    }

    public final class SettingsFragmentInjectorFactory extends MembersInjectorFactory {
        SettingsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class ContractDetailsFragmentInjectorFactory extends MembersInjectorFactory {
        ContractDetailsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class MeterConfigurationActivityInjectorFactory extends MembersInjectorFactory {
        MeterConfigurationActivityInjectorFactory(Object unused) {
        }
    }

    public final class CounterDecimalsFragmentInjectorFactory extends MembersInjectorFactory {
        CounterDecimalsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class CounterTypeChooserFragmentInjectorFactory extends MembersInjectorFactory {
        CounterTypeChooserFragmentInjectorFactory(Object unused) {
        }
    }

    public final class TrackingSettingsFragmentInjectorFactory extends MembersInjectorFactory {
        TrackingSettingsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceActivityInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceActivityInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceBillingPeriodFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceBillingPeriodFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceInstallmentsFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceInstallmentsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoicePriceFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoicePriceFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceProgressFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceProgressFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoInvoiceSwitchFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoInvoiceSwitchFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingActivityInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingActivityInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingBillingPeriodFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingBillingPeriodFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingConsumptionFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingConsumptionFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingInstallmentsFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingInstallmentsFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingPriceFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingPriceFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoOnboardingSwitchFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoOnboardingSwitchFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoWelcomeFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoWelcomeFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoProfileActivityInjectorFactory extends MembersInjectorFactory {
        SyviVoProfileActivityInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoProfileConsumptionFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoProfileConsumptionFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoProfileFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoProfileFragmentInjectorFactory(Object unused) {
        }
    }

    public final class SyviVoProfileInstallmentFragmentInjectorFactory extends MembersInjectorFactory {
        SyviVoProfileInstallmentFragmentInjectorFactory(Object unused) {
        }
    }

    /** Injector factory whose injector is a new FaqActivitySubcomponent. */
    public final class FaqActivityInjectorFactory implements AndroidInjector.Factory<Object> {
        /**
         * The argument is ignored, like the other factories' constructors.
         */
        FaqActivityInjectorFactory(Object unused) {
        }

        @Override
        public AndroidInjector<Object> create(Object instance) {
            // Each create ignores the activity passed in and returns a new subcomponent, so every
            // injection builds a fresh fragment dispatcher for that activity.
            return new FaqActivitySubcomponent(null);
        }
    }

    /**
     * Injector of one FaqActivity: sets its fields like the app's injectors, with its own injector
     * of the fragments it hosts in its fields of type DispatchingAndroidInjector.
     */
    public final class FaqActivitySubcomponent implements AndroidInjector<Object> {
        /**
         * Made per subcomponent in its constructor; it is what the activity's
         * DispatchingAndroidInjector fields receive.
         */
        public final DispatchingAndroidInjector<Object> androidInjector;

        FaqActivitySubcomponent(Object unused) {
            // Keyed by class name like the app-wide map; each provider receives this subcomponent.
            Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment", new FaqListFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment", new DscHelpFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.FaqSendSuccessFragment", new FaqSendSuccessFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenInfoFragment", new LorroRenInfoFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment", new LorroRenFormFragmentInjectorFactoryProvider(this));
            // As in the app-wide dispatcher, only name keys are used, so a fragment without an
            // entry here is rejected by this dispatcher.
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
        }

        /** Sets the activity's fields, its presenter on itself among them (from instanceBindings). */
        @Override
        public void inject(Object instance) {
            // The function's map may be immutable, such as the empty map of the default, so it is
            // copied into a HashMap before the put below. A class without an instanceBindings
            // entry falls back to a function that returns an empty map.
            Map<Class<?>, Provider<?>> local = new HashMap<>(instanceBindings.getOrDefault(instance.getClass().getName(),
                    screen -> Collections.emptyMap()).apply(instance));
            // local wins in injectMembers, so this overrides both a DispatchingAndroidInjector
            // from instanceBindings and the app-wide binding.
            local.put(DispatchingAndroidInjector.class, () -> androidInjector);
            // classBindings is not read for this activity; its other fields come from the copied
            // map or from bindings.
            injectMembers(instance, local);
        }

        /**
         * The fragment factories are inner classes of the subcomponent but extend the component's
         * MembersInjectorFactory, so their injectors use instanceBindings, classBindings and
         * bindings; a fragment's own DispatchingAndroidInjector field gets the app-wide injector,
         * not this subcomponent's.
         */
        public final class FaqListFragmentInjectorFactory extends MembersInjectorFactory {
            FaqListFragmentInjectorFactory(Object unused) {
            }
        }

        public final class DscHelpFragmentInjectorFactory extends MembersInjectorFactory {
            DscHelpFragmentInjectorFactory(Object unused) {
            }
        }

        public final class FaqSendSuccessFragmentInjectorFactory extends MembersInjectorFactory {
            FaqSendSuccessFragmentInjectorFactory(Object unused) {
            }
        }

        public final class LorroRenInfoFragmentInjectorFactory extends MembersInjectorFactory {
            LorroRenInfoFragmentInjectorFactory(Object unused) {
            }
        }

        public final class LorroRenFormFragmentInjectorFactory extends MembersInjectorFactory {
            LorroRenFormFragmentInjectorFactory(Object unused) {
            }
        }

    }

    /**
     * Injector of one RegisterCustomerActivity: sets its fields like the app's injectors, with its own injector
     * of the fragments it hosts in its fields of type DispatchingAndroidInjector.
     */
    public final class RegisterCustomerActivitySubcomponent implements AndroidInjector<Object> {
        /**
         * Made per subcomponent in its constructor; it is what the activity's
         * DispatchingAndroidInjector fields receive.
         */
        public final DispatchingAndroidInjector<Object> androidInjector;

        RegisterCustomerActivitySubcomponent(Object unused) {
            Map<String, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCodeFragment", new RegisterCustomerCodeFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment", new RegisterCustomerCredentialsFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerSecretFragment", new RegisterCustomerSecretFragmentInjectorFactoryProvider(this));
            put(factories, "de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerValidationRequestFragment", new RegisterCustomerValidationRequestFragmentInjectorFactoryProvider(this));
            // Only name keys again, so a fragment without an entry here is rejected by this
            // dispatcher.
            androidInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), factories);
        }

        @Override
        public void inject(Object instance) {
            // Only the fragment dispatcher is local; instanceBindings and classBindings are not
            // read here, so every other field of the activity comes from bindings.
            injectMembers(instance, Collections.singletonMap(DispatchingAndroidInjector.class, () -> androidInjector));
        }

        /**
         * Same as the FaqActivity fragment factories: base-class injection from the component's
         * maps, with the app-wide dispatcher for DispatchingAndroidInjector fields.
         */
        public final class RegisterCustomerCodeFragmentInjectorFactory extends MembersInjectorFactory {
            RegisterCustomerCodeFragmentInjectorFactory(Object unused) {
            }
        }

        public final class RegisterCustomerCredentialsFragmentInjectorFactory extends MembersInjectorFactory {
            RegisterCustomerCredentialsFragmentInjectorFactory(Object unused) {
            }
        }

        public final class RegisterCustomerSecretFragmentInjectorFactory extends MembersInjectorFactory {
            RegisterCustomerSecretFragmentInjectorFactory(Object unused) {
            }
        }

        public final class RegisterCustomerValidationRequestFragmentInjectorFactory extends MembersInjectorFactory {
            RegisterCustomerValidationRequestFragmentInjectorFactory(Object unused) {
            }
        }

    }
}
