/*
 * Dagger factory that builds a LogoutUserUseCase from twelve injected providers. The constructor
 * or the static create stores the providers unchanged, and get() asks each one for a value and
 * passes the twelve values to the use case constructor in a fixed order. Because Factory is used
 * raw, get() returns Object and callers must cast the result. The field names do not match the
 * types they hold, so the pairing with the use case's parameters rests on position and type, not
 * on names.
 */
package app.account;

import android.content.Context;

import de.HelpSupport;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import app.repository.ContractRepository;
import app.repository.TariffRepository;
import app.repository.UserSettingsRepository;
import app.repository.DalmeZoRepository;
import app.contracts2.UserDataRepository;
import app.meterreading5.OfflineMeterReadingRepository;
import menu2.ShareLauncher;
import app.api2.ApiService;
import auth.AuthRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers only, so constructing the factory never calls any provider; all dependency
 * lookups wait until get().
 */
public final class LogoutUserUseCaseFactory implements Factory {
	/**
	 * Each field keeps a Provider rather than a value, so get() can receive a fresh or a shared
	 * instance per call, depending on how that provider is bound.
	 */
	public final Provider<Context> context;

	public final Provider<AuthRepository> tokenStore;

	public final Provider<SchedulerProvider> helper;

	public final Provider<HelpSupport> userRepository;

	public final Provider<UserSettingsRepository> accountRepository;

	public final Provider<ContractRepository> contractRepository;

	public final Provider<ShareLauncher> deviceRepository;

	public final Provider<UserDataRepository> settingsRepository;

	public final Provider<ApiService> networkRepository;

	public final Provider<DalmeZoRepository> sessionRepository;

	public final Provider<OfflineMeterReadingRepository> logoutRepository;

	public final Provider<TariffRepository> offlineRepository;

	/**
	 * Parameters are stored one-to-one in declaration order with no null check, so a null provider
	 * only shows up as a NullPointerException when get() calls it.
	 */
	public LogoutUserUseCaseFactory(Provider<Context> context,
									Provider<AuthRepository> TokenStoreProvider,
									Provider<SchedulerProvider> SchedulerProvider,
									Provider<HelpSupport> HelpSupportProvider,
									Provider<UserSettingsRepository> UserSettingsRepositoryProvider,
									Provider<ContractRepository> ContractRepositoryProvider,
									Provider<ShareLauncher> ShareLauncherProvider,
									Provider<UserDataRepository> UserDataRepositoryProvider,
									Provider<ApiService> NetworkRepositoryProvider,
									Provider<DalmeZoRepository> DalmeZoRepositoryProvider,
									Provider<OfflineMeterReadingRepository> OfflineMeterReadingRepositoryProvider,
									Provider<TariffRepository> TariffRepositoryProvider) {
		this.context = context;
		this.tokenStore = TokenStoreProvider;
		this.helper = SchedulerProvider;
		this.userRepository = HelpSupportProvider;
		this.accountRepository = UserSettingsRepositoryProvider;
		this.contractRepository = ContractRepositoryProvider;
		this.deviceRepository = ShareLauncherProvider;
		this.settingsRepository = UserDataRepositoryProvider;
		this.networkRepository = NetworkRepositoryProvider;
		this.sessionRepository = DalmeZoRepositoryProvider;
		this.logoutRepository = OfflineMeterReadingRepositoryProvider;
		this.offlineRepository = TariffRepositoryProvider;
	}

	/**
	 * Static entry point that forwards its arguments unchanged, and in the same order, to the
	 * constructor.
	 */
	public static LogoutUserUseCaseFactory create(Provider<Context> context,
												  Provider<AuthRepository> TokenStoreProvider,
												  Provider<SchedulerProvider> SchedulerProvider,
												  Provider<HelpSupport> HelpSupportProvider,
												  Provider<UserSettingsRepository> UserSettingsRepositoryProvider,
												  Provider<ContractRepository> ContractRepositoryProvider,
												  Provider<ShareLauncher> ShareLauncherProvider,
												  Provider<UserDataRepository> UserDataRepositoryProvider,
												  Provider<ApiService> NetworkRepositoryProvider,
												  Provider<DalmeZoRepository> DalmeZoRepositoryProvider,
												  Provider<OfflineMeterReadingRepository> OfflineMeterReadingRepositoryProvider,
												  Provider<TariffRepository> TariffRepositoryProvider) {
		return new LogoutUserUseCaseFactory(context, TokenStoreProvider, SchedulerProvider,
			HelpSupportProvider,
			UserSettingsRepositoryProvider,
			ContractRepositoryProvider,
			ShareLauncherProvider,
			UserDataRepositoryProvider,
			NetworkRepositoryProvider,
			DalmeZoRepositoryProvider,
			OfflineMeterReadingRepositoryProvider,
			TariffRepositoryProvider);
	}

	@Override
	public Object get() {
		// Each call builds a new LogoutUserUseCase, while whether its dependencies are shared with
		// other callers is decided by each provider, not here. Values are requested in field
		// order, from context to the TariffRepository last, so a provider that throws stops every
		// later provider from being asked.
		return new LogoutUserUseCase(
			context.get(),
			tokenStore.get(),
			helper.get(),
			userRepository.get(),
			accountRepository.get(),
			contractRepository.get(),
			deviceRepository.get(),
			settingsRepository.get(),
			networkRepository.get(),
			sessionRepository.get(),
			logoutRepository.get(),
			offlineRepository.get());
	}
}
