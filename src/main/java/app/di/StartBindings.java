/*
 * Fills three lookup tables of an AppComponentImpl: bindings maps a type to its provider,
 * classBindings maps a screen class name to providers for that screen's fields, and
 * instanceBindings maps a screen class name to a function from the screen object to its field
 * providers. Types registered through single() are built lazily and cached, while plain lambdas
 * put into bindings build a new object on every lookup. Most dependencies are fetched with get()
 * inside provider lambdas, so they are resolved at first use rather than in the order of the bind
 * calls. bindAll registers the shared objects first and then the per-area helpers; putIfAbsent
 * keeps whichever binding for a type came first.
 */
package app.di;

import android.app.Application;

import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.contracts2.UserDataRepository;
import app.meterreading5.OfflineMeterReadingRepository;

import dagger.internal.DoubleCheck;

import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.persistence.KwhappDatabaseImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Provider;

import teaser.TeaserListener;

/**
 * The app-wide objects that BaseApplication takes at start and the main screen injects, each built
 * from its constructor on the other bindings of the component. A type bound before is kept.
 */
final class StartBindings {
    /**
     * The component whose maps and modules every helper reads and writes; each binding made here
     * is stored in this one object.
     */
    private final AppComponentImpl c;

    /**
     * Private, so instances only come from bind(); the object lives only for one bindAll run.
     */
    private StartBindings(AppComponentImpl component) {
        // Every later lookup goes through this reference, so it must be set before bindAll runs.
        c = component;
    }

    /**
     * Resolves a dependency right away. Inside a provider lambda this means at that provider's
     * first use, not while bindAll registers it.
     */
    private <T> T get(Class<T> type) {
        // Goes through the component's own lookup, so aliases and earlier bindings for the type
        // are honoured.
        return c.bound(type).get();
    }

    /** Binds the type to one instance, built on first use. */
    private <T> void single(Class<T> type, Provider<T> provider) {
        // putIfAbsent leaves an existing binding untouched, so a second single() for the same type
        // is ignored and its provider never runs. DoubleCheck keeps the first result, so later
        // lookups get that same object.
        c.bindings.putIfAbsent(type, DoubleCheck.provider(provider));
    }

    /** The screen's view model provider, its field of type Provider: a new view model per call. */
    private void viewModel(String screen, Provider<?> viewModel) {
        // For example, viewModel("x.LoginFragment", p) stores
        // classBindings["x.LoginFragment"][Provider.class] = () -> p. The screen's Provider field
        // thus receives p itself, and each p.get() is what yields a view model. A second call for
        // the same screen keeps the first p.
        c.classBindings.computeIfAbsent(screen, name -> new HashMap<>()).putIfAbsent(Provider.class, () -> viewModel);
    }

    /** What the old repository factory (factories.RepositoryProvider) builds by kind on the API client. */
    private Object repository(int kind) {
        // A new RepositoryProvider is made and asked once per call. Every caller sits inside a
        // single() lambda, so each kind is built at most once per type.
        return new factories.RepositoryProvider(c.applicationModule10, c.bound(app.api2.ApiService.class), kind).get();
    }

    /** What the old service factory (factories.ServiceProvider) builds by kind on the three bound types. */
    private Object service(int kind, Class<?> first, Class<?> second, Class<?> third) {
        // The three classes are passed in order as the factory's first, second and third
        // dependency, so swapping arguments changes what the factory receives.
        return new factories.ServiceProvider(c.applicationModule10, c.bound(first), c.bound(second), c.bound(third), kind).get();
    }

    /** What the old one-dependency factory (app.di2.ServiceProvider) builds by id on the bound type. */
    private Object one(int id, Class<?> dependency) {
        // Hands the factory the dependency's binding, not a resolved object, and returns the
        // factory's product for this id.
        return new app.di2.ServiceProvider(c.bound(dependency), id).get();
    }

    /** What the old two-dependency factory (app.sync.DependencyProvider) builds by id on the two bound types. */
    private Object two(int id, Class<?> first, Class<?> second) {
        // Like one(), but with two bindings in the given order.
        return new app.sync.DependencyProvider(c.bound(first), c.bound(second), id).get();
    }

    /** What the old Android-module factory (app.di.MultiBindingProvider) builds by kind on the bound type. */
    private Object multi(int kind, Class<?> dependency) {
        // Uses the component's Android context module with the dependency's binding; the kind
        // chooses what the factory builds.
        return new MultiBindingProvider(c.androidContextModule, c.bound(dependency), kind).get();
    }

    /** The old five-value factory of the cost screens and sign-in (app.billing.ProviderFactory): a new object of its kind per call. */
    private javax.inject.Provider<?> billing(int kind, Provider<?> first, Provider<?> second, Provider<?> third, Provider<?> fourth,
            Provider<?> fifth) {
        // Returns the factory itself rather than calling get(). Callers either call get() once (as
        // for the cost screen's dependencies) or hand the factory on as a provider of new objects.
        return new app.billing.ProviderFactory(first, second, third, fourth, fifth, kind);
    }

    /** The old view model factory (app.api2.ViewModelFactory): builds its kind on the three values, a new one per call. */
    @SuppressWarnings("unchecked")
    private <T> Provider<T> built(int kind, Provider<?> first, Provider<?> second, Provider<?> third) {
        // The cast is unchecked: T is whatever the call site needs, so a mismatch only shows up as
        // a ClassCastException when the product is used.
        return (Provider<T>) new app.api2.ViewModelFactory(first, second, third, kind);
    }

    /**
     * Entry point that registers every binding of this class on the component in one pass.
     */
    static void bind(AppComponentImpl component) {
        // A fresh helper per call; with putIfAbsent, calling bind twice keeps the first bindings,
        // while instanceBindings.put entries are replaced.
        new StartBindings(component).bindAll();
    }

