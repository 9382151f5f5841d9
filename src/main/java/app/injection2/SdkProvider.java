/*
 * Dagger factory in which each constructor overload fixes both the module type and the kind, and
 * get() then builds the matching object from the module and the single provider. Kinds 0 to 6 come
 * only from the seven constructors, so the module cast in each branch always matches the type that
 * constructor stored. The provider is read as a Context in kinds 0, 1, 4 and 6 but cast to a
 * date-time or tracking type in kinds 2, 3 and 5, so what it must yield depends on the kind.
 */
package app.injection2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatato.QuatatoClient;

import de.zalnolor.incontrol.helpers.MeterReadingSaveTracker;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.CounterRecordFactory;

import app.di.EmptyModule;
import app.di.EmptyModule2;

import kotlin.jvm.internal.Intrinsics;

import modules.ModuleHandle;
import modules.ModuleHandleOptions;

import java.util.Objects;

import app.cysario.TrackingService;

import app.menu2.ActionItemMenuHelper;

import app.helpsupport.FaqAssetRepository;

import app.base.ErrorReportingTree;

import app.meterreading.ReadingUtils;

import logging.LoggingConfig;

import registration.ResourceHolder;

import menu2.CommonHelper;

import r0.ApplicationModule;

public final class SdkProvider implements dagger.internal.Factory {
    /**
     * Declared as Object because the seven constructors store five different module types.
     */
    public final Object module;
    public final javax.inject.Provider<Context> contextProvider;
    public final int kind;

    /**
     * The ignored third parameter only separates this overload (kind 2) from the kind 0 and kind 3
     * constructors, which share the same first two types; a bare null here would be ambiguous
     * between this and the ModuleHandleOptions overload.
     */
    public SdkProvider(CommonHelper module, javax.inject.Provider contextProvider, ModuleHandle _v) {
        this.kind = 2;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(EmptyModule module, javax.inject.Provider contextProvider) {
        this.kind = 1;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(ApplicationModule module, javax.inject.Provider contextProvider) {
        this.kind = 4;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(CommonHelper module, javax.inject.Provider contextProvider, ModuleHandleOptions _v) {
        this.kind = 3;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(CommonHelper module, javax.inject.Provider contextProvider) {
        this.kind = 0;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(EmptyModule2 module, javax.inject.Provider contextProvider) {
        this.kind = 5;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public SdkProvider(ActionItemMenuHelper module, javax.inject.Provider contextProvider) {
        this.kind = 6;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Reached only by kind 6, the only kind without its own case.
            default: {
                ActionItemMenuHelper assetManager = (ActionItemMenuHelper) this.module;
                Context bundle = this.contextProvider.get();
                Objects.requireNonNull(assetManager);
                return new FaqAssetRepository(bundle);
            }
            case 0: {
                CommonHelper commonHelper = (CommonHelper) this.module;
                Context bundle2 = this.contextProvider.get();
                Objects.requireNonNull(commonHelper);
                return new ResourceHolder(bundle2);
            }
            case 1: {
                EmptyModule emptyModule = (EmptyModule) this.module;
                Context bundle3 = this.contextProvider.get();
                Objects.requireNonNull(emptyModule);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(bundle3);
                // Fails fast with a NullPointerException instead of returning null from the
                // factory.
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
                return analytics;
            }
            case 4: {
                ApplicationModule gsonFactory = (ApplicationModule) this.module;
                Context service = this.contextProvider.get();
                Objects.requireNonNull(gsonFactory);
                // Throws a NullPointerException naming the context parameter when the provider
                // yields null, before the client factory is called.
                Intrinsics.checkNotNullParameter(service, "context");
                QuatatoClient connectionManager = QuatatoClient.f(service);
                // A null client from the static factory also throws here instead of being
                // returned.
                Intrinsics.checkNotNull(connectionManager);
                return connectionManager;
            }
            case 2: {
                CommonHelper commonHelper = (CommonHelper) this.module;
                // The cast goes through Object so it compiles regardless of how DateTimeHelper
                // relates to Context; at runtime the provider must yield a DateTimeHelper.
                DateTimeHelper dispatcherProvider = (DateTimeHelper) (Object) this.contextProvider.get();
                Objects.requireNonNull(commonHelper);
                return new CounterRecordFactory(dispatcherProvider);
            }
            case 3: {
                CommonHelper commonHelper = (CommonHelper) this.module;
                TrackingService apiClient = (TrackingService) this.contextProvider.get();
                Objects.requireNonNull(commonHelper);
                // A null tracker throws here, naming the tracker parameter, before any logging
                // object is built.
                Intrinsics.checkNotNullParameter(apiClient, "tracker");
                return new LoggingConfig(ReadingUtils.singletonListOf(new ErrorReportingTree(apiClient)));
            }
            // Kind 5 has no body and leaves the switch for the MeterReadingSaveTracker code below,
            // which needs a TrackingService from the provider.
            case 5:
        }
        EmptyModule2 trackerProvider = (EmptyModule2) this.module;
        TrackingService factory = (TrackingService) this.contextProvider.get();
        Objects.requireNonNull(trackerProvider);
        return new MeterReadingSaveTracker(factory);
    }
}
