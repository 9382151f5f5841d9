/*
 * Builds one of two view models from ten injected javax.inject.Provider values, picked by an int
 * type fixed at construction. Each get call reads every provider, in field order, before calling
 * the constructor, and returns a new instance each time. Type 0 yields a LoginFragmentViewModel.
 * Every other type yields a CounterRecordsFragmentViewModel whose ten arguments come from the same
 * providers, cast to the classes that constructor takes.
 */
package app.login;

import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase;
import de.zalnolor.incontrol.data.DataInteractor;

import app.notification.NotificationDispatcher;
import app.repository.UserSettingsRepository;
import menu2.ShareLauncher;
import app.meterreadings.counterrecords.ReminderCreator;
import app.reminder.ReminderDeleter;
import app.resources.ContextProvider;
import app.resources.StringProvider;
import app.resources.ShareLauncherBase;
import app.resources.PackageInfoProvider;
import app.cysario.TrackingService;
import app.contracts2.UserDataRepository;
import app.meterreadings.counterrecords.CounterRecordsFragmentViewModel;

import environment.AppApiEnvironment;
import auth.AuthRepository;

public final class LoginViewModelProvider implements dagger.internal.Factory {
	/**
	 * Only 0 selects the login view model; 1, negative values and anything larger all fall to the
	 * counter records branch in get.
	 */
	public final int type;
	/**
	 * Each provider field feeds the same argument position in both get branches. For example,
	 * accountManager supplies the AppApiEnvironment as the second argument for type 0 and the
	 * DataInteractor as the second argument otherwise, so reordering fields or parameters changes
	 * both view models.
	 */
	public final javax.inject.Provider<SchedulerProvider> resources;
	public final javax.inject.Provider<AppApiEnvironment> accountManager;
	public final javax.inject.Provider<StringProvider> contractProvider;
	public final javax.inject.Provider<AuthRepository> tariffProvider;
	public final javax.inject.Provider<SharedPreference> preferences;
	public final javax.inject.Provider<ShareLauncherBase> customerProvider;
	public final javax.inject.Provider<PackageInfoProvider> contractStore;
	public final javax.inject.Provider<TrackingService> settingsProvider;
	public final javax.inject.Provider<UserDataRepository> userProvider;
	public final javax.inject.Provider<ProvideLoginHelpUseCase> loginHelpUseCase;

	/**
	 * Takes raw Provider parameters, which the generic fields accept through an unchecked
	 * assignment; type comes last.
	 */
	public LoginViewModelProvider(
			javax.inject.Provider schedulerProviderProvider, javax.inject.Provider appApiEnvironmentProvider,
			javax.inject.Provider stringProviderProvider, javax.inject.Provider authRepositoryProvider, javax.inject.Provider sharedPreferenceProvider, javax.inject.Provider shareLauncherBaseProvider, javax.inject.Provider packageInfoProviderProvider, javax.inject.Provider trackingServiceProvider, javax.inject.Provider userDataRepositoryProvider, javax.inject.Provider loginHelpUseCaseProvider, int type) {
		this.type = type;
		// Both branches assign the same parameter to the same field, so type changes nothing here
		// and only matters in get. Each final field must be assigned exactly once on every path,
		// which is why the first block ends in an early return.
		if (type != 1) {
			this.resources = schedulerProviderProvider;
			this.accountManager = appApiEnvironmentProvider;
			this.contractProvider = stringProviderProvider;
			this.tariffProvider = authRepositoryProvider;
			this.preferences = sharedPreferenceProvider;
			this.customerProvider = shareLauncherBaseProvider;
			this.contractStore = packageInfoProviderProvider;
			this.settingsProvider = trackingServiceProvider;
			this.userProvider = userDataRepositoryProvider;
			this.loginHelpUseCase = loginHelpUseCaseProvider;
			return;
		}
		this.resources = schedulerProviderProvider;
		this.accountManager = appApiEnvironmentProvider;
		this.contractProvider = stringProviderProvider;
		this.tariffProvider = authRepositoryProvider;
		this.preferences = sharedPreferenceProvider;
		this.customerProvider = shareLauncherBaseProvider;
		this.contractStore = packageInfoProviderProvider;
		this.settingsProvider = trackingServiceProvider;
		this.userProvider = userDataRepositoryProvider;
		this.loginHelpUseCase = loginHelpUseCaseProvider;
	}

	@Override
	public Object get() {
		// Only case 0 is listed, so default covers every other type value.
		switch (this.type) {
			case 0:
				{
					SchedulerProvider schedulerProvider = this.resources.get();
					AppApiEnvironment appApiEnvironment = this.accountManager.get();
					StringProvider stringProvider = this.contractProvider.get();
					AuthRepository authRepository = this.tariffProvider.get();
					SharedPreference sharedPreference = this.preferences.get();
					ShareLauncherBase shareLauncherBase = this.customerProvider.get();
					PackageInfoProvider packageInfoProvider = this.contractStore.get();
					TrackingService trackingService = this.settingsProvider.get();
					UserDataRepository userDataRepository = this.userProvider.get();
					ProvideLoginHelpUseCase provideLoginHelpUseCase = this.loginHelpUseCase.get();
					return new LoginFragmentViewModel(schedulerProvider, appApiEnvironment, stringProvider, authRepository, sharedPreference, shareLauncherBase, packageInfoProvider, trackingService, userDataRepository, provideLoginHelpUseCase);
				}
			default:
				{
					SchedulerProvider schedulerProvider = this.resources.get();
					// The cast through Object lets the compiler accept a cast from the provider's
					// declared type. At run time the provided value must still be a
					// DataInteractor, and the same holds for the other casts in this branch.
					DataInteractor dataInteractor = (DataInteractor) (Object) this.accountManager.get();
					StringProvider stringProvider = this.contractProvider.get();
					NotificationDispatcher notificationDispatcher = (NotificationDispatcher) this.tariffProvider.get();
					UserSettingsRepository userSettingsRepository = (UserSettingsRepository) this.preferences.get();
					ShareLauncher shareLauncher = (ShareLauncher) this.customerProvider.get();
					ReminderCreator reminderProvider = (ReminderCreator) (Object) this.contractStore.get();
					ReminderDeleter reminderDeleter = (ReminderDeleter) this.settingsProvider.get();
					ContextProvider contextProvider = (ContextProvider) this.userProvider.get();
					TrackingService trackingService = (TrackingService) (Object) this.loginHelpUseCase.get();
					return new CounterRecordsFragmentViewModel(schedulerProvider, dataInteractor, stringProvider, notificationDispatcher, userSettingsRepository, shareLauncher, reminderProvider, reminderDeleter, contextProvider, trackingService);
				}
		}
	}
}
