/*
 * Dagger factory that merges six bindings, each needing four dependencies. The constructor
 * overload used fixes caseIndex, and get() switches on it to build a notification scheduler, an
 * NpsSurveyPresenter, a reminder notification manager, a tariff presenter, a contract sync service
 * or a LorroRenCasePresenter. Every get() call reads all four providers once, in order, and
 * returns a new instance. The providers carry generic types that fit case 0 alone, so the other
 * cases cast the values and depend on the component wiring providers of the right types; a
 * mismatch throws ClassCastException when get() runs.
 */
package service.factory;

import android.content.Context;

import de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import r0.ApplicationModule;

import app.di.ViewContextHolder;

import app.zensara.FaqDataSource;
import app.zensara.FaqSearchView;

import app.lorroren.LorroRenCasePresenter;

import modules.ModuleHandle;
import modules.ModuleHandleOptions;

import menu2.CommonHelper;

import app.menu2.ActionItemMenuHelper;

import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;

import app.notification.NotificationDispatcher;

import app.repository2.MeterDataHolder;

import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.repository.TariffRepository;
import app.repository.TimeoutProvider;
import app.repository.UserSettingsRepository;

import app.resources.StringProvider;

import app.notification.schedule.NotificationScheduler;

import kotlin.jvm.internal.Intrinsics;

import app.survey2.DataGateway;
import app.survey2.NpsSurveyPresenter;
import app.survey2.DeviceInfoProvider;

import app.tariff.ContractSource;
import app.tariff.TariffPresenter;
import app.tariff.TariffView;

import app.contracts.ContractSyncService;

import java.util.Objects;

public final class MultiServiceFactory implements dagger.internal.Factory {
    public final Object module;
    // selects which of the merged bindings get() provides
    public final int caseIndex;
    /**
     * Typed for case 0; other cases cast what each provider returns to their own types, so these
     * declared types say little about what a given instance holds.
     */
    public final javax.inject.Provider<Context> firstProvider;
    public final javax.inject.Provider<NotificationDispatcher> secondProvider;
    public final javax.inject.Provider<NotificationScheduler> thirdProvider;
    public final javax.inject.Provider<SchedulerProvider> fourthProvider;