    /**
     * Registers bindings only. Objects are made when they are first looked up; only the view model
     * providers and the c.bound calls outside lambdas are evaluated here.
     */
    private void bindAll() {
        // Re-reads the context provider on every call; the cast throws ClassCastException if the
        // application context is not an Application.
        Provider<Application> application = () -> (Application) c.contextProvider.get().getApplicationContext();
        // The date helper comes from its factory's single holder instance, cast to the bound type.
        single(DateTimeHelper.class, () -> (DateTimeHelper) de.zalnolor.incontrol.helpers.DateHelperProvider.InstanceHolder.INSTANCE.get());
        // Same pattern as the date helper: the holder's instance, bound once.
        single(PlaceholderHelper.class, () -> (PlaceholderHelper)
                de.zalnolor.incontrol.helpers.PlaceholderHelperProvider.InstanceHolder.INSTANCE.get());
        // Built on the placeholder helper's binding with factory id 23.
        single(bralatix.HoursChecker.class, () -> (bralatix.HoursChecker) one(23, PlaceholderHelper.class));
        // Factory kind 0 on the shared-preference and date-helper bindings; the shared-preference
        // binding is registered outside this class.
        single(UserSettingsRepository.class, () -> (UserSettingsRepository) new factories.PreferenceProvider(
                c.applicationModule10, c.bound(SharedPreference.class), c.bound(DateTimeHelper.class), 0).get());
        // The app's Room database, and its openers: the start's check and the full data load's.
        single(KwhappDatabaseImpl.class, () -> androidx.room.Room.databaseBuilder(application.get(), KwhappDatabaseImpl.class,
                "kwhapp.db").build());
        // Captured once, so both update checkers below receive this same provider object for the
        // database.
        Provider<KwhappDatabaseImpl> database = c.bound(KwhappDatabaseImpl.class);
        // Receives the database provider, not a database, so building the checker does not open
        // the database.
        single(appupdate.AppUpdateChecker.class, () -> new appupdate.AppUpdateChecker(database));
        // A second checker class, built on the same database provider.
        single(app.storage.AppUpdateChecker.class, () -> new app.storage.AppUpdateChecker(database));
        // An alias, evaluated now: requests for this type go to the provider c.bound returns for
        // the checker bound just above.
        c.bindings.putIfAbsent(app.database.AppUpdateChecker.class, c.bound(appupdate.AppUpdateChecker.class));
        // A further alias onto the same checker binding.
        c.bindings.putIfAbsent(app.update.AppUpdateChecker.class, c.bound(appupdate.AppUpdateChecker.class));
        // Service kind 5, given the update checker, hours checker and schedulers in that order.
        single(OfflineMeterReadingRepository.class, () -> (OfflineMeterReadingRepository) service(5,
                app.database.AppUpdateChecker.class, bralatix.HoursChecker.class, SchedulerProvider.class));
        // Android-module kind 1, wrapping the offline meter reading repository's binding.
        single(app.repository2.OfflineReadingRepository.class, () -> (app.repository2.OfflineReadingRepository) multi(1,
                OfflineMeterReadingRepository.class));
        // Built on a fresh AndroidModule, not on the component's context module.
        single(app.resources.ContextProvider.class, () -> (app.resources.ContextProvider) new MultiProvider(new AndroidModule()).get());
        // The constructor reference serves as the provider; single() makes one FaqController serve
        // as the navigator.
        single(app.navigation3.AppNavigator.class, app.navigation4.FaqController::new);
        // The common helper is resolved when the config is built, while the tracker is wrapped in
        // a lambda so it is fetched only when the factory asks for it.
        single(logging.LoggingConfig.class, () -> (logging.LoggingConfig) new app.injection2.SdkProvider(
                get(menu2.CommonHelper.class), () -> get(app.cysario.TrackingService.class),
                new modules.ModuleHandleOptions()).get());

        // The app API's repositories.
        single(app.di3.HomeUiState.class, () -> (app.di3.HomeUiState) app.di3.HomeUiStateFactory.InstanceHolder.instance.get());
        // Id 22 on the home UI state bound just above.
        single(app.contract.mapping.UserDataMapper.class, () -> (app.contract.mapping.UserDataMapper) one(22,
                app.di3.HomeUiState.class));
        // Preference factory kind 3, given the API service and the user data mapper.
        single(UserDataRepository.class, () -> (UserDataRepository) new factories.PreferenceProvider(c.applicationModule10,
                c.bound(app.api2.ApiService.class), c.bound(app.contract.mapping.UserDataMapper.class), 3).get());
        // Service kind 3: API service, schedulers, then the user data repository.
        single(ContractRepository.class, () -> (ContractRepository) service(3, app.api2.ApiService.class,
                SchedulerProvider.class, UserDataRepository.class));
        // The shared-preference product (id 21) is built anew each time the factory calls that
        // lambda; the JSON parser comes through id 20 on its holder.
        single(app.api.MeterReadingRepositoryImpl.class, () -> (app.api.MeterReadingRepositoryImpl) new factories.UseCaseProvider(
                c.applicationModule10, () -> get(app.api2.ApiService.class),
                () -> one(21, SharedPreference.class),
                new app.di2.ServiceProvider(app.api.JsonParserFactory.InstanceHolder.instance, 20),
                () -> get(app.contract.mapping.UserDataMapper.class), 0).get());
        // Both this interface and the service type below go through the implementation's binding.
        c.bindings.putIfAbsent(MeterReadingRepository.class, c.bound(app.api.MeterReadingRepositoryImpl.class));
        // Same alias, for the meter reading service type.
        c.bindings.putIfAbsent(app.meterreading.api.MeterReadingService.class,
                c.bound(app.api.MeterReadingRepositoryImpl.class));
        // Repository kind 0; the kinds used in this class are 0, 2, 3, 4 and 5.
        single(app.repository.BillingRepository.class, () -> (app.repository.BillingRepository) repository(0));
        // Resolves the billing repository when the holder is first built, not before.
        single(app.repository2.ContractDataHolder.class, () -> new app.repository2.ContractDataHolder(
                get(app.repository.BillingRepository.class)));
        // Repository kind 2.
        single(app.repository.FriendsProfileRepository.class, () -> (app.repository.FriendsProfileRepository) repository(2));
        // Repository kind 3.
        single(app.campaign.CampaignRepository.class, () -> (app.campaign.CampaignRepository) repository(3));
        // Service kind 4: API service, schedulers, update checker.
        single(campaign.CampaignApi.class, () -> (campaign.CampaignApi) service(4, app.api2.ApiService.class,
                SchedulerProvider.class, app.database.AppUpdateChecker.class));
        // Gets fresh module objects and five bindings; the campaign API binding is the one
        // registered just above.
        single(app.repository.DalmeZoRepository.class, () -> (app.repository.DalmeZoRepository) new app.factory.DelegatingFactory(
                new appmodule.ApplicationModule(), c.bound(app.api2.ApiService.class), c.bound(app.database.AppUpdateChecker.class),
                c.bound(bralatix.HoursChecker.class), c.bound(SchedulerProvider.class), c.bound(campaign.CampaignApi.class),
                new modules.ModuleHandleOptions()).get());
        // Repository kind 4.
        single(app.repository.ConsumptionRepository.class, () -> (app.repository.ConsumptionRepository) repository(4));
        // Id 17 on the JSON parser holder and the user data mapper's binding.
        single(app.api.PredictionContext.class, () -> (app.api.PredictionContext) new app.sync.DependencyProvider(
                app.api.JsonParserFactory.InstanceHolder.instance, c.bound(app.contract.mapping.UserDataMapper.class), 17).get());
        // Reaches the meter reading implementation through its service alias; service kind 6.
        single(app.repository.TelviVikRepository.class, () -> (app.repository.TelviVikRepository) service(6,
                app.api2.ApiService.class, app.api.PredictionContext.class, app.meterreading.api.MeterReadingService.class));
        // Built by the old factories of the service package (service.factory), by kind.
        single(app.contracts.CampaignRepository.class, () -> (app.contracts.CampaignRepository)
                new service.factory.MultiServiceFactory(c.viewContextHolder,
                        () -> get(app.repository.TimeoutProvider.class), () -> get(app.repository.TelviVikRepository.class),
                        () -> get(app.repository.ConsumptionRepository.class),
                        () -> get(app.repository.TariffRepository.class)).get());
        // Built on the component's view context holder; both repositories are fetched lazily
        // through lambdas.
        single(app.contracts.OfflineReadingSyncer.class, () -> (app.contracts.OfflineReadingSyncer)
                new service.factory.DatabaseServiceFactory(c.viewContextHolder,
                        () -> get(app.repository.BillingRepository.class), () -> get(UserSettingsRepository.class)).get());
        // Built on the component's context holder; the feature toggle source is aliased to this
        // binding further down.
        single(app.base.LoginFlowHelper.class, () -> (app.base.LoginFlowHelper) new MultiProvider(c.contextHolder).get());
        // The data source type is bound to a CustomerSurveyTeaser object; all six dependencies are
        // resolved when it is first requested.
        single(app.demomode.DemoModeDataSource.class, () -> new app.contracts.CustomerSurveyTeaser(
                get(UserSettingsRepository.class), get(app.campaign.CampaignRepository.class), get(UserDataRepository.class),
                get(MeterReadingRepository.class), get(ContractRepository.class), get(app.base.LoginFlowHelper.class)));
        // Android-module kind 0 on the user data repository.
        single(app.repository2.CustomerProvider.class, () -> (app.repository2.CustomerProvider) multi(0, UserDataRepository.class));
        // Repository kind 5.
        single(permissionapi.PermissionService.class, () -> (permissionapi.PermissionService) repository(5));
        // The common helper is resolved at build time; the other five dependencies are passed as
        // bindings.
        single(permission.PermissionRepository.class, () -> (permission.PermissionRepository) new app.factory.DelegatingFactory(
                get(menu2.CommonHelper.class), c.bound(permissionapi.PermissionService.class), c.bound(UserSettingsRepository.class),
                c.bound(app.cysario.TrackingService.class), c.bound(SchedulerProvider.class), c.bound(UserDataRepository.class)).get());
        // Given the meter reading repository, which resolves to the implementation through the
        // alias above.
        single(app.contracts.PreferencesRepository.class, () -> new app.contracts.PreferencesRepository(
                get(MeterReadingRepository.class)));
        // A no-argument constructor reference; the listener alias below shares this binding.
        single(app.cysario.NextBestActionDispatcher.class, app.cysario.NextBestActionDispatcher::new);
        // Listener requests go through the dispatcher's binding.
        c.bindings.putIfAbsent(app.cysario.NextBestActionListener.class, c.bound(app.cysario.NextBestActionDispatcher.class));
        // The tariff repository type is served by an InstallmentCheckResultStore made with no
        // arguments.
        single(app.repository.TariffRepository.class, app.repository.InstallmentCheckResultStore::new);
        // Reminder notifications, on the notification system's database (the factory makes the one database).
        single(app.notification.schedule.NotificationScheduler.class, () -> (app.notification.schedule.NotificationScheduler)
                new service.factory.DatabaseServiceFactory(get(app.menu2.ActionItemMenuHelper.class), application,
                        () -> get(SchedulerProvider.class)).get());
        // The scheduler and schedulers are deferred through lambdas; the application provider is
        // passed as is.
        single(app.notification.NotificationDispatcher.class, () -> (app.notification.NotificationDispatcher)
                new service.factory.SchedulingServiceFactory(get(app.menu2.ActionItemMenuHelper.class), application,
                        () -> get(app.notification.schedule.NotificationScheduler.class), () -> get(SchedulerProvider.class)).get());
        // Built on the dispatcher and scheduler bound above, each fetched lazily.
        single(app.notification.NotificationScheduleSource.class, () -> (app.notification.NotificationScheduleSource)
                new service.factory.MultiServiceFactory(get(app.menu2.ActionItemMenuHelper.class), application,
                        () -> get(app.notification.NotificationDispatcher.class),
                        () -> get(app.notification.schedule.NotificationScheduler.class), () -> get(SchedulerProvider.class)).get());
        // Id 9 on the notification dispatcher and date helper, in that order.
        single(app.reminder.TurnusEndReminderNotifications.class, () -> (app.reminder.TurnusEndReminderNotifications) two(9,
                app.notification.NotificationDispatcher.class, DateTimeHelper.class));
        // The contract data that the screens share.
        single(de.zalnolor.incontrol.data.DataInteractor.class, () -> (de.zalnolor.incontrol.data.DataInteractor)
                new IncontrolDataProvider(new SubmitMeterReadingBaseBinding(application.get()),
                        c.bound(app.cysario.NextBestActionListener.class), c.bound(permission.PermissionRepository.class),
                        c.bound(app.repository2.CustomerProvider.class), c.bound(SchedulerProvider.class),
                        c.bound(app.demomode.DemoModeDataSource.class), c.bound(UserDataRepository.class), c.bound(ContractRepository.class),
                        c.bound(app.repository.FriendsProfileRepository.class), c.bound(UserSettingsRepository.class),
                        c.bound(app.contracts.PreferencesRepository.class), c.bound(app.repository.DalmeZoRepository.class),
                        c.bound(app.reminder.TurnusEndReminderNotifications.class), c.bound(app.contracts.CampaignRepository.class),
                        c.bound(app.repository2.OfflineReadingRepository.class), c.bound(app.contracts.OfflineReadingSyncer.class),
                        c.bound(MeterReadingRepository.class)).get());

        // The consumption calculation and the API health checks.
        single(app.api.ConsumptionRequestFactory.class, app.api.ConsumptionRequestFactory::new);
        // Service kind 2: API service, consumption request factory, meter reading service.
        single(app.repository.TimeoutProvider.class, () -> (app.repository.TimeoutProvider) service(2, app.api2.ApiService.class,
                app.api.ConsumptionRequestFactory.class, app.meterreading.api.MeterReadingService.class));
        // Service kind 1; this argument order differs from the other service calls: settings, API,
        // schedulers.
        single(app.repository.ApiHealthService.class, () -> (app.repository.ApiHealthService) service(1,
                UserSettingsRepository.class, app.api2.ApiService.class, SchedulerProvider.class));
        // The c.bound calls run inside the lambda, so the account service, bound further down, is
        // looked up only at first use.
        single(app.api2.ApiHealthService.class, () -> (app.api2.ApiHealthService) new app.factory.DelegatingFactory(c.readingModule,
                c.bound(SchedulerProvider.class), c.bound(app.repository.BillingRepository.class),
                c.bound(app.repository.ApiHealthService.class), c.bound(app.repository.AccountService.class),
                c.bound(app.repository.DalmeZoRepository.class)).get());
        // The worker factories' collaborators.
        single(app.repository2.ReadingSubmitter.class, () -> (app.repository2.ReadingSubmitter) multi(3, UserDataRepository.class));
        // Built on a fresh EmptyModule2, with the tracker fetched lazily.
        single(app.sync.StatusListener.class, () -> (app.sync.StatusListener) new app.injection2.SdkProvider(
                new app.di.EmptyModule2(), () -> get(app.cysario.TrackingService.class)).get());
        // All four dependencies are resolved when the object is first requested.
        single(app.di2.AppDependencies.class, () -> new app.di2.AppDependencies(get(UserSettingsRepository.class),
                get(ContractRepository.class), get(de.zalnolor.incontrol.data.DataInteractor.class), get(de.HelpSupport.class)));

        // What MainActivity and its screens inject.
        single(app.resources.StringProvider.class, () -> (app.resources.StringProvider) new NetworkServiceProvider(
                new AndroidModule(), c.bound(app.resources.ContextProvider.class), application, 0).get());
        // AppInfoProvider kind 1 on the application provider.
        single(app.resources.PackageInfoProvider.class, () -> (app.resources.PackageInfoProvider) new AppInfoProvider(
                new AndroidModule(), application, 1).get());
        // Same factory class as the string provider, but kind 1 with the URL generator's binding.
        single(app.resources.ShareLauncher.class, () -> (app.resources.ShareLauncher) new NetworkServiceProvider(
                new AndroidModule(), application, c.bound(app.links.UrlGenerator.class), 1).get());
        // Service kind 0: API service, schedulers, auth repository.
        single(app.repository.AccountService.class, () -> (app.repository.AccountService) service(0, app.api2.ApiService.class,
                SchedulerProvider.class, auth.AuthRepository.class));
        // Id 13 on the friends profile repository.
        single(app.repository2.TariffDataHolder.class, () -> (app.repository2.TariffDataHolder) one(13,
                app.repository.FriendsProfileRepository.class));
        // The data source type is bound to an rx ContractRepository built on the application and
        // seven resolved dependencies.
        single(app.contract.rx.UserDataSource.class, () -> new app.contract.rx.ContractRepository(application.get(),
                get(UserSettingsRepository.class), get(MeterReadingRepository.class),
                get(app.repository2.OfflineReadingRepository.class), get(ContractRepository.class),
                get(UserDataRepository.class), get(app.repository2.TariffDataHolder.class)));
        // Android-module kind 2 on the user data source bound just above.
        single(menu2.MenuItemSource.class, () -> (menu2.MenuItemSource) multi(2, app.contract.rx.UserDataSource.class));
        // The common helper is resolved eagerly; the other three are deferred lambdas.
        single(app.meterreading2.EmptyStateProvider.class, () -> (app.meterreading2.EmptyStateProvider)
                new service.factory.SchedulingServiceFactory(get(menu2.CommonHelper.class),
                        () -> get(app.repository2.OfflineReadingRepository.class), () -> get(PlaceholderHelper.class),
                        () -> get(UserSettingsRepository.class)).get());
        // Id 8 on the date helper and the meter reading repository.
        single(app.invoicing.InvoicingPolicyImpl.class, () -> (app.invoicing.InvoicingPolicyImpl) two(8,
                DateTimeHelper.class, MeterReadingRepository.class));
        // Policy requests go through the implementation's binding.
        c.bindings.putIfAbsent(app.invoicing.InvoicingPolicy.class, c.bound(app.invoicing.InvoicingPolicyImpl.class));
        // Built on the component's applicationModule10.
        single(app.cysario.SentimentHandler.class, () -> (app.cysario.SentimentHandler) new MultiProvider(c.applicationModule10).get());
        // Built on the tracker and the sentiment handler bound above.
        single(profiling.ProfilingPermissionHandler.class, () -> new profiling.ProfilingPermissionHandler(
                get(app.cysario.TrackingService.class), get(app.cysario.SentimentHandler.class)));
        // Comparator factory kind 1.
        single(de.zalnolor.incontrol.helpers.ContractMenuEntryComparator.class, () ->
                (de.zalnolor.incontrol.helpers.ContractMenuEntryComparator) new ComparatorProvider(c.applicationModule10, 1).get());
        // Six dependencies, resolved together when the selector is first requested.
        single(app.account.ContractSelector.class, () -> new app.account.ContractSelector(get(auth.AuthRepository.class),
                get(UserDataRepository.class), get(app.repository.BillingRepository.class), get(UserSettingsRepository.class),
                get(de.zalnolor.incontrol.helpers.ContractMenuEntryComparator.class), get(app.cysario.TrackingService.class)));
        // Feature toggle requests go through the login flow helper's binding.
        c.bindings.putIfAbsent(app.base.FeatureToggleSource.class, c.bound(app.base.LoginFlowHelper.class));
        // Built on three shared objects, so every screen that uses it sees the same repositories.
        single(app.base.ScreenDependencies.class, () -> new app.base.ScreenDependencies(get(MeterReadingRepository.class),
                get(UserSettingsRepository.class), get(app.base.FeatureToggleSource.class)));
        // Built on a fresh MenuModule; many service factories in this class take this helper as
        // their first argument.
        single(app.menu2.ActionItemMenuHelper.class, () -> (app.menu2.ActionItemMenuHelper) new MultiProvider(new app.menus.MenuModule()).get());

        // The screens' navigation and presenters (a new presenter for each screen).
        c.bindings.putIfAbsent(app.navigation3.FlowNavigator.class, c.bound(app.navigation4.DialogLauncher.class));
        // Dialog-screen requests share the dialog launcher binding with the flow navigator.
        c.bindings.putIfAbsent(kwhapp.KwhappDialogScreen.class, c.bound(app.navigation4.DialogLauncher.class));
        // ShareLauncherBase requests go through the ShareLauncher binding.
        c.bindings.putIfAbsent(app.resources.ShareLauncherBase.class, c.bound(app.resources.ShareLauncher.class));
        // Maps paint.PaintFactory onto preferences.PaintFactory, which is a different class from
        // the factories.PaintFactory bound below.
        c.bindings.putIfAbsent(paint.PaintFactory.class, c.bound(preferences.PaintFactory.class));
        // Given the tracker and the paint factory alias.
        single(de.zalnolor.incontrol.application.menu.MenuContractEntry.class, () ->
                new de.zalnolor.incontrol.application.menu.MenuContractEntry(get(app.cysario.TrackingService.class),
                        get(paint.PaintFactory.class)));
        // The new-invoice store (MainReceiver's invoice indicator; its suspension check needs no state).
        c.bindings.putIfAbsent(app.storage.dao.StorageAdapter.class, () -> new app.storage.dao.StorageAdapter(
                get(paint.PaintFactory.class)));
        // Bound separately from paint.PaintFactory, so the two never share an instance.
        single(factories.PaintFactory.class, () -> new factories.PaintFactory(get(app.cysario.TrackingService.class)));
        // No-argument constructor reference, cached once.
        single(config.ScreenConfig.class, config.ScreenConfig::new);
        // Id 10 wraps the main meter reading repository in the presenter's own repository type.
        single(app.meterreading.presenter.MeterReadingRepository.class, () ->
                (app.meterreading.presenter.MeterReadingRepository) one(10, MeterReadingRepository.class));
        // A plain lambda rather than single(), so each lookup builds a new presenter, while its
        // eight dependencies are the shared objects.
        c.bindings.putIfAbsent(app.meterreading.presenter.MeterReadingPresenter.class, () ->
                new app.meterreading.presenter.MeterReadingPresenter(get(app.meterreading.presenter.MeterReadingRepository.class),
                        get(de.zalnolor.incontrol.data.DataInteractor.class),
                        get(app.dates.DaysSinceCalculator.class),
                        get(app.navigation3.AppNavigator.class), get(app.navigation3.FlowNavigator.class),
                        get(SchedulerProvider.class), get(UserSettingsRepository.class),
                        get(app.repository2.OfflineReadingRepository.class)));
        // App-wide presenter binding with four arguments, new per lookup; MainActivity gets its
        // own binding for this type with a different constructor.
        c.bindings.putIfAbsent(weldeno.DalmeZoPresenter.class, () -> new weldeno.DalmeZoPresenter(get(SharedPreference.class),
                get(DateTimeHelper.class), get(app.navigation3.FlowNavigator.class), get(app.resources.StringProvider.class)));
        // New per lookup; the instalment check service resolves one when it is first built.
        c.bindings.putIfAbsent(app.installment2.InstallmentCheckHandler.class, () -> new app.installment2.InstallmentCheckHandler(
                get(MeterReadingRepository.class), get(de.zalnolor.incontrol.data.DataInteractor.class),
                get(app.repository.TariffRepository.class), get(SchedulerProvider.class)));
        // Id 12 on the contract repository.
        single(app.repository2.MeterDataHolder.class, () -> (app.repository2.MeterDataHolder) one(12, ContractRepository.class));
        // Four dependencies are deferred through lambdas; the module handle is a fresh object.
        single(menu2.ShareLauncher.class, () -> (menu2.ShareLauncher) new service.factory.MultiServiceFactory(
                get(app.menu2.ActionItemMenuHelper.class), () -> get(app.repository2.MeterDataHolder.class),
                () -> get(app.notification.NotificationDispatcher.class), () -> get(app.navigation3.AppNavigator.class),
                () -> get(UserSettingsRepository.class), new modules.ModuleHandle()).get());
        // The activatable helper is bound outside this class and resolved when the deleter is
        // first built.
        single(app.reminder.ReminderDeleter.class, () -> new app.reminder.ReminderDeleter(get(menu2.ShareLauncher.class),
                get(UserSettingsRepository.class), get(app.resources.ContextProvider.class),
                get(app.notification.NotificationDispatcher.class), get(de.zalnolor.incontrol.helpers.Activatable.class)));

        // MainActivity's presenters and help prompts (its import aliases name them otherwise).
        single(app.demomode.DemoModeViewDataProvider.class, () -> new app.demomode.DemoModeViewDataProvider(
                get(app.repository.FriendsProfileRepository.class), get(de.zalnolor.incontrol.data.DataInteractor.class),
                get(UserSettingsRepository.class), get(DateTimeHelper.class)));
        // New per lookup, on the demo-mode view data provider bound just above.
        c.bindings.putIfAbsent(app.presentation.Presenter.class, () -> new app.presentation.Presenter(
                get(app.demomode.DemoModeViewDataProvider.class), get(SchedulerProvider.class)));
        // The paperless use case on its repository, each by its old factory.
        single(app.tariff.TariffPricing.class, () -> (app.tariff.TariffPricing) two(12, UserDataRepository.class,
                SchedulerProvider.class));
        // Id 15 on the tariff pricing binding (two-dependency id 12).
        single(app.tariff.TariffCalculator.class, () -> (app.tariff.TariffCalculator) one(15, app.tariff.TariffPricing.class));
        // New per lookup; its tariff calculator is the shared one.
        c.bindings.putIfAbsent(app.notify.ContractPresenterBase.class, () -> new app.notify.ContractPresenterBase(
                get(app.tariff.TariffCalculator.class), get(SchedulerProvider.class), get(app.cysario.SentimentHandler.class)));
        // Its direct-debit handler (F6): the presenter that opens the bank account page and answers the suggestion.
        c.classBindings.computeIfAbsent("de.zalnolor.incontrol.application.MainActivity", name -> new HashMap<>()).putIfAbsent(
                weldeno.DalmeZoPresenter.class, () -> new weldeno.DalmeZoPresenter(get(app.cysario.TrackingService.class),
                        get(UserSettingsRepository.class), get(app.cysario.SentimentHandler.class), get(app.links.UrlGenerator.class)));
        // Resolves the help support router bound further down at first use.
        single(app.account.HelpPromptMapper.class, () -> new app.account.HelpPromptMapper(get(de.HelpSupport.class)));
        // Model factory kind 1; auth, user data and contact service are fetched lazily.
        single(app.zensara.ContactRequestSource.class, () -> (app.zensara.ContactRequestSource) new injection.ModelProvider(
                get(menu2.CommonHelper.class), () -> get(auth.AuthRepository.class), () -> get(UserDataRepository.class),
                () -> get(app.helpsupport.ContactRequestService.class), 1).get());
        // The help screen (FaqActivity): the FAQ from the app's assets, the screen's presenter, its topic list's and
        // contact preview's presenters, each from its old factory. The FAQ data are made anew for each screen, so they
        // are the list of the user logged in at that time (FaqProvider reads the login state when it is made).
        c.bindings.putIfAbsent(app.zensara.FaqDataSource.class, () -> (app.zensara.FaqDataSource) new service.factory.DatabaseServiceFactory(
                get(app.menu2.ActionItemMenuHelper.class), new app.injection2.SdkProvider(
                        get(app.menu2.ActionItemMenuHelper.class), application),
                () -> get(auth.AuthRepository.class), new modules.ModuleHandle()).get());
        // Each help screen's key is this prefix plus its class path, so the prefix ends in a dot.
        String help = "de.zalnolor.incontrol.featureapphelpcontact.";
        // put replaces any earlier function for this key. The menu helper is fetched each time the
        // function runs, and the map holds the factory as the provider.
        c.instanceBindings.put(help + "FaqActivity", screen -> Collections.singletonMap(app.zensara.FaqEntryPresenter.class,
                new service.factory.MultiServiceFactory(get(app.menu2.ActionItemMenuHelper.class), () -> screen,
                        () -> get(app.zensara.FaqDataSource.class), () -> get(app.resources.StringProvider.class),
                        () -> get(UserSettingsRepository.class), new modules.ModuleHandleOptions())));
        // B4: the activation screen's presenter, on the screen itself (the old injection2 factory, kind 0).
        c.instanceBindings.put("de.zalnolor.incontrol.application.login.registration.vp.ActivateCustomerAccountActivity",
                screen -> Collections.singletonMap(app.model.ActivationLinkView.class, new app.injection2.ServiceProvider(
                        get(menu2.CommonHelper.class), () -> screen, () -> get(app.repository.AccountService.class),
                        () -> get(SchedulerProvider.class), () -> get(de.HelpSupport.class),
                        () -> get(app.cysario.TrackingService.class), 0)));
        // Repository-provider kind 3 on the screen and the FAQ data source.
        c.instanceBindings.put(help + "vp.FaqListFragment", screen -> Collections.singletonMap(app.zensara.FaqEntryCallback.class,
                new injection.RepositoryProvider(get(menu2.CommonHelper.class), () -> screen,
                        () -> get(app.zensara.FaqDataSource.class), 3)));
        // The contact form's presenter, on the form itself (the old factory, app.factory.DelegatingFactory kind 6).
        c.instanceBindings.put(help + "vp.LorroRenFormFragment", screen -> Collections.singletonMap(app.zensara.ContactFormView.class,
                new app.factory.DelegatingFactory(get(menu2.CommonHelper.class), () -> screen,
                        () -> get(app.zensara.ContactRequestSource.class), () -> get(SchedulerProvider.class),
                        () -> get(app.resources.StringProvider.class), () -> get(app.resources.ShareLauncherBase.class),
                        new modules.ModuleHandle())));
        // Kind 1 on the screen and the contact request source.
        c.instanceBindings.put(help + "vp.LorroRenInfoFragment", screen -> Collections.singletonMap(app.zensara.LoadingView.class,
                new injection.RepositoryProvider(get(menu2.CommonHelper.class), () -> screen,
                        () -> get(app.zensara.ContactRequestSource.class), 1)));

        // The cost screen's next-best-action parts, on the contract data.
        c.bindings.putIfAbsent(de.zalnolor.incontrol.data.ContractStore.class,
                c.bound(de.zalnolor.incontrol.data.DataInteractor.class));
        // Built on the settings repository and the next-best-action listener alias.
        single(nba.NbaCampaignHandler.class, () -> new nba.NbaCampaignHandler(get(UserSettingsRepository.class),
                get(app.cysario.NextBestActionListener.class)));
        // The contract store alias points at the data interactor, so both names resolve through
        // one binding.
        single(nba.meterreading.NbaDependencies.class, () -> new nba.meterreading.NbaDependencies(
                get(de.zalnolor.incontrol.data.ContractStore.class), get(app.demomode.DemoModeDataSource.class),
                get(SchedulerProvider.class), get(app.cysario.TrackingService.class), get(nba.NbaCampaignHandler.class)));
        // Built on the contract store and the settings repository.
        single(nba.meterreading.DelayedActionScheduler.class, () -> new nba.meterreading.DelayedActionScheduler(
                get(de.zalnolor.incontrol.data.ContractStore.class), get(UserSettingsRepository.class)));

        // Help: Helpshift (its stand-in credentials), the contact form's API and the DSC help link-out.
        single(app.helpsupport.SupportRequestStateUseCase.class, () -> (app.helpsupport.SupportRequestStateUseCase)
                new RepositoryProvider(c.contractModule, c.bound(UserSettingsRepository.class), 1).get());
        // The two constructor references let the factory create a DeviceStore and a config object
        // whenever it asks.
        single(de.HelpshiftHelpSupport.class, () -> (de.HelpshiftHelpSupport) new app.factory.DelegatingFactory(c.contractModule,
                de.DeviceStore::new, stubs.helpshift.StandInHelpshiftConfig::new,
                c.bound(app.helpsupport.SupportRequestStateUseCase.class), c.bound(app.resources.StringProvider.class),
                c.bound(app.resources.ContextProvider.class)).get());
        // Two context providers of kinds 1 and 0 on the application; the boolean resource checker
        // is built anew on each call of its lambda.
        single(app.helpsupport.ContactRequestService.class, () -> (app.helpsupport.ContactRequestService)
                new app.sync.ModuleProvider(c.applicationModule10, () -> get(auth.AuthRepository.class),
                        new factories.PreferenceProvider(c.applicationModule10, c.bound(app.api2.ApiService.class),
                                c.bound(SchedulerProvider.class), 2),
                        () -> get(UserDataRepository.class), new injection.ContextProvider(c.applicationModule10, application, 1),
                        new injection.ContextProvider(c.applicationModule10, application, 0), () -> get(app.resources.StringProvider.class),
                        () -> new BoolResourceChecker(new BoolResourceCheckerModule(), get(app.resources.ContextProvider.class)),
                        () -> get(app.resources.PackageInfoProvider.class)).get());
        // The help link-out's interactor (the old view model factory, kind 6) and address builder, new for each use.
        c.bindings.putIfAbsent(app.dsc.help.DscHelpInteractor.class, built(6, c.bound(de.zalnolor.incontrol.data.DataInteractor.class),
                c.bound(UserDataRepository.class), c.bound(app.links.UrlGenerator.class)));
        // A plain lambda, so each lookup builds a new URI builder through id 14.
        c.bindings.putIfAbsent(app.dsc.help.DscLinkoutUriBuilder.class, () -> one(14, app.resources.ContextProvider.class));
        // The cache provider (id 3) is built once, when the router itself is built.
        single(de.HelpSupport.class, () -> new de.HelpSupportRouter(get(de.HelpshiftHelpSupport.class),
                get(app.helpsupport.ContactRequestService.class), (de.CacheProvider) two(3, app.dsc.help.DscHelpInteractor.class,
                        app.dsc.help.DscLinkoutUriBuilder.class), get(app.base.LoginFlowHelper.class),
                get(UserSettingsRepository.class), get(app.resources.StringProvider.class),
                get(app.resources.ContextProvider.class)));

        // The cost forecast, instalment check and turnus (SolroRa) services of the main screen.
        single(app.demomode.MeterReadingRepository.class, () -> (app.demomode.MeterReadingRepository) built(7,
                c.bound(MeterReadingRepository.class), c.bound(UserDataRepository.class), c.bound(app.dates.DaysSinceCalculator.class)).get());
        // No-argument constructor, cached once; the consumption provider and manager below share
        // it.
        single(lanteza.PeriodChecker.class, lanteza.PeriodChecker::new);
        // Built on the shared period checker and the timeout provider.
        single(lanteza.ConsumptionProvider.class, () -> new lanteza.ConsumptionProvider(get(lanteza.PeriodChecker.class),
                get(app.repository.TimeoutProvider.class)));
        // Every get() returns the cached single, so the repository used in the three places is one
        // instance.
        single(lanteza.TelviVikSource.class, () -> new lanteza.TelviVikManager(get(app.repository.TelviVikRepository.class),
                get(app.demomode.MeterReadingRepository.class), new lanteza.TelviVikDependencies(
                        get(app.repository.TelviVikRepository.class), get(app.repository.ConsumptionRepository.class),
                        new lanteza.TelviVikContext(get(app.repository.TelviVikRepository.class),
                                get(app.repository.TimeoutProvider.class), get(app.demomode.MeterReadingRepository.class),
                                get(lanteza.ConsumptionProvider.class), get(UserDataRepository.class),
                                get(ContractRepository.class), get(app.repository.ConsumptionRepository.class))),
                get(lanteza.PeriodChecker.class), get(lanteza.ConsumptionProvider.class)));
        // Given a newly built calculator rather than the one bound in bindReadings.
        single(app.installment2.InstallmentCheckService.class, () -> new app.installment2.InstallmentCheckService(
                get(MeterReadingRepository.class), get(SchedulerProvider.class),
                get(de.zalnolor.incontrol.data.DataInteractor.class), get(lanteza.TelviVikSource.class),
                new app.installment2.InstallmentCheckCalculator(), get(app.installment2.InstallmentCheckHandler.class)));
        // The first argument is a provider that builds a new PresenterComponents on each call; the
        // factory is asked once.
        single(app.solrora.SolroRaService.class, () -> (app.solrora.SolroRaService) billing(4, () -> new app.presenters.PresenterComponents(
                get(DateTimeHelper.class), app.presenters.MeterReadingPresenterProvider.MeterReadingPresenterHolder.instance.get(),
                app.presenters.InvoiceListPresenterProvider.InvoiceListPresenterHolder.instance.get(),
                app.presenters.ContractDetailsPresenterProvider.ContractDetailsPresenterHolder.instance.get()),
                c.bound(app.repository.ConsumptionRepository.class), c.bound(app.demomode.MeterReadingRepository.class),
                c.bound(app.repository.TelviVikRepository.class), new app.di2.ServiceProvider(
                        c.bound(OfflineMeterReadingRepository.class), 17)).get());

        // New per lookup.
        c.bindings.putIfAbsent(adjustinstallment.InstallmentTrackingPresenter.class, () ->
                new adjustinstallment.InstallmentTrackingPresenter(get(app.cysario.TrackingService.class)));

        // Screen-specific fields: the consumption screen's month names, the instalment screen's presenter on itself.
        single(app.dates.DaysSinceCalculator.class, () -> (app.dates.DaysSinceCalculator) one(7, PlaceholderHelper.class));
        // Both billing factories (kinds 0 and 1) are asked once here, so the dependencies hold
        // single products; id 11 joins the filter and interpolator holders.
        single(app.billing.CostScreenDependencies.class, () -> new app.billing.CostScreenDependencies(
                get(app.demomode.MeterReadingRepository.class), get(app.meterreading2.EmptyStateProvider.class),
                (app.billing.ForecastDependencies) billing(0, c.bound(app.repository.TelviVikRepository.class),
                        c.bound(app.repository.BillingRepository.class), c.bound(app.dates.DaysSinceCalculator.class),
                        c.bound(app.repository2.OfflineReadingRepository.class),
                        c.bound(app.demomode.DemoModeViewDataProvider.class)).get(),
                get(SchedulerProvider.class), (app.billing.CalculationContext) billing(1,
                        c.bound(app.repository.TelviVikRepository.class), c.bound(app.repository.TimeoutProvider.class),
                        c.bound(app.dates.DaysSinceCalculator.class), new app.sync.DependencyProvider(
                                de.zalnolor.incontrol.helpers.ConsumptionDataFilterProvider.InstanceHolder.INSTANCE,
                                de.zalnolor.incontrol.helpers.ConsumptionInterpolatorProvider.InstanceHolder.INSTANCE, 11),
                        c.bound(app.demomode.DemoModeViewDataProvider.class)).get(),
                get(app.invoicing.InvoicingPolicy.class), get(de.zalnolor.incontrol.data.DataInteractor.class)));
        // Error mapping is served by ApiErrorMapper, cached once.
        single(app.common.ErrorMapper.class, app.common.ApiErrorMapper::new);
        // MainActivity's survey launcher: the NPS presenter, its info dialog the dialog launcher's partner dialog.
        c.bindings.putIfAbsent(app.survey2.NpsSurveyLauncher.class, () -> new service.factory.MultiServiceFactory(
                get(menu2.CommonHelper.class), () -> get(app.navigation3.FlowNavigator.class), () -> new app.survey2.DataGateway(
                        new de.zalnolor.incontrol.application.campaigns.net_promoter_score.NetPromoterScoreRepository(
                                get(de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopApi.class),
                                get(de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopSurveySettingsService.class),
                                System.getProperty("zenloop.web_url", "https://api.zenloop.com/web/"))),
                () -> (app.survey2.DeviceInfoProvider) get(app.navigation4.DialogLauncher.class)::openPartner,
                () -> get(SchedulerProvider.class)).get());
        // The cost screen's meter reading presenter, on the screen itself.
        // Built by the app API's factory (kind 2: the overview's dependencies).
        single(kf.OverviewDependencies.class, () -> (kf.OverviewDependencies) new app.api2.InControlServiceFactory(
                () -> get(app.solrora.SolroRaService.class),
                billing(2, c.bound(app.repository.TelviVikRepository.class),
                        c.bound(app.repository.ConsumptionRepository.class), new app.sync.DependencyProvider(
                                c.bound(app.dates.DaysSinceCalculator.class), kf.OverviewProvider.SingletonHolder.instance, 5),
                        c.bound(app.repository2.OfflineReadingRepository.class), c.bound(app.demomode.DemoModeViewDataProvider.class)),
                () -> get(SchedulerProvider.class), () -> get(app.invoicing.InvoicingPolicy.class),
                () -> get(app.demomode.MeterReadingRepository.class), () -> get(app.meterreading2.EmptyStateProvider.class),
                () -> get(de.zalnolor.incontrol.data.DataInteractor.class), () -> get(app.demomode.DemoModeDataSource.class),
                2).get());
        // The screen is cast to CostView, so a different screen object throws ClassCastException;
        // the error handler (id 9) and empty screen presenter (id 4) are built anew with each
        // presenter.
        c.instanceBindings.put("de.zalnolor.incontrol.application.cost.CostFragment", screen -> Collections.singletonMap(
                nba.meterreading.MeterReadingCallbacks.class, () -> new nba.meterreading.MeterReadingPresenter(
                        (nba.meterreading.CostView) screen, get(de.zalnolor.incontrol.data.ContractStore.class),
                        get(app.demomode.DemoModeDataSource.class), get(SchedulerProvider.class),
                        (app.meterreading2.MeterReadingErrorHandler) one(9, app.common.ErrorMapper.class),
                        get(de.zalnolor.incontrol.helpers.Activatable.class),
                        (app.emptyscreen.EmptyScreenPresenter) two(4, PlaceholderHelper.class, app.cysario.TrackingService.class),
                        new app.resources.ResourceProvider(), get(SharedPreference.class), get(kf.OverviewDependencies.class),
                        app.navigation3.TaskQueueProvider.SingletonHolder.instance.get(), get(UserSettingsRepository.class),
                        get(auth.AuthRepository.class))));
        // Builds a new two-entry map each time a consumption screen is injected.
        c.instanceBindings.put("de.zalnolor.incontrol.application.consumption.ConsumptionFragment", screen -> {
            // A mutable map because this screen gets more than one field provider.
            Map<Class<?>, Provider<?>> fields = new HashMap<>();
            // Built on its own wrapper chain rather than the app-wide StorageAdapter binding.
            fields.put(app.storage.dao.StorageAdapter.class, () ->
                    new app.storage.dao.StorageAdapter(new wrapper.ContractHolder(new app.storage.TaggedWrapper(14))));
            // The app API's factory (kind 1) builds the screen's presenter, a new one per call.
            fields.put(app.meterreading6.MeterReadingPresenter.class, new app.api2.InControlServiceFactory(() -> screen,
                    () -> get(SchedulerProvider.class), () -> get(de.zalnolor.incontrol.data.DataInteractor.class),
                    () -> one(9, app.common.ErrorMapper.class),
                    () -> two(4, PlaceholderHelper.class, app.cysario.TrackingService.class),
                    app.resources.ResourceProvider::new, () -> get(SharedPreference.class),
                    () -> get(app.billing.CostScreenDependencies.class), 1));
            // Callers receive this map, which is built fresh for each screen.
            return fields;
        });
        // The screen is cast to AdjustInstallmentActivity; a new save error handler is made with
        // each presenter.
        c.instanceBindings.put("de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity",
                screen -> Collections.singletonMap(adjustinstallment.InstallmentPresenter.class, () ->
                        new adjustinstallment.InstallmentPresenter(
                                (de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity) screen,
                                get(app.repository.ConsumptionRepository.class), get(app.repository.BillingRepository.class),
                                new adjustinstallment.InstallmentSaveErrorHandler(get(app.common.ErrorMapper.class)))));

        // The entry flow's screens: each one's view model provider (a new view model per call).
        single(app.navigation4.DialogLauncher.class, app.navigation4.EmptyScreen::new);
        // Id 19 on the help support binding.
        single(de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase.class, () ->
                (de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase) one(19, de.HelpSupport.class));
        // Prefix for the entry flow's screen keys, joined with a sub-package path.
        String entry = "de.zalnolor.incontrol.application.entry.";
        // The view model provider is built here during bindAll; only its view models are built
        // later, on each call. It combines bindings with ids 18 and 13 and view model kind 8.
        viewModel(entry + "main.EntryMainActivity", new app.entry.action.EntryViewModelProvider(c.bound(SchedulerProvider.class),
                new app.di2.ServiceProvider(c.bound(app.repository2.ReadingSubmitter.class), 18),
                c.bound(de.zalnolor.incontrol.usecases.LogoutUserUseCase.class), new app.sync.DependencyProvider(
                        c.bound(SchedulerProvider.class), c.bound(app.repository.AccountService.class), 13), c.bound(auth.AuthRepository.class),
                c.bound(app.resources.StringProvider.class), c.bound(de.HelpSupport.class), c.bound(app.repository.AccountService.class),
                built(8, c.bound(auth.AuthRepository.class), c.bound(app.repository.AccountService.class),
                        c.bound(app.helpsupport.ContactRequestService.class)),
                c.bound(app.cysario.TrackingService.class), c.bound(UserSettingsRepository.class)));
        // The five-value factory with kind 3, passed on as the view model provider.
        viewModel(entry + "loginmethod.LoginMethodFragment", billing(3, c.bound(SchedulerProvider.class),
                c.bound(auth.AuthRepository.class), c.bound(app.resources.StringProvider.class),
                c.bound(de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase.class), c.bound(app.cysario.TrackingService.class)));
        // The login and account activation view models from their old factories (kind 0 of each).
        viewModel(entry + "login.LoginFragment", new app.login.LoginViewModelProvider(c.bound(SchedulerProvider.class),
                c.bound(environment.AppApiEnvironment.class), c.bound(app.resources.StringProvider.class),
                c.bound(auth.AuthRepository.class), c.bound(SharedPreference.class), c.bound(app.resources.ShareLauncherBase.class),
                c.bound(app.resources.PackageInfoProvider.class), c.bound(app.cysario.TrackingService.class),
                c.bound(UserDataRepository.class), c.bound(de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase.class), 0));
        // The e-mail resend checker is built anew each time the factory asks for it; id 15 uses
        // auth and schedulers.
        viewModel(entry + "accountactivation.AccountActivationFragment", new app.factory.DelegatingFactory(
                c.bound(SchedulerProvider.class), () -> new app.account.EmailResendChecker(get(auth.AuthRepository.class),
                        get(app.repository.AccountService.class), get(SchedulerProvider.class), get(UserSettingsRepository.class)),
                new app.sync.DependencyProvider(c.bound(auth.AuthRepository.class), c.bound(SchedulerProvider.class), 15),
                c.bound(de.zalnolor.incontrol.usecases.LogoutUserUseCase.class), c.bound(app.resources.StringProvider.class),
                c.bound(app.cysario.TrackingService.class)));
        // View model kind 1: schedulers, logout use case, URL generator.
        viewModel(entry + "switchcontract.SwitchContractFragment", built(1, c.bound(SchedulerProvider.class),
                c.bound(de.zalnolor.incontrol.usecases.LogoutUserUseCase.class), c.bound(app.links.UrlGenerator.class)));
        // Id 6 on schedulers and the string provider.
        viewModel(entry + "contractmigrationsuccess.GallaTraSuccessFragment", new app.sync.DependencyProvider(
                c.bound(SchedulerProvider.class), c.bound(app.resources.StringProvider.class), 6));
        // A lambda, so each call builds a new OnboardingFragmentViewModel on four resolved
        // dependencies.
        viewModel("de.zalnolor.incontrol.application.onboarding.OnboardingFragment", () ->
                new de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel(get(SchedulerProvider.class),
                        get(app.cysario.TrackingService.class), get(auth.AuthRepository.class),
                        get(app.resources.StringProvider.class)));
        // View model kind 2 on schedulers and the tracker.
        viewModel("de.zalnolor.incontrol.application.migrateinfo.MigrateInfoFragment", built(2, c.bound(SchedulerProvider.class),
                c.bound(app.cysario.TrackingService.class), null));
        // One-dependency id 6 on schedulers.
        viewModel("de.zalnolor.incontrol.application.contractadded.ContractAddedFragment",
                new app.di2.ServiceProvider(c.bound(SchedulerProvider.class), 6));
        // The meter reading and supplier switch screens' view models.
        String screens = "de.zalnolor.incontrol.application.";
        // One-dependency id 8 on schedulers.
        viewModel(screens + "meterreadings.counterrecordedit.CounterRecordEditActivity",
                new app.di2.ServiceProvider(c.bound(SchedulerProvider.class), 8));
        // The reading entry's counter records (the old login factory, kind 1).
        viewModel(screens + "meterreadings.addmeterreading.counterrecords.CounterRecordsFragment",
                new app.login.LoginViewModelProvider(c.bound(SchedulerProvider.class),
                        c.bound(de.zalnolor.incontrol.data.DataInteractor.class), c.bound(app.resources.StringProvider.class),
                        c.bound(app.notification.NotificationDispatcher.class), c.bound(UserSettingsRepository.class),
                        c.bound(menu2.ShareLauncher.class), app.meterreadings.counterrecords.ReminderCreator::new,
                        c.bound(app.reminder.ReminderDeleter.class), c.bound(app.resources.ContextProvider.class),
                        c.bound(app.cysario.TrackingService.class), 1));
        // View model kind 4; id 14 is given the campaign API and schedulers.
        viewModel(screens + "dalmezo.previousprovider.PreviousProviderFragment", built(4, c.bound(SchedulerProvider.class),
                c.bound(app.resources.StringProvider.class), new app.sync.DependencyProvider(c.bound(campaign.CampaignApi.class),
                        c.bound(SchedulerProvider.class), 14)));
        // View model kind 3; the send-data use case is built anew each time it is asked for.
        viewModel(screens + "dalmezo.maloidinput.MaloIdInputFragment", built(3, c.bound(SchedulerProvider.class),
                () -> new domain.WelcomeMonitorSendDataUseCase(get(campaign.CampaignApi.class)),
                c.bound(app.resources.StringProvider.class)));
        // The tracking consent dialogs' presenters, on the dialogs themselves.
        single(app.account.TrackingSettingsSaver.class, () -> new app.account.TrackingSettingsSaver(
                get(UserSettingsRepository.class), get(app.cysario.TrackingService.class)));
        // Prefix for the consent dialogs' keys; each key continues with a sub-package and class
        // name.
        String consent = "de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.";
        // The dialog is cast to the settings view; the settings resolver is bound outside this
        // class.
        c.instanceBindings.put(consent + "settings.TrackingConsentSettingsDialogFragment", dialog -> Collections.singletonMap(
                consentsettings.TrackingConsentSettingsPresenter.class, () -> new consentsettings.TrackingConsentSettingsPresenter(
                        (consentsettings.TrackingConsentSettingsView) dialog, get(app.account.TrackingSettingsResolver.class),
                        get(app.account.TrackingSettingsSaver.class))));
        // The dialog is cast to SupportView, and each call builds a new presenter.
        c.instanceBindings.put(consent + "preview.TrackingConsentPreviewDialogFragment", dialog -> Collections.singletonMap(
                support.SupportPresenter.class, () -> new support.SupportPresenter((consentpreview.SupportView) dialog,
                        get(app.resources.StringProvider.class), get(app.cysario.TrackingService.class),
                        get(app.resources.ShareLauncherBase.class), get(app.account.TrackingSettingsSaver.class))));
        // The tracking settings screen's presenter, on the screen itself.
        c.instanceBindings.put("de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment", screen ->
                Collections.singletonMap(app.tracking.TrackingSettingsContract.class, () -> new app.tracking.TrackingSettingsPresenter(
                        (app.tracking.TrackingSettingsView) screen, get(app.resources.StringProvider.class),
                        get(app.cysario.TrackingService.class), get(app.resources.ShareLauncherBase.class),
                        get(app.account.TrackingSettingsResolver.class), get(app.account.TrackingSettingsSaver.class))));

        // Tracking: Firebase, Adjust (its configuration from the common module) and Quatato.
        c.bindings.putIfAbsent(app.cysario.ValueMapper.class, c.bound(app.cysario.HtmlTextConverter.class));
        // Built from the application module on the application provider.
        single(com.quatato.QuatatoClient.class, () -> (com.quatato.QuatatoClient) new app.injection2.SdkProvider(c.applicationModule10,
                application).get());
        // Gets a fresh ApplicationModule and ModuleHandle, with five bindings in between.
        single(app.cysario.QuatatoResponseHandler.class, () -> (app.cysario.QuatatoResponseHandler) new app.factory.DelegatingFactory(
                new appmodule.ApplicationModule(), c.bound(com.quatato.QuatatoClient.class), c.bound(app.cysario.ValueMapper.class),
                c.bound(app.cysario.NextBestActionListener.class), c.bound(app.campaign.CampaignRepository.class),
                c.bound(auth.AuthRepository.class), new modules.ModuleHandle()).get());
        // Without the token property its supplier yields Optional.empty; the site-key config only
        // exists when that property is set, its other values default to empty text, and a mode not
        // in the enum makes valueOf throw IllegalArgumentException.
        single(app.cysario.TrackingService.class, () -> (app.cysario.TrackingService) new app.sync.ModuleProvider(
                new app.di.EmptyModule2(), application, com.google.firebase.crashlytics.FirebaseCrashlytics::getInstance,
                new app.injection2.SdkProvider(c.emptyModule, application),
                () -> get(app.cysario.ScreenTracker.class), () -> Optional.ofNullable(System.getProperty("adjust_app_token")).map(token -> new app.cysario.AdjustConfigData(
                        token, de.zalnolor.incontrol.tracking.AdjustEnvironment.PRODUCTION)),
                // The analytics SDK's site settings (from the build in the original, not in the tree): system properties.
                () -> Optional.ofNullable(System.getProperty("quatato.site_key")).map(siteKey -> new app.cysario.QuatatoConfig(siteKey,
                        System.getProperty("quatato.touchpoint_uri", ""), System.getProperty("quatato.api_key", ""),
                        System.getProperty("quatato.shared_secret", ""), System.getProperty("quatato.user_id", ""),
                        de.zalnolor.incontrol.tracking.QuatatoMode.valueOf(System.getProperty("quatato.mode", "USER")),
                        System.getProperty("quatato.host_name", ""))),
                () -> get(com.quatato.QuatatoClient.class), () -> get(app.cysario.QuatatoResponseHandler.class)).get());
        // The area helpers run after the shared bindings, so a type they bind again with
        // putIfAbsent keeps its earlier binding.
        bindEntry();
        // Reading screens; their lambdas may use anything bound above.
        bindReadings();
        // Billing screens.
        bindBilling();
        // Profile and settings screens.
        bindProfile();
        // Help and campaign screens.
        bindHelp();
        // Registers nothing yet; the method body is empty.
        bindBackground();
    }

