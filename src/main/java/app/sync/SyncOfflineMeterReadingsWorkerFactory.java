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

import tm.Provider2;

import app.meterreading5.OfflineMeterReadingRepository;

/**
 * Builds SyncOfflineMeterReadingsWorker from nine injected dependencies. Each field is typed by
 * the dependency it supplies, so go by the type parameter rather than the field name when
 * rewiring.
 */
public final class SyncOfflineMeterReadingsWorkerFactory implements ChildWorkerFactory {
    public final Provider2<MeterReadingRepository> offlineRepositoryProvider;
    public final Provider2<UserSettingsRepository> syncRepositoryProvider;
    public final Provider2<StatusListener> meterReadingsProvider;
    public final Provider2<DataInteractor> userDataProvider;
    public final Provider2<Activatable> dateProvider;
    public final Provider2<ContractRepository> connectivityProvider;
    public final Provider2<BillingRepository> settingsProvider;
    public final Provider2<HelpSupport> authProvider;
    public final Provider2<OfflineMeterReadingRepository> featureProvider;

    public SyncOfflineMeterReadingsWorkerFactory(Provider2<MeterReadingRepository> offlineRepositoryProvider,
                                                 Provider2<UserSettingsRepository> syncRepositoryProvider,
                                                 Provider2<StatusListener> meterReadingsProvider,
                                                 Provider2<DataInteractor> userDataProvider,
                                                 Provider2<Activatable> dateProvider,
                                                 Provider2<ContractRepository> connectivityProvider,
                                                 Provider2<BillingRepository> settingsProvider,
                                                 Provider2<HelpSupport> authProvider, Provider2<OfflineMeterReadingRepository> featureProvider) {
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

    /**
     * The providers are read on every createWorker call, not when the factory is built. Each
     * worker therefore gets whatever the providers return at that moment. Argument order must
     * follow the worker constructor's parameter order.
     */
    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        return new SyncOfflineMeterReadingsWorker(context, workerParameters, offlineRepositoryProvider.get(), syncRepositoryProvider.get(), meterReadingsProvider.get(), userDataProvider.get(), dateProvider.get(), connectivityProvider.get(), settingsProvider.get(), authProvider.get(), featureProvider.get());
    }
}
