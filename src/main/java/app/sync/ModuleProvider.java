package app.sync;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.HelpSupport;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.tracking.TrackerImpl;

import app.di.EmptyModule2;

import app.reflect.Intrinsics;

import util.image.ContextHolder;
import util.image.ImageEncoder;

import j$.util.Optional;

import java.util.Objects;

import app.helpsupport.ContactRequestServiceImpl;

import ld.Factory;

import app.repository.BillingRepository;
import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.ProductRepository;
import app.repository.UserSettingsRepository;

import ol.AuthRepository;

import r0.ApplicationModule;

import app.resources.IntPredicate;
import app.resources.PackageInfoProvider;
import app.resources.StringProvider;

import tm.Provider2;

import app.contracts2.UserDataRepository;

import app.cysario.ScreenTracker;
import app.cysario.QuatatoResponseHandler;

import app.meterreading5.OfflineMeterReadingRepository;

/**
 * One Factory class serves three bindings. Each constructor fixes providerId and fills the same
 * eight Provider2 slots plus module, so what a slot holds depends on which constructor ran. For
 * example, contextProvider holds the Context provider for id 1 but the AuthRepository provider for
 * id 2.
 */
public final class ModuleProvider implements Factory {
    /**
     * Holds an EmptyModule2 for id 1 and an ApplicationModule for id 2. For id 0 it holds the
     * Provider2 of OfflineMeterReadingRepository.
     */
    public final Object module;
    // Chosen by the constructor; selects which binding get() creates
    public final int providerId;
    public final Provider2 contextProvider;
    public final Provider2 crashlyticsProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 userProvider;
    public final Provider2 optionalProvider;
    public final Provider2 optionalSettingsProvider;
    public final Provider2 quatatoProvider;
    public final Provider2 trackingProvider;