    /** The entry, login, registration and account screens. */
    private void bindEntry() {
        // The saved login of the older app versions, which the activation link's screen stores.
        single(de.zalnolor.incontrol.application.CredentialsManagerImpl.class,
                () -> new de.zalnolor.incontrol.application.CredentialsManagerImpl(get(SharedPreference.class)));
        // B2: the customer registration's state and calls, one for the app (the registration screen, its steps and
        // the verification code screen share it), and each step's presenter from its old factory, on the step itself.
        single(app.model.SecretVerificationView.class, () -> new registration.RegistrationManager(c.contextProvider.get(),
                get(app.repository.AccountService.class), get(SharedPreference.class), get(auth.AuthRepository.class),
                get(de.HelpSupport.class), (registration.ResourceHolder) new app.injection2.SdkProvider(get(menu2.CommonHelper.class), c.contextProvider).get(), get(SchedulerProvider.class)));
        Provider<Object> registration = () -> get(app.model.SecretVerificationView.class);
        Provider<Object> tracker = () -> get(app.cysario.TrackingService.class);
        Provider<Object> schedulers = () -> get(SchedulerProvider.class);
        String steps = "de.zalnolor.incontrol.application.login.registration.vp.";
        c.instanceBindings.put(steps + "RegisterCustomerCodeFragment", screen -> Collections.singletonMap(app.model.CredentialView.class,
                new app.injection2.RepositoryProvider(c.applicationModule10, () -> screen, registration, tracker,
                        () -> get(de.zalnolor.incontrol.helpers.Activatable.class), 2)));
        c.instanceBindings.put(steps + "RegisterCustomerSecretFragment", screen -> Collections.singletonMap(app.model.SecretInputView.class,
                new app.injection2.RepositoryProvider(c.applicationModule10, () -> screen, registration, tracker, schedulers, 0)));
        c.instanceBindings.put(steps + "RegisterCustomerValidationRequestFragment", screen -> Collections.singletonMap(
                app.model.ContractListView.class, new app.injection2.RepositoryProvider(c.applicationModule10, () -> screen,
                        registration, schedulers, tracker, 1)));
        c.instanceBindings.put(steps + "RegisterCustomerCredentialsFragment", screen -> Collections.singletonMap(
                app.model.ExtendedRegistrationView.class, new app.factory.DelegatingFactory(new appmodule.ApplicationModule(),
                        () -> screen, registration, () -> get(app.resources.StringProvider.class),
                        () -> get(app.resources.ShareLauncherBase.class), tracker)));
        c.instanceBindings.put(steps + "RegistrationVerificationRequestActivity", screen -> Collections.singletonMap(
                app.model.TermsView.class, new app.injection2.ServiceProvider(get(menu2.CommonHelper.class), () -> screen,
                        registration, schedulers, tracker, () -> get(auth.AuthRepository.class), 1)));
    }

