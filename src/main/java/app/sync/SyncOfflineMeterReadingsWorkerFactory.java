/*
 * Creates SyncOfflineMeterReadingsWorker instances, holding nine providers and resolving each one
 * only inside createWorker, so every worker gets the values the providers return at that moment
 * rather than values fixed when the factory was built. ModuleProvider's id 0 branch constructs
 * this factory from its eight provider slots plus the module slot. The field names do not describe
 * their types, as with dateProvider holding an Activatable; the declared generic types and the
 * argument order decide what each one carries.
 */
package app.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import de.HelpSupport;

import de.zalnolor.feature_sync_offline_meterreading.SyncOfflineMeterReadingsWorker;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.Activatable;

import app.repository.BillingRepository;
import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;

import app.worker.ChildWorkerFactory;

import javax.inject.Provider;

import app.meterreading5.OfflineMeterReadingRepository;

public final class SyncOfflineMeterReadingsWorkerFactory implements ChildWorkerFactory {
    public final Provider<MeterReadingRepository> offlineRepositoryProvider;
    public final Provider<UserSettingsRepository> syncRepositoryProvider;
    public final Provider<StatusListener> meterReadingsProvider;
    public final Provider<DataInteractor> userDataProvider;
    public final Provider<Activatable> dateProvider;
    public final Provider<ContractRepository> connectivityProvider;
    public final Provider<BillingRepository> settingsProvider;
    public final Provider<HelpSupport> authProvider;
    public final Provider<OfflineMeterReadingRepository> featureProvider;

    /**
     * Stores the providers as given without checking them, so a null provider fails only when
     * createWorker calls it.
     */
    public SyncOfflineMeterReadingsWorkerFactory(Provider<MeterReadingRepository> offlineRepositoryProvider,
                                                 Provider<UserSettingsRepository> syncRepositoryProvider,
                                                 Provider<StatusListener> meterReadingsProvider,
                                                 Provider<DataInteractor> userDataProvider,
                                                 Provider<Activatable> dateProvider,
                                                 Provider<ContractRepository> connectivityProvider,
                                                 Provider<BillingRepository> settingsProvider,
                                                 Provider<HelpSupport> authProvider, Provider<OfflineMeterReadingRepository> featureProvider) {
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.meterReadingsProvider = meterReadingsProvider;
        this.userDataProvider = userDataProvider;
        this.dateProvider = dateProvider;
        this.connectivityProvider = connectivityProvider;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
        this.featureProvider = featureProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Providers are resolved left to right in field order, and each call resolves all nine
        // again; if any get() throws, the worker is not created and later providers are not
        // called.
        return new SyncOfflineMeterReadingsWorker(context, workerParameters, offlineRepositoryProvider.get(), syncRepositoryProvider.get(), meterReadingsProvider.get(), userDataProvider.get(), dateProvider.get(), connectivityProvider.get(), settingsProvider.get(), authProvider.get(), featureProvider.get());
    }
}
