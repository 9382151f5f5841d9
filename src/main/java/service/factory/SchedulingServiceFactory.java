/*
 * Dagger factory that merges three bindings, each taking three dependencies. The constructor
 * overload used fixes caseIndex, and get() builds a notification dispatcher, an empty screen state
 * resolver or a profiling permission presenter from it. Each get() call reads all three providers
 * and returns a new object.
 */
package service.factory;

import android.content.Context;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;

import java.util.Objects;

import r0.ApplicationModule;

import menu2.CommonHelper;

import app.menu2.ActionItemMenuHelper;

import permission.PermissionRepository;

import profiling.permission.ProfilingPermissionPresenter;

import app.lifecycle.ProfilingPermissionView;

import app.repository2.OfflineReadingRepository;

import app.repository.UserSettingsRepository;

import app.notification.schedule.NotificationScheduler;

import kotlin.jvm.internal.Intrinsics;

import app.emptyscreen.EmptyScreenStateResolver;

public final class SchedulingServiceFactory implements dagger.internal.Factory {
    public final Object module;
    // selects which of the merged bindings get() provides
    public final int caseIndex;
    /**
     * Typed for case 0; cases 1 and default cast the first two values to their own types.
     */
    public final javax.inject.Provider<Context> firstProvider;
    public final javax.inject.Provider<NotificationScheduler> secondProvider;
    public final javax.inject.Provider<SchedulerProvider> thirdProvider;

    /**
     * Selects case 0, the notification dispatcher.
     */
    public SchedulingServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.caseIndex = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Selects case 2, which get() reaches only through default.
     */
    public SchedulingServiceFactory(ApplicationModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.caseIndex = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Selects case 1, the empty screen state resolver.
     */
    public SchedulingServiceFactory(CommonHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider) {
        this.caseIndex = 1;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Any index other than 0 or 1 builds the profiling permission presenter.
        switch (this.caseIndex) {
            case 0: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                Context context = this.firstProvider.get();
                NotificationScheduler notificationScheduler = this.secondProvider.get();
                SchedulerProvider schedulerProvider = this.thirdProvider.get();
                Objects.requireNonNull(module);
                // Kotlin null checks in this case alone report a null provider value by parameter
                // name before construction.
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(notificationScheduler, "scheduledNotificationDataRepository");
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
                return new app.notification.scheduling.NotificationDispatcherImpl(context, notificationScheduler, schedulerProvider);
            }
            case 1: {
                CommonHelper module = (CommonHelper) this.module;
                OfflineReadingRepository offlineReadingRepository = (OfflineReadingRepository) this.firstProvider.get();
                PlaceholderHelper placeholderHelper = (PlaceholderHelper) this.secondProvider.get();
                UserSettingsRepository userSettingsRepository = (UserSettingsRepository) this.thirdProvider.get();
                Objects.requireNonNull(module);
                // No null checks here, so a null from any provider reaches the constructor.
                return new EmptyScreenStateResolver(offlineReadingRepository, placeholderHelper, userSettingsRepository);
            }
            default: {
                ApplicationModule module = (ApplicationModule) this.module;
                PermissionRepository permissionRepository = (PermissionRepository) this.firstProvider.get();
                // The second slot, declared for a notification scheduler, is cast to
                // ProfilingPermissionView and passed as the presenter's second argument.
                ProfilingPermissionView profilingRepository = (ProfilingPermissionView) this.secondProvider.get();
                SchedulerProvider schedulerProvider = this.thirdProvider.get();
                Objects.requireNonNull(module);
                return new ProfilingPermissionPresenter(permissionRepository, profilingRepository, schedulerProvider);
            }
        }
    }
}