    /** The meter reading, scanner, meter configuration and reminder screens. */
    private void bindReadings() {
        // The reading entry's forecast comparison parts (AddMeterReadingActivity's fields).
        single(app.installment2.InstallmentCheckCalculator.class, app.installment2.InstallmentCheckCalculator::new);
        // Wraps the static getInstance accessor, so the helper is fetched once and then cached.
        single(menu2.CommonHelper.class, menu2.CommonHelper::getInstance);
        // The meter readings list's presenter, on the list itself.
        c.instanceBindings.put("de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment", screen ->
                Collections.singletonMap(app.meterreadings.overview.MeterReadingsPresenter.class, () ->
                        new app.meterreadings.overview.MeterReadingsPresenter((app.meterreadings.overview.MeterReadingsView) screen,
                                new app.meterreadings.overview.MeterReadingsDataSourceImpl(get(MeterReadingRepository.class),
                                        get(OfflineMeterReadingRepository.class), get(de.zalnolor.incontrol.data.DataInteractor.class)),
                                get(de.zalnolor.incontrol.data.DataInteractor.class), get(app.resources.StringProvider.class),
                                get(SchedulerProvider.class))));
    }

    /** The cost, consumption, energy check, instalment and invoice screens. */
    private void bindBilling() {
        // Built on the shared billing repository.
        single(app.repository2.BillingDataRepository.class, () -> new app.repository2.BillingDataRepository(
                get(app.repository.BillingRepository.class)));
        // The overview's and the invoice list's tracker, in the wrapper they read it from.
        for (String screen : new String[] {"InvoiceAndInstallmentFragment", "InvoicesFragment"}) {
            // Registers one class binding per invoice screen; each lookup wraps the shared tracker
            // in a new TaggedWrapper.
            c.classBindings.computeIfAbsent("de.zalnolor.incontrol.application.invoices." + screen,
                    name -> new HashMap<>()).putIfAbsent(app.storage.TaggedWrapper.class,
                    () -> new app.storage.TaggedWrapper(get(app.cysario.TrackingService.class)));
        }
        // Six shared dependencies, resolved when the services object is first built.
        single(app.rx.InstallmentServices.class, () -> new app.rx.InstallmentServices(
                get(app.repository.BillingRepository.class), get(app.repository.TelviVikRepository.class),
                get(app.demomode.MeterReadingRepository.class), get(app.repository.ConsumptionRepository.class),
                get(app.menu2.ActionItemMenuHelper.class), get(app.dates.DaysSinceCalculator.class)));
        // The energy check's page tracker, one per screen (it is the pager's page-change callback).
        c.bindings.putIfAbsent(app.telvivik.TelviVikPageTracker.class, () -> new app.telvivik.TelviVikPageTracker(
                get(app.cysario.TrackingService.class)));
    }