    /**
     * The ModuleHandle parameter sets this overload apart from the five-argument
     * ActionItemMenuHelper one (case 0) and selects case 2, the reminder notification manager.
     */
    public MultiServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, ModuleHandle handle) {
        caseIndex = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Selects case 0, the notification scheduler.
     */
    public MultiServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider) {
        caseIndex = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Selects case 1, the NpsSurveyPresenter.
     */
    public MultiServiceFactory(CommonHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider) {
        caseIndex = 1;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Selects case 4, the ContractSyncService.
     */
    public MultiServiceFactory(ViewContextHolder module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider) {
        caseIndex = 4;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * The ModuleHandleOptions parameter selects case 5, which get() reaches through its default
     * branch.
     */
    public MultiServiceFactory(ActionItemMenuHelper module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, ModuleHandleOptions moduleHandleOptions) {
        caseIndex = 5;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Selects case 3, the TariffPresenter.
     */
    public MultiServiceFactory(ApplicationModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider) {
        caseIndex = 3;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Index 5 and any other unlisted value fall to default, the LorroRenCasePresenter.
        switch (this.caseIndex) {
            case 0: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                Context context = this.firstProvider.get();
                NotificationDispatcher notificationDispatcher = this.secondProvider.get();
                NotificationScheduler notificationScheduler = this.thirdProvider.get();
                SchedulerProvider schedulerProvider = this.fourthProvider.get();
                Objects.requireNonNull(module);
                // The names given to checkNotNullParameter only appear in the exception message
                // when a provider yields null; they need not match the local names.
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(notificationDispatcher, "notificationSystem");
                Intrinsics.checkNotNullParameter(notificationScheduler, "scheduledNotificationDataRepository");
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
                // Fully qualified because the imported NotificationScheduler from
                // app.notification.schedule is a different type, which serves here as one of the
                // inputs.
                return new app.notification.scheduling.NotificationScheduler(context, notificationDispatcher, notificationScheduler, schedulerProvider);
            }
            case 1: {
                CommonHelper module = (CommonHelper) this.module;
                FlowNavigator flowNavigator = (FlowNavigator) this.firstProvider.get();
                DataGateway dataGateway = (DataGateway) this.secondProvider.get();
                DeviceInfoProvider surveyConfig = (DeviceInfoProvider) this.thirdProvider.get();
                SchedulerProvider schedulerProvider = this.fourthProvider.get();
                Objects.requireNonNull(module);
                // Only the module is null-checked in this case; the four provided values pass to
                // the constructor unchecked.
                return new NpsSurveyPresenter(flowNavigator, dataGateway, surveyConfig, schedulerProvider);
            }
            case 2: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                // The cast goes through Object first, unlike the other cases, so the provider's
                // declared Context type places no compile-time limit on the target type.
                MeterDataHolder meterDataHolder = (MeterDataHolder) (Object) this.firstProvider.get();
                // The second slot yields a NotificationDispatcher here, as in case 0, so it needs
                // no cast.
                NotificationDispatcher notificationDispatcher = this.secondProvider.get();
                AppNavigator appNavigator = (AppNavigator) this.thirdProvider.get();
                UserSettingsRepository userSettingsRepository = (UserSettingsRepository) this.fourthProvider.get();
                Objects.requireNonNull(module);
                return new ReminderNotificationManagerImpl(meterDataHolder, notificationDispatcher, appNavigator, userSettingsRepository);
            }
            case 3: {
                ApplicationModule module = (ApplicationModule) this.module;
                TariffView tariffView = (TariffView) this.firstProvider.get();
                ContractSource contractSource = (ContractSource) this.secondProvider.get();
                StringProvider stringProvider = (StringProvider) this.thirdProvider.get();
                SchedulerProvider schedulerProvider = this.fourthProvider.get();
                Objects.requireNonNull(module);
                // All four inputs are checked before construction, so a null provider value fails
                // here rather than inside the presenter.
                Intrinsics.checkNotNullParameter(tariffView, "view");
                Intrinsics.checkNotNullParameter(contractSource, "interactor");
                Intrinsics.checkNotNullParameter(stringProvider, "stringResolver");
                Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
                return new TariffPresenter(tariffView, contractSource, stringProvider, schedulerProvider);
            }
            case 4: {
                ViewContextHolder module = (ViewContextHolder) this.module;
                TimeoutProvider timeoutProvider = (TimeoutProvider) this.firstProvider.get();
                TelviVikRepository telviVikRepository = (TelviVikRepository) this.secondProvider.get();
                ConsumptionRepository consumptionRepository = (ConsumptionRepository) this.thirdProvider.get();
                TariffRepository tariffRepository = (TariffRepository) this.fourthProvider.get();
                Objects.requireNonNull(module);
                // No null checks on the provided values, so a null from any provider reaches the
                // ContractSyncService constructor.
                return new ContractSyncService(timeoutProvider, telviVikRepository, consumptionRepository, tariffRepository);
            }
            default: {
                ActionItemMenuHelper module = (ActionItemMenuHelper) this.module;
                FaqSearchView faqSearchView = (FaqSearchView) this.firstProvider.get();
                FaqDataSource faqDataSource = (FaqDataSource) this.secondProvider.get();
                StringProvider stringProvider = (StringProvider) this.thirdProvider.get();
                UserSettingsRepository userSettingsRepository = (UserSettingsRepository) this.fourthProvider.get();
                Objects.requireNonNull(module);
                // The third slot supplies a StringProvider here, as in case 3, while the fourth
                // yields a UserSettingsRepository instead of a SchedulerProvider.
                return new LorroRenCasePresenter(faqSearchView, faqDataSource, stringProvider, userSettingsRepository);
            }
        }
    }
}
