/*
 * Dagger factory that builds a new EntryMainActivityViewModel on each get() call from eleven
 * injected providers. The constructor only stores the providers, so no dependency is resolved
 * until get(). get() calls each provider's get() once and passes the results by position, in the
 * same order as the fields are declared. The field names do not describe what they supply, so go
 * by each field's generic type: helperProvider, for example, supplies the SchedulerProvider.
 */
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
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryViewModelProvider implements Factory {
  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<DalmeZoLoader> storageProvider;

  public final Provider<LogoutUserUseCase> logoutUseCaseProvider;

  public final Provider<FriendStatusSource> accessProvider;

  public final Provider<AuthRepository> navigatorProvider;

  public final Provider<StringProvider> trackerProvider;

  public final Provider<HelpSupport> resourcesProvider;

  public final Provider<AccountService> repositoryProvider;

  public final Provider<FriendContractMigrator> notifierProvider;

  public final Provider<TrackingService> featureFlagsProvider;

  public final Provider<UserSettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps the providers as given and calls none of them, so building the factory creates no
   * dependencies.
   */
  public EntryViewModelProvider(Provider<SchedulerProvider> helperProvider,
      Provider<DalmeZoLoader> storageProvider,
      Provider<LogoutUserUseCase> logoutUseCaseProvider,
      Provider<FriendStatusSource> accessProvider, Provider<AuthRepository> navigatorProvider,
      Provider<StringProvider> trackerProvider, Provider<HelpSupport> resourcesProvider,
      Provider<AccountService> repositoryProvider,
      Provider<FriendContractMigrator> notifierProvider,
      Provider<TrackingService> featureFlagsProvider,
      Provider<UserSettingsRepository> settingsRepositoryProvider) {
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
    // A fresh view model is built on every call; each provider decides for itself whether it
    // returns a new or a shared instance. The argument order must follow the view model
    // constructor's parameter order. The return type is Object because Factory is used raw, so
    // callers cast the result.
    return new EntryMainActivityViewModel(helperProvider.get(), storageProvider.get(), logoutUseCaseProvider.get(), accessProvider.get(), navigatorProvider.get(), trackerProvider.get(), resourcesProvider.get(), repositoryProvider.get(), notifierProvider.get(), featureFlagsProvider.get(), settingsRepositoryProvider.get());
  }
}
