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
import network.NetworkRepository;
import auth.AuthRepository;
import ld.c_2;
import inject.Provider2;

/**
 * Builds a LogoutUserUseCase from twelve providers. Every get() call returns a new use case and
 * calls each provider's get() once.
 */
public final class LogoutUserUseCaseFactory implements c_2 {
	public final Provider2<Context> context;

	/**
	 * Field names do not match the types they hold, so go by the generic type. For example,
	 * userRepository supplies HelpSupport and logoutRepository supplies
	 * OfflineMeterReadingRepository.
	 */
	public final Provider2<AuthRepository> tokenStore;

	public final Provider2<SchedulerProvider> helper;

	public final Provider2<HelpSupport> userRepository;

	public final Provider2<UserSettingsRepository> accountRepository;

	public final Provider2<ContractRepository> contractRepository;

	public final Provider2<ShareLauncher> deviceRepository;

	public final Provider2<UserDataRepository> settingsRepository;

	public final Provider2<NetworkRepository> networkRepository;

	public final Provider2<DalmeZoRepository> sessionRepository;

	public final Provider2<OfflineMeterReadingRepository> logoutRepository;

	public final Provider2<TariffRepository> offlineRepository;

	/**
	 * All twelve generic types differ, so the compiler rejects two swapped arguments. The
	 * parameter order must stay the same as in create().
	 */
	public LogoutUserUseCaseFactory(Provider2<Context> context,
									Provider2<AuthRepository> TokenStoreProvider,
									Provider2<SchedulerProvider> SchedulerProvider,
									Provider2<HelpSupport> HelpSupportProvider,
									Provider2<UserSettingsRepository> UserSettingsRepositoryProvider,
									Provider2<ContractRepository> ContractRepositoryProvider,
									Provider2<ShareLauncher> ShareLauncherProvider,
									Provider2<UserDataRepository> UserDataRepositoryProvider,
									Provider2<NetworkRepository> NetworkRepositoryProvider,
									Provider2<DalmeZoRepository> DalmeZoRepositoryProvider,
									Provider2<OfflineMeterReadingRepository> OfflineMeterReadingRepositoryProvider,
									Provider2<TariffRepository> TariffRepositoryProvider) {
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

	public static LogoutUserUseCaseFactory create(Provider2<Context> context,
												  Provider2<AuthRepository> TokenStoreProvider,
												  Provider2<SchedulerProvider> SchedulerProvider,
												  Provider2<HelpSupport> HelpSupportProvider,
												  Provider2<UserSettingsRepository> UserSettingsRepositoryProvider,
												  Provider2<ContractRepository> ContractRepositoryProvider,
												  Provider2<ShareLauncher> ShareLauncherProvider,
												  Provider2<UserDataRepository> UserDataRepositoryProvider,
												  Provider2<NetworkRepository> NetworkRepositoryProvider,
												  Provider2<DalmeZoRepository> DalmeZoRepositoryProvider,
												  Provider2<OfflineMeterReadingRepository> OfflineMeterReadingRepositoryProvider,
												  Provider2<TariffRepository> TariffRepositoryProvider) {
		// Only forwards to the constructor, keeping the same argument order.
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
		// Arguments follow the parameter order of LogoutUserUseCase. Dependencies are resolved
		// here on each call, not when the factory is built.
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
