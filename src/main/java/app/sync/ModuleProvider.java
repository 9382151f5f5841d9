/*
 * Builds one of three objects depending on which constructor created it: id 1 yields a
 * TrackerImpl, id 2 a ContactRequestServiceImpl, and id 0 a SyncOfflineMeterReadingsWorkerFactory.
 * For ids 1 and 2, get() resolves all eight providers, casts each value to the type that slot
 * holds for that id, and constructs a new object on every call. For id 0 it resolves nothing and
 * hands the nine providers, the module slot included, to the worker factory, which resolves them
 * only when it creates a worker. providerId is final and set only by the constructors, so no other
 * id reaches get().
 */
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

import kotlin.jvm.internal.Intrinsics;

import util.image.ContextHolder;
import util.image.ImageEncoder;

import java.util.Optional;

import java.util.Objects;

import app.helpsupport.ContactRequestServiceImpl;

import dagger.internal.Factory;

import app.repository.BillingRepository;
import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.ProductRepository;
import app.repository.UserSettingsRepository;

import auth.AuthRepository;

import r0.ApplicationModule;

import app.resources.IntPredicate;
import app.resources.PackageInfoProvider;
import app.resources.StringProvider;

import javax.inject.Provider;

import app.contracts2.UserDataRepository;

import app.cysario.ScreenTracker;
import app.cysario.QuatatoResponseHandler;

import app.meterreading5.OfflineMeterReadingRepository;

/**
 * One Factory class serves three bindings. Each constructor fixes providerId and fills the same
 * eight Provider slots plus module, so what a slot holds depends on which constructor ran. For
 * example, contextProvider holds the Context provider for id 1 but the AuthRepository provider for
 * id 2.
 */
public final class ModuleProvider implements Factory {
    /**
     * Holds an EmptyModule2 for id 1 and an ApplicationModule for id 2. For id 0 it holds the
     * Provider of OfflineMeterReadingRepository.
     */
    public final Object module;
    // Chosen by the constructor; selects which binding get() creates
    public final int providerId;
    /**
     * get() casts each slot by its position, so a provider passed in the wrong argument position
     * fails only when get() runs, not at construction.
     */
    public final Provider contextProvider;
    public final Provider crashlyticsProvider;
    public final Provider analyticsProvider;
    public final Provider userProvider;
    public final Provider optionalProvider;
    public final Provider optionalSettingsProvider;
    public final Provider quatatoProvider;
    public final Provider trackingProvider;

    /**
     * Id 1 constructor: module first, then the eight providers in slot order; get() passes their
     * values to TrackerImpl in this same order.
     */
    public ModuleProvider(EmptyModule2 module,
                          Provider contextProvider,
                          Provider crashlyticsProvider,
                          Provider analyticsProvider,
                          Provider userProvider,
                          Provider optionalProvider,
                          Provider optionalSettingsProvider,
                          Provider quatatoProvider,
                          Provider trackingProvider) {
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
     * Id 2 constructor: each parameter lands in the slot at its position, so
     * authRepositoryProvider goes into contextProvider, helpSupportRepositoryProvider into
     * crashlyticsProvider, and so on down to packageInfoResolverProvider in trackingProvider.
     */
    public ModuleProvider(ApplicationModule module,
                          Provider authRepositoryProvider,
                          Provider helpSupportRepositoryProvider,
                          Provider userDataRepositoryProvider,
                          Provider uriReaderProvider,
                          Provider imageEncoderProvider,
                          Provider strProvider,
                          Provider boolResolverProvider,
                          Provider packageInfoResolverProvider) {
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
     * Id 0 constructor: unlike the other two it takes its module slot last and as a Provider
     * rather than a module object, matching the worker factory's final parameter.
     */
    public ModuleProvider(Provider contextProvider,
                          Provider crashlyticsProvider,
                          Provider analyticsProvider,
                          Provider userProvider,
                          Provider optionalProvider,
                          Provider optionalSettingsProvider,
                          Provider quatatoProvider,
                          Provider trackingProvider, Provider module) {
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
        switch (providerId) {
            case 1: {
                EmptyModule2 emptyModule = (EmptyModule2) this.module;
                // Every provider is resolved before the module null check below, so all eight
                // get() calls run even when the module is null.
                Context context = (Context) this.contextProvider.get();
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) this.crashlyticsProvider.get();
                FirebaseAnalytics analytics = (FirebaseAnalytics) this.analyticsProvider.get();
                ScreenTracker screenTracker = (ScreenTracker) this.userProvider.get();
                // Both Optional values are passed on as they come, without unwrapping, so an empty
                // Optional reaches TrackerImpl unchanged.
                Optional optionalScreenMap = (Optional) this.optionalProvider.get();
                Optional optionalEventMap = (Optional) this.optionalSettingsProvider.get();
                com.quatato.QuatatoClient quatatoClient =
                        (com.quatato.QuatatoClient) this.quatatoProvider.get();
                QuatatoResponseHandler quatatoResponseHandler =
                        (QuatatoResponseHandler) this.trackingProvider.get();
                // Throws NullPointerException when the module slot is null, before the tracker is
                // built.
                Objects.requireNonNull(emptyModule);
                // The cast requires the context's application context to be an Application
                // instance; otherwise ClassCastException is thrown and no tracker is created.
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
                // The value from crashlyticsProvider must be a ProductRepository here; it is what
                // ContactRequestServiceImpl receives as helpSupportRepository.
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
                Objects.requireNonNull(applicationModule);
                // Each resolved value is checked in argument order and the first null throws with
                // the quoted name, so a missing binding is reported by name before
                // ContactRequestServiceImpl is built; intPredicate is reported as boolResolver.
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                Intrinsics.checkNotNullParameter(helpSupportRepository, "helpSupportRepository");
                Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
                Intrinsics.checkNotNullParameter(uriReader, "uriReader");
                Intrinsics.checkNotNullParameter(imageEncoder, "imageEncoder");
                Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
                Intrinsics.checkNotNullParameter(intPredicate, "boolResolver");
                Intrinsics.checkNotNullParameter(packageInfoProvider, "packageInfoResolver");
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
            // Reached only by id 0. The casts here are unchecked casts of Provider objects and
            // cannot fail, so a provider of the wrong type surfaces only when the worker factory
            // resolves it in createWorker.
            default: {
                Provider<MeterReadingRepository> offlineRepositoryProvider =
                        (Provider<MeterReadingRepository>) this.contextProvider;
                Provider<UserSettingsRepository> syncProvider =
                        (Provider<UserSettingsRepository>) this.crashlyticsProvider;
                Provider<StatusListener> statusListenerProvider =
                        (Provider<StatusListener>) this.analyticsProvider;
                Provider<DataInteractor> userDataProvider =
                        (Provider<DataInteractor>) this.userProvider;
                Provider<Activatable> activatableProvider =
                        (Provider<Activatable>) this.optionalProvider;
                Provider<ContractRepository> contractRepositoryProvider =
                        (Provider<ContractRepository>) this.optionalSettingsProvider;
                Provider<BillingRepository> billingRepositoryProvider =
                        (Provider<BillingRepository>) this.quatatoProvider;
                Provider<HelpSupport> helpSupportProvider =
                        (Provider<HelpSupport>) this.trackingProvider;
                final Provider<OfflineMeterReadingRepository> featureOfflineProvider =
                        (Provider<OfflineMeterReadingRepository>) this.module;
                // Argument order matches SyncOfflineMeterReadingsWorkerFactory's constructor,
                // which keeps the same order for the worker it later builds; moving a slot here
                // without changing both breaks the types.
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
