package app.contracts;

import app.meterreading5.OfflineMeterReadingRepository;
import app.repository.AccountService;
import app.repository2.OfflineReadingRepository;

/**
 * What the old view model factory (app.api2.ViewModelFactory, kind 5) builds: the offline reading
 * stores and the account service, kept together. No file of the tree calls a member of it.
 */
public final class WidgetProvider {
    public final OfflineMeterReadingRepository offlineMeterReadingRepository;
    public final OfflineReadingRepository offlineReadingRepository;
    public final AccountService accountService;

    public WidgetProvider(OfflineMeterReadingRepository offlineMeterReadingRepository,
            OfflineReadingRepository offlineReadingRepository, AccountService accountService) {
        this.offlineMeterReadingRepository = offlineMeterReadingRepository;
        this.offlineReadingRepository = offlineReadingRepository;
        this.accountService = accountService;
    }
}
