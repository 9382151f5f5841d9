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
import app.binding.Factory;
import app.provider.Provider2;

/**
 * Factory for ContractDataRepository. Every get() builds a new repository; only the providers
 * decide whether the dependencies inside it are shared.
 */
public final class IncontrolDataProvider implements Factory {
  public final SubmitMeterReadingBaseBinding component;

  /**
   * Read each field by its type argument; the name only repeats the constructor parameter it is
   * set from.
   */
  public final Provider2<NextBestActionListener> sessionStoreProvider;

  public final Provider2<PermissionRepository> authClientProvider;

  public final Provider2<CustomerProvider> vehicleApiProvider;

  public final Provider2<SchedulerProvider> featureFlagsProvider;

  public final Provider2<DemoModeDataSource> notificationServiceProvider;

  public final Provider2<UserDataRepository> tokenProvider;

  public final Provider2<ContractRepository> cacheStoreProvider;

  public final Provider2<FriendsProfileRepository> prefStoreProvider;

  public final Provider2<UserSettingsRepository> dbStoreProvider;

  public final Provider2<PreferencesRepository> uiStateProvider;

  public final Provider2<DalmeZoRepository> syncStoreProvider;

  public final Provider2<TurnusEndReminderNotifications> clockProvider;

  public final Provider2<CampaignRepository> navigatorProvider;

  public final Provider2<OfflineReadingRepository> contractApiProvider;

  public final Provider2<OfflineReadingSyncer> dialogsProvider;

  public final Provider2<MeterReadingRepository> settingsStoreProvider;

  /**
   * All seventeen arguments are stored unchecked; a null provider or binding fails only when get()
   * runs.
   */
  public IncontrolDataProvider(SubmitMeterReadingBaseBinding component,
      Provider2<NextBestActionListener> sessionStoreProvider,
      Provider2<PermissionRepository> authClientProvider,
      Provider2<CustomerProvider> vehicleApiProvider,
      Provider2<SchedulerProvider> featureFlagsProvider,
      Provider2<DemoModeDataSource> notificationServiceProvider,
      Provider2<UserDataRepository> tokenProvider, Provider2<ContractRepository> cacheStoreProvider,
      Provider2<FriendsProfileRepository> prefStoreProvider,
      Provider2<UserSettingsRepository> dbStoreProvider,
      Provider2<PreferencesRepository> uiStateProvider,
      Provider2<DalmeZoRepository> syncStoreProvider,
      Provider2<TurnusEndReminderNotifications> clockProvider,
      Provider2<CampaignRepository> navigatorProvider,
      Provider2<OfflineReadingRepository> contractApiProvider,
      Provider2<OfflineReadingSyncer> dialogsProvider,
      Provider2<MeterReadingRepository> settingsStoreProvider) {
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

  @Override
  public Object get() {
    // Only the binding's dependency field reaches the repository, and it is read on each call, not
    // at construction.
    SubmitMeterReadingBaseBinding component = this.component;
    // Every provider is asked once per call, in field order. A throwing provider aborts the call
    // before any repository exists.
    NextBestActionListener sessionStore = sessionStoreProvider.get();
    PermissionRepository authClient = authClientProvider.get();
    CustomerProvider vehicleApi = vehicleApiProvider.get();
    SchedulerProvider featureFlags = featureFlagsProvider.get();
    DemoModeDataSource notificationService = notificationServiceProvider.get();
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
    // Reordering these fetches changes nothing; only the argument order in the call below must
    // match the constructor.
    MeterReadingRepository settingsStore = settingsStoreProvider.get();
    // The syncer is passed before the offline reading repository
    return new ContractDataRepository(component.dependency, sessionStore, authClient, vehicleApi, featureFlags, notificationService, token, cacheStore, prefStore, dbStore, uiState, syncStore, clock, navigator, dialogs, contractApi, settingsStore);
  }
}
