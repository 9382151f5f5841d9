package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Creates a worker for the given context and parameters.
 */
interface ChildWorkerFactory {
    /**
     * Must always return a worker, never null.
     */
    fun createWorker(
        appContext: Context,
        params: WorkerParameters
    ): ListenableWorker
}
