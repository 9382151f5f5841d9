/*
 * Builds a MeterReadingSanityCheckChangedWorker from the app context and worker parameters, adding
 * an AppDependencies instance taken from the held provider.
 */
package app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.worker.ChildWorkerFactory;

import de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker;

import javax.inject.Provider;

public final class MeterReadingSanityCheckWorkerFactory implements ChildWorkerFactory {
    public final Provider<AppDependencies> workerProvider;

    public MeterReadingSanityCheckWorkerFactory(Provider<AppDependencies> workerProvider) {
        this.workerProvider = workerProvider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
        // The provider is queried on every call, so each worker receives whatever instance it
        // yields at that moment.
        return new MeterReadingSanityCheckChangedWorker(appContext, params, workerProvider.get());
    }
}
