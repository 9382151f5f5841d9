/*
 * Creates SyncWelcomeStateWorker instances from two providers, which DependencyProvider's id 0
 * branch passes in unresolved.
 */
package app.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker;

import app.repository.DalmeZoRepository;

import app.worker.ChildWorkerFactory;

import javax.inject.Provider;

import app.repository2.ReadingSubmitter;

public final class SyncWelcomeStateWorkerFactory implements ChildWorkerFactory {
    public final Provider<ReadingSubmitter> welcomeStateProvider;
    public final Provider<DalmeZoRepository> welcomeRepositoryProvider;

    public SyncWelcomeStateWorkerFactory(Provider<ReadingSubmitter> welcomeStateProvider, Provider<DalmeZoRepository> welcomeRepositoryProvider) {
        this.welcomeStateProvider = welcomeStateProvider;
        this.welcomeRepositoryProvider = welcomeRepositoryProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Both providers are resolved again for each worker, ReadingSubmitter first, so the worker
        // gets their values at creation time, not when the factory was built.
        return new SyncWelcomeStateWorker(context, workerParameters, welcomeStateProvider.get(), welcomeRepositoryProvider.get());
    }
}
