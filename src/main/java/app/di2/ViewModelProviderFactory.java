/*
 * A Dagger Factory that serves eight bindings, each built from four dependencies and chosen by an
 * integer id fixed at construction. An instance holds four Providers, and get() resolves all four
 * in order, casting them by position to the constructor parameter types of the selected class. The
 * field names do not describe the values: for id 2, for instance, sessionProvider must yield a
 * NotificationDispatcher. Id 0 builds the AppDependencies that
 * MeterReadingSanityCheckWorkerFactory hands to its workers.
 */
package app.di2;

import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.auth.mek.MekAuthHandler;
import de.HelpSupport;

import app.account.EmailResendChecker;
import session.AuthRepository;
import app.contracts.PreferencesRepository;
import app.contracts.TeaserTrackingState;
import app.contracts.WidgetProvider;
import app.demomode.DemoModeViewDataProvider;
import app.notification.NotificationDispatcher;
import app.presenters.ContractDetailsPresenter;
import app.presenters.InvoiceListPresenter;
import app.presenters.MeterReadingPresenter;
import app.presenters.PresenterComponents;
import app.reminder.ReminderDeleter;
import app.repository.AccountService;
import app.repository.ContractRepository;
import app.repository.FriendsProfileRepository;
import repository.TariffRepository;
import app.repository.UserSettingsRepository;
import app.resources.ContextProvider;
import app.resources.StringProvider;
import app.cysario.TrackingService;
import auth.AuthRepositoryImpl;
import login.AuthDataSource;
import menu2.ShareLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProviderFactory implements Factory {
    /**
     * Chooses the branch in get(); 0 to 6 are explicit, while 7 and every other value fall to the
     * default AuthRepositoryImpl.
     */
    public final int providerId;

    /**
     * Supplies the first constructor argument of whatever class the id selects; its required type
     * changes from case to case.
     */
    public final Provider sessionProvider;

    /**
     * Supplies the second constructor argument; for id 5 it must yield a ContractDetailsPresenter,
     * and for id 7 a MekAuthHandler.
     */
    public final Provider configProvider;

    /**
     * Supplies the third argument, following the same positional rule as the other providers.
     */
    public final Provider preferenceProvider;

    /**
     * Supplies the fourth argument; despite the name, it yields a HelpSupport for id 0 and a
     * SchedulerProvider for id 7.
     */
    public final Provider contextProvider;

    public ViewModelProviderFactory(Provider sessionProvider,
                                    Provider configProvider, Provider preferenceProvider,
                                    Provider contextProvider, int providerId) {
        this.providerId = providerId;
        // All nine branches assign the four providers identically, so the id has no effect until
        // get().
        switch (providerId) {
            case 0: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 1: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 2: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 3: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 4: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 5: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 6: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            case 7: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
                break;
            }
            default: {
                this.sessionProvider = sessionProvider;
                this.configProvider = configProvider;
                this.preferenceProvider = preferenceProvider;
                this.contextProvider = contextProvider;
            }
        }
    }

    @Override
    public Object get() {
        // Nothing is cached; every call resolves all four providers again and returns a new
        // object. A provider whose value does not match the cast for this id fails with a
        // ClassCastException here, not at construction.
        switch (providerId) {
            case 0: {
                // Provider order must match the constructor: settings repository, contract
                // repository, data interactor, then help support.
                return new AppDependencies((UserSettingsRepository) sessionProvider.get(),
                        (ContractRepository) configProvider.get(),
                        (DataInteractor) preferenceProvider.get(), (HelpSupport) contextProvider.get());
            }
            case 1: {
                // The AuthRepository cast here is the one imported from session, a different type
                // from the auth one that ServiceProvider passes to AuthInterceptor for id 2.
                return new OnboardingFragmentViewModel((SchedulerProvider) sessionProvider.get(),
                        (TrackingService) configProvider.get(),
                        (AuthRepository) preferenceProvider.get(), (StringProvider) contextProvider.get());
            }
            case 2: {
                return new ReminderDeleter((NotificationDispatcher) sessionProvider.get(),
                        (UserSettingsRepository) configProvider.get(),
                        (ContextProvider) preferenceProvider.get(), (ShareLauncher) contextProvider.get());
            }
            case 3: {
                return new PreferencesRepository((FriendsProfileRepository) sessionProvider.get(),
                        (UserSettingsRepository) configProvider.get(),
                        (WidgetProvider) preferenceProvider.get(), (TeaserTrackingState) contextProvider.get());
            }
            case 4: {
                return new DemoModeViewDataProvider((TariffRepository) sessionProvider.get(),
                        (DataInteractor) configProvider.get(),
                        (UserSettingsRepository) preferenceProvider.get(), (DateTimeHelper) contextProvider.get());
            }
            case 5: {
                // Combines three presenters with a DateTimeHelper; the presenters are fetched from
                // their providers on each call, so results share them only if those providers do.
                return new PresenterComponents((DateTimeHelper) sessionProvider.get(),
                        (ContractDetailsPresenter) configProvider.get(),
                        (InvoiceListPresenter) preferenceProvider.get(), (MeterReadingPresenter) contextProvider.get());
            }
            case 6: {
                return new EmailResendChecker((AuthRepository) sessionProvider.get(),
                        (AccountService) configProvider.get(),
                        (SchedulerProvider) preferenceProvider.get(), (UserSettingsRepository) contextProvider.get());
            }
            default: {
                // Handles id 7 and any unmatched id, so a wrong id silently produces an
                // AuthRepositoryImpl and fails only if the provider casts do not fit.
                return new AuthRepositoryImpl((AuthDataSource) sessionProvider.get(),
                        (MekAuthHandler) configProvider.get(),
                        (SharedPreference) preferenceProvider.get(), (SchedulerProvider) contextProvider.get());
            }
        }
    }
}