    /** The non-customer profile, supplier switch, settings and status screens. */
    private void bindProfile() {
        // Prefix for the profile area's screen keys.
        String screens = "de.zalnolor.incontrol.application.";
        // The help menu item of the step screens (AppHelpSupportItemActivity).
        single(menu2.CommonHelper.class, menu2.CommonHelper::getInstance);
        // The invoice wizard's reading mapper: SdkProvider kind 2 on the date helper.
        single(de.zalnolor.incontrol.helpers.CounterRecordFactory.class, () -> (de.zalnolor.incontrol.helpers.CounterRecordFactory)
                new app.injection2.SdkProvider(get(menu2.CommonHelper.class), c.bound(DateTimeHelper.class), new modules.ModuleHandle()).get());
        // The contract details screen's tariff presenter, on the screen itself.
        c.instanceBindings.put(screens + "settings.contractdetails.ContractDetailsFragment", screen ->
                Collections.singletonMap(app.tariff.ContractLoader.class, new service.factory.MultiServiceFactory(
                        c.applicationModule10, () -> screen, new service.factory.DatabaseServiceFactory(c.applicationModule10,
                                () -> get(UserDataRepository.class), () -> get(de.zalnolor.incontrol.data.DataInteractor.class)),
                        () -> get(app.resources.StringProvider.class), () -> get(SchedulerProvider.class))));
        // The profiling consent screen's presenter, on the screen itself.
        c.instanceBindings.put(screens + "profilingpermission.vp.PermissionObtainApprovalActivity", screen ->
                Collections.singletonMap(app.lifecycle.Disposable.class, new service.factory.SchedulingServiceFactory(
                        c.applicationModule10, () -> get(permission.PermissionRepository.class), () -> screen,
                        () -> get(SchedulerProvider.class))));
        // The service ramp-down notice (J3): BannerModule's banner presenter (kind 0) and details presenter (kind 1),
        // on the screen itself, both on the notice's content from remote config (kind 2).
        Provider<Object> notice = () -> new app.banner.BannerModule(get(menu2.CommonHelper.class), c.remoteConfig,
                c.bound(app.contract.rx.UserDataSource.class), 2).get();
        // Each call builds a new BannerModule of kind 0; the notice provider builds its content
        // anew through kind 2.
        c.instanceBindings.put(screens + "serviceapi.rampdowninfo.ServiceRampDownBannerFragment", screen -> Collections.singletonMap(
                app.banner.BannerView.class, () -> new app.banner.BannerModule(get(menu2.CommonHelper.class), () -> screen, notice, 0).get()));
        // Kind 1 on the same notice provider, giving the details screen its listener.
        c.instanceBindings.put(screens + "serviceapi.rampdowninfo.ServiceRampDownDetailsActivity", screen -> Collections.singletonMap(
                app.banner.RampDownListener.class, () -> new app.banner.BannerModule(get(menu2.CommonHelper.class), () -> screen, notice, 1).get()));
    }

