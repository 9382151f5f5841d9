/*
 * Dagger factory that merges five bindings into one class. The constructor overload used fixes
 * caseIndex, and get() switches on it to build a notification repository, a net promoter score
 * repository, a contract source, an offline reading syncer or a FAQ provider from the two stored
 * providers. Each get() call reads both providers and returns a new object; only the notification
 * database is shared, as a lazily built static instance. The providers hold generic types that fit
 * case 0 alone, so the other cases cast the values they receive.
 */
package service.factory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.zalnolor.incontrol.app_notification_system.repository.NotificationSystemDatabase;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.NetPromoterScoreRepository;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopApi;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopSurveySettingsService;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import r0.ApplicationModule;

import auth.AuthRepository;

import app.di.ViewContextHolder;

import app.zensara.FaqQuery;

import modules.ModuleHandle;

import app.helpsupport.FaqProvider;

import menu2.CommonHelper;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import app.menu2.ActionItemMenuHelper;

import app.repository.BillingRepository;
import app.repository.UserSettingsRepository;

import app.notification.scheduling.NotificationRepository;

import app.tariff.ContractSourceImpl;

import app.contracts.OfflineReadingSyncer;

import app.contracts2.UserDataRepository;

public final class DatabaseServiceFactory implements dagger.internal.Factory {
    public final Object module;
    // selects which of the merged bindings get() provides
    public final int caseIndex;
    /**
     * Typed for case 0; in every other case the value each provider returns is cast to that case's
     * own type.
     */
    public final javax.inject.Provider<Context> firstProvider;
    public final javax.inject.Provider<SchedulerProvider> secondProvider;

    /**
     * Selects case 0, the notification repository.
     */
    public DatabaseServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.caseIndex = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Selects case 2, the contract source.
     */
    public DatabaseServiceFactory(ApplicationModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.caseIndex = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Selects case 1, the net promoter score repository.
     */
    public DatabaseServiceFactory(CommonHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.caseIndex = 1;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The extra ModuleHandle parameter sets this overload apart from the three-argument
     * ActionItemMenuHelper one and selects case 4, which get() reaches through its default branch.
     */
    public DatabaseServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, ModuleHandle handle) {
        this.caseIndex = 4;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Selects case 3, the offline reading syncer.
     */
    public DatabaseServiceFactory(ViewContextHolder module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.caseIndex = 3;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Any index other than 0 to 3 falls to default, so 4 yields the FAQ provider.
        switch (this.caseIndex) {
            case 0: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                Context context = this.firstProvider.get();
                SchedulerProvider schedulerProvider = this.secondProvider.get();
                Objects.requireNonNull(module);
                // Kotlin null checks throw with the given name in the message when a provider
                // returns null.
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
                // builds the shared database on first use
                if (NotificationSystemDatabase.instance == null) {
                    // Double-checked locking: the outer test skips the lock once the database
                    // exists, and the inner test stops a thread that waited on the lock from
                    // replacing an instance another thread built.
                    synchronized (NotificationSystemDatabase.class) {
                        // The application context is used so the database does not keep the
                        // caller's context alive.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                                NotificationSystemDatabase.class, "notification_system_data.db");
                        // With no migration for a schema version change, Room drops and recreates
                        // the tables, so stored notification data is lost on such an upgrade.
                        builder.fallbackToDestructiveMigration();
                        if (NotificationSystemDatabase.instance == null) {
                            NotificationSystemDatabase.instance = (NotificationSystemDatabase) builder.build();
                        }
                    }
                }
                NotificationSystemDatabase database = NotificationSystemDatabase.instance;
                // Fails fast if the static instance is still null after the block above.
                Intrinsics.checkNotNull(database);
                return new NotificationRepository(database, schedulerProvider);
            }
            case 1: {
                CommonHelper module = (CommonHelper) this.module;
                // Both values are cast to the survey API and settings service types; no Kotlin
                // null check follows in this case.
                ZenloopApi api = (ZenloopApi) this.firstProvider.get();
                ZenloopSurveySettingsService service = (ZenloopSurveySettingsService) this.secondProvider.get();
                Objects.requireNonNull(module);
                return new NetPromoterScoreRepository(api, service, "https://survey.example");
            }
            case 2: {
                ApplicationModule module = (ApplicationModule) this.module;
                UserDataRepository userDataRepository = (UserDataRepository) this.firstProvider.get();
                DataInteractor dataInteractor = (DataInteractor) this.secondProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
                Intrinsics.checkNotNullParameter(dataInteractor, "dataInteractor");
                return new ContractSourceImpl(userDataRepository, dataInteractor);
            }
            case 3: {
                ViewContextHolder module = (ViewContextHolder) this.module;
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                UserSettingsRepository userSettingsRepository = (UserSettingsRepository) this.secondProvider.get();
                Objects.requireNonNull(module);
                // No null checks on the provided values here, so a null reaches the constructor.
                return new OfflineReadingSyncer(billingRepository, userSettingsRepository);
            }
            default: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                FaqQuery faqQuery = (FaqQuery) this.firstProvider.get();
                AuthRepository authRepository = (AuthRepository) this.secondProvider.get();
                Objects.requireNonNull(module);
                return new FaqProvider(faqQuery, authRepository);
            }
        }
    }
}