    /**
     * Binding 1 builds a TrackerImpl. Slot order must match the casts in get() case 1.
     */
    public ModuleProvider(EmptyModule2 module,
                          Provider2 contextProvider,
                          Provider2 crashlyticsProvider,
                          Provider2 analyticsProvider,
                          Provider2 userProvider,
                          Provider2 optionalProvider,
                          Provider2 optionalSettingsProvider,
                          Provider2 quatatoProvider,
                          Provider2 trackingProvider) {
        providerId = 1;
        this.module = module;
        this.contextProvider = contextProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.optionalProvider = optionalProvider;
        this.optionalSettingsProvider = optionalSettingsProvider;
        this.quatatoProvider = quatatoProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Binding 2 builds a ContactRequestServiceImpl. The slots hold, in order: auth, help support
     * (ProductRepository), user data, uri reader, image encoder, strings, boolResolver and package
     * info.
     */
    public ModuleProvider(ApplicationModule module,
                          Provider2 authRepositoryProvider,
                          Provider2 helpSupportRepositoryProvider,
                          Provider2 userDataRepositoryProvider,
                          Provider2 uriReaderProvider,
                          Provider2 imageEncoderProvider,
                          Provider2 strProvider,
                          Provider2 boolResolverProvider,
                          Provider2 packageInfoResolverProvider) {
        providerId = 2;
        this.module = module;
        this.contextProvider = authRepositoryProvider;
        this.crashlyticsProvider = helpSupportRepositoryProvider;
        this.analyticsProvider = userDataRepositoryProvider;
        this.userProvider = uriReaderProvider;
        this.optionalProvider = imageEncoderProvider;
        this.optionalSettingsProvider = strProvider;
        this.quatatoProvider = boolResolverProvider;
        this.trackingProvider = packageInfoResolverProvider;
    }

    /**
     * Binding 0 takes module last and stores it in the Object slot. get() reaches it only through
     * the default branch.
     */
    public ModuleProvider(Provider2 contextProvider,
                          Provider2 crashlyticsProvider,
                          Provider2 analyticsProvider,
                          Provider2 userProvider,
                          Provider2 optionalProvider,
                          Provider2 optionalSettingsProvider,
                          Provider2 quatatoProvider,
                          Provider2 trackingProvider, Provider2 module) {
        providerId = 0;
        this.contextProvider = contextProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.optionalProvider = optionalProvider;
        this.optionalSettingsProvider = optionalSettingsProvider;
        this.quatatoProvider = quatatoProvider;
        this.trackingProvider = trackingProvider;
        this.module = module;
    }


    @Override
    public Object get() {
        // Any id other than 1 or 2, including 0, falls to the default branch. The constructors
        // only ever set 0, 1 or 2.
        switch (providerId) {
            case 1: {
                EmptyModule2 emptyModule = (EmptyModule2) this.module;
                // Each cast throws ClassCastException if a slot's provider yields another type, so
                // slot contents must follow the constructor that set this providerId.
                Context context = (Context) this.contextProvider.get();
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) this.crashlyticsProvider.get();
                FirebaseAnalytics analytics = (FirebaseAnalytics) this.analyticsProvider.get();
                ScreenTracker screenTracker = (ScreenTracker) this.userProvider.get();
                Optional optionalScreenMap = (Optional) this.optionalProvider.get();
                Optional optionalEventMap = (Optional) this.optionalSettingsProvider.get();
                com.quatato.g_2 quatatoClient =
                        (com.quatato.g_2) this.quatatoProvider.get();
                QuatatoResponseHandler quatatoResponseHandler =
                        (QuatatoResponseHandler) this.trackingProvider.get();
                // This null check runs after all eight get() calls, so a null module still
                // resolves every dependency first. The module itself is never passed on.
                Objects.requireNonNull(emptyModule);
                // Only the application-wide context reaches the tracker, so an Activity passed in
                // is not retained. The cast requires that context to be an Application.
                return new TrackerImpl(
                        (Application) context.getApplicationContext(),
                        crashlytics,
                        analytics,
                        screenTracker,
                        optionalScreenMap,
                        optionalEventMap,
                        quatatoClient,
                        quatatoResponseHandler);
            }
            case 2: {
                ApplicationModule applicationModule = (ApplicationModule) this.module;
                AuthRepository authRepository = (AuthRepository) this.contextProvider.get();
                ProductRepository helpSupportRepository =
                        (ProductRepository) this.crashlyticsProvider.get();
                UserDataRepository userDataRepository =
                        (UserDataRepository) this.analyticsProvider.get();
                ContextHolder uriReader = (ContextHolder) this.userProvider.get();
                ImageEncoder imageEncoder = (ImageEncoder) this.optionalProvider.get();
                StringProvider stringResolver =
                        (StringProvider) this.optionalSettingsProvider.get();
                IntPredicate intPredicate = (IntPredicate) this.quatatoProvider.get();
                PackageInfoProvider packageInfoProvider =
                        (PackageInfoProvider) this.trackingProvider.get();
                // As in binding 1, the module is only checked and not used.
                Objects.requireNonNull(applicationModule);
                Intrinsics.f(authRepository, "authRepository");
                Intrinsics.f(helpSupportRepository, "helpSupportRepository");
                Intrinsics.f(userDataRepository, "userDataRepository");
                Intrinsics.f(uriReader, "uriReader");
                Intrinsics.f(imageEncoder, "imageEncoder");
                Intrinsics.f(stringResolver, "stringResolver");
                Intrinsics.f(intPredicate, "boolResolver");
                Intrinsics.f(packageInfoProvider, "packageInfoResolver");
                return new ContactRequestServiceImpl(
                        authRepository,
                        helpSupportRepository,
                        userDataRepository,
                        uriReader,
                        imageEncoder,
                        stringResolver,
                        intPredicate,
                        packageInfoProvider);
            }
            default: {
                // Unlike bindings 1 and 2, this branch passes the providers themselves and calls
                // no get(). The returned factory resolves them once per created worker.
                Provider2<MeterReadingRepository> offlineRepositoryProvider =
                        (Provider2<MeterReadingRepository>) this.contextProvider;
                Provider2<UserSettingsRepository> syncProvider =
                        (Provider2<UserSettingsRepository>) this.crashlyticsProvider;
                Provider2<StatusListener> statusListenerProvider =
                        (Provider2<StatusListener>) this.analyticsProvider;
                Provider2<DataInteractor> userDataProvider =
                        (Provider2<DataInteractor>) this.userProvider;
                Provider2<Activatable> activatableProvider =
                        (Provider2<Activatable>) this.optionalProvider;
                Provider2<ContractRepository> contractRepositoryProvider =
                        (Provider2<ContractRepository>) this.optionalSettingsProvider;
                Provider2<BillingRepository> billingRepositoryProvider =
                        (Provider2<BillingRepository>) this.quatatoProvider;
                Provider2<HelpSupport> helpSupportProvider =
                        (Provider2<HelpSupport>) this.trackingProvider;
                // module serves as the ninth provider only in this binding.
                final Provider2<OfflineMeterReadingRepository> featureOfflineProvider =
                        (Provider2<OfflineMeterReadingRepository>) this.module;
                return new SyncOfflineMeterReadingsWorkerFactory(
                        offlineRepositoryProvider,
                        syncProvider,
                        statusListenerProvider,
                        userDataProvider,
                        activatableProvider,
                        contractRepositoryProvider,
                        billingRepositoryProvider,
                        helpSupportProvider,
                        featureOfflineProvider);
            }
        }
    }
}
