/*
 * Dagger factory that assembles a ContractDataRepository from sixteen injected providers plus a
 * dependency read off a component object. The constructor only stores its arguments. Each get call
 * resolves every provider once, in field order, and passes the results positionally into the
 * repository constructor. This class keeps no cache, so each get returns a freshly constructed
 * repository.
 */
package app.di;

import de.zalnolor.incontrol.data.ContractDataRepository;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import app.cysario.NextBestActionListener;
import app.repository.ContractRepository;
import app.repository.FriendsProfileRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.repository.DalmeZoRepository;
import app.repository2.CustomerProvider;
import app.repository2.OfflineReadingRepository;
import app.contracts.CampaignRepository;
import app.contracts.OfflineReadingSyncer;
import app.contracts.PreferencesRepository;
import app.contracts2.UserDataRepository;
import app.demomode.DemoModeDataSource;
import app.reminder.TurnusEndReminderNotifications;
import permission.PermissionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IncontrolDataProvider implements Factory {
  /**
   * Only its dependency field is used; it is read at get time and passed as the repository's first
   * argument.
   */
  public final SubmitMeterReadingBaseBinding component;

  /**
   * The type parameter, not the field name, tells which value each provider supplies and which
   * constructor slot it fills.
   */
  public final Provider<NextBestActionListener> sessionStoreProvider;

  public final Provider<PermissionRepository> authClientProvider;

  public final Provider<CustomerProvider> vehicleApiProvider;

  public final Provider<SchedulerProvider> featureFlagsProvider;

  public final Provider<DemoModeDataSource> notificationServiceProvider;

  public final Provider<UserDataRepository> tokenProvider;

  public final Provider<ContractRepository> cacheStoreProvider;

  public final Provider<FriendsProfileRepository> prefStoreProvider;

  public final Provider<UserSettingsRepository> dbStoreProvider;

  public final Provider<PreferencesRepository> uiStateProvider;

  public final Provider<DalmeZoRepository> syncStoreProvider;

  public final Provider<TurnusEndReminderNotifications> clockProvider;

  public final Provider<CampaignRepository> navigatorProvider;

  public final Provider<OfflineReadingRepository> contractApiProvider;

  public final Provider<OfflineReadingSyncer> dialogsProvider;

  public final Provider<MeterReadingRepository> settingsStoreProvider;

  /**
   * Stores every argument unchanged without calling any provider, so nothing is resolved at
   * construction; nulls are not rejected here and only fail once get dereferences them.
   */
  public IncontrolDataProvider(SubmitMeterReadingBaseBinding component,
      Provider<NextBestActionListener> sessionStoreProvider,
      Provider<PermissionRepository> authClientProvider,
      Provider<CustomerProvider> vehicleApiProvider,
      Provider<SchedulerProvider> featureFlagsProvider,
      Provider<DemoModeDataSource> notificationServiceProvider,
      Provider<UserDataRepository> tokenProvider, Provider<ContractRepository> cacheStoreProvider,
      Provider<FriendsProfileRepository> prefStoreProvider,
      Provider<UserSettingsRepository> dbStoreProvider,
      Provider<PreferencesRepository> uiStateProvider,
      Provider<DalmeZoRepository> syncStoreProvider,
      Provider<TurnusEndReminderNotifications> clockProvider,
      Provider<CampaignRepository> navigatorProvider,
      Provider<OfflineReadingRepository> contractApiProvider,
      Provider<OfflineReadingSyncer> dialogsProvider,
      Provider<MeterReadingRepository> settingsStoreProvider) {
    this.component = component;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authClientProvider = authClientProvider;
    this.vehicleApiProvider = vehicleApiProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.tokenProvider = tokenProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.prefStoreProvider = prefStoreProvider;
    this.dbStoreProvider = dbStoreProvider;
    this.uiStateProvider = uiStateProvider;
    this.syncStoreProvider = syncStoreProvider;
    this.clockProvider = clockProvider;
    this.navigatorProvider = navigatorProvider;
    this.contractApiProvider = contractApiProvider;
    this.dialogsProvider = dialogsProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Returns Object because Factory is implemented without a type argument; the value is always a
   * new ContractDataRepository.
   */
  @Override
  public Object get() {
    // Copied into a local like the provider values; a null component throws NullPointerException
    // only when its dependency is read in the constructor call.
    SubmitMeterReadingBaseBinding component = this.component;
    // Providers are queried strictly in this order, one get each; if one throws, later providers
    // are not called and no repository is created.
    NextBestActionListener sessionStore = sessionStoreProvider.get();
    PermissionRepository authClient = authClientProvider.get();
    CustomerProvider vehicleApi = vehicleApiProvider.get();
    SchedulerProvider featureFlags = featureFlagsProvider.get();
    DemoModeDataSource notificationService = notificationServiceProvider.get();
    // Each value comes from its provider at call time, so whether repeated get calls share
    // instances depends on the Provider implementations passed in.
    UserDataRepository token = tokenProvider.get();
    ContractRepository cacheStore = cacheStoreProvider.get();
    FriendsProfileRepository prefStore = prefStoreProvider.get();
    UserSettingsRepository dbStore = dbStoreProvider.get();
    PreferencesRepository uiState = uiStateProvider.get();
    DalmeZoRepository syncStore = syncStoreProvider.get();
    TurnusEndReminderNotifications clock = clockProvider.get();
    CampaignRepository navigator = navigatorProvider.get();
    OfflineReadingRepository contractApi = contractApiProvider.get();
    OfflineReadingSyncer dialogs = dialogsProvider.get();
    MeterReadingRepository settingsStore = settingsStoreProvider.get();
    // The syncer is passed before the offline reading repository
    return new ContractDataRepository(component.dependency, sessionStore, authClient, vehicleApi, featureFlags, notificationService, token, cacheStore, prefStore, dbStore, uiState, syncStore, clock, navigator, dialogs, contractApi, settingsStore);
  }
}
