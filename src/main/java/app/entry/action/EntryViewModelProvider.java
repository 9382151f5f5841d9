package app.entry.action;

import app.account.FriendStatusSource;
import app.account.DalmeZoLoader;
import auth.AuthRepository;
import app.migration.FriendContractMigrator;
import app.repository.AccountService;
import app.repository.UserSettingsRepository;
import app.resources.StringProvider;
import de.HelpSupport;
import app.cysario.TrackingService;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;
import ld.c_2;
import tm.a_2;

/**
 * Builds a new EntryMainActivityViewModel on each get(). Every dependency is read from its held
 * source at that moment, not when this provider is created.
 */
public final class EntryViewModelProvider implements c_2 {
  public final a_2<SchedulerProvider> helperProvider;

  public final a_2<DalmeZoLoader> storageProvider;

  public final a_2<LogoutUserUseCase> logoutUseCaseProvider;

  public final a_2<FriendStatusSource> accessProvider;

  public final a_2<AuthRepository> navigatorProvider;

  public final a_2<StringProvider> trackerProvider;

  public final a_2<HelpSupport> resourcesProvider;

  public final a_2<AccountService> repositoryProvider;

  public final a_2<FriendContractMigrator> notifierProvider;

  public final a_2<TrackingService> featureFlagsProvider;

  public final a_2<UserSettingsRepository> settingsRepositoryProvider;

  public EntryViewModelProvider(a_2<SchedulerProvider> helperProvider,
      a_2<DalmeZoLoader> storageProvider,
      a_2<LogoutUserUseCase> logoutUseCaseProvider,
      a_2<FriendStatusSource> accessProvider, a_2<AuthRepository> navigatorProvider,
      a_2<StringProvider> trackerProvider, a_2<HelpSupport> resourcesProvider,
      a_2<AccountService> repositoryProvider,
      a_2<FriendContractMigrator> notifierProvider,
      a_2<TrackingService> featureFlagsProvider,
      a_2<UserSettingsRepository> settingsRepositoryProvider) {
    this.helperProvider = helperProvider;
    this.storageProvider = storageProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.accessProvider = accessProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.notifierProvider = notifierProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the view model constructor's parameter order by type. Several field names
    // do not describe their types (navigatorProvider holds AuthRepository), so match by type
    // parameter when reordering.
    return new EntryMainActivityViewModel(helperProvider.get(), storageProvider.get(), logoutUseCaseProvider.get(), accessProvider.get(), navigatorProvider.get(), trackerProvider.get(), resourcesProvider.get(), repositoryProvider.get(), notifierProvider.get(), featureFlagsProvider.get(), settingsRepositoryProvider.get());
  }
}