    /** The help, chat, survey and campaign screens. */
    private void bindHelp() {
        // The help screen's link-out presenter, on the screen itself.
        c.instanceBindings.put("de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment", screen ->
                Collections.singletonMap(app.dsc.help.Resumable.class, new injection.ModelProvider(get(menu2.CommonHelper.class),
                        () -> screen, c.bound(app.dsc.help.DscHelpInteractor.class),
                        c.bound(app.dsc.help.DscLinkoutUriBuilder.class), 0)));
        // The campaign teaser's views: the collapsed and expanded teaser layouts, in the screen's context;
        // its actions: the solar campaign's teaser events and the app's home screen; its skip listener: the same
        // solar teaser, which records the dismissal.
        c.instanceBindings.put("de.zalnolor.incontrol.application.campaigns.TeaserCoordinatorFragment", screen -> {
            // A new map per screen; the entries are providers, so nothing is inflated until a
            // field is filled.
            Map<Class<?>, Provider<?>> teaser = new HashMap<>();
            // The screen is cast to Fragment, and requireContext throws IllegalStateException if
            // the fragment is not attached when the provider runs.
            teaser.put(app.teaser.ViewBindings.class, () -> new app.teaser2.TeaserViewHolder(
                    android.view.LayoutInflater.from(((androidx.fragment.app.Fragment) screen).requireContext())));
            // Uses the screen's context, the shared navigator and the shared preferences.
            teaser.put(app.teaser.TeaserActions.class, () -> new app.teaser.SolarTeaserActions(
                    ((androidx.fragment.app.Fragment) screen).requireContext(), get(app.navigation3.AppNavigator.class),
                    get(SharedPreference.class)));
            // Reuses the actions' provider object, so each lookup builds its own
            // SolarTeaserActions; the actions entry must be put first, or this would store null.
            teaser.put(TeaserListener.class, teaser.get(app.teaser.TeaserActions.class));
            return teaser;
        });
    }

    /** Tracking, push and the background workers. */
    private void bindBackground() {
    }
}
