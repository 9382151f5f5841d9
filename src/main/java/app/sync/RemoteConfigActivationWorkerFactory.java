/*
 * Creates a RemoteConfigActivationWorker for WorkManager from only the context and worker
 * parameters, with no injected dependencies.
 */
package app.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import de.zalnolor.feature_sync_offline_meterreading.RemoteConfigActivationWorker;

import app.worker.ChildWorkerFactory;

public final class RemoteConfigActivationWorkerFactory implements ChildWorkerFactory {
    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        return new RemoteConfigActivationWorker(context, workerParameters);
    }
}
