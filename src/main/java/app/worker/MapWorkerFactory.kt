/*
 * Picks a registered ChildWorkerFactory by worker class name and passes worker creation to it, so
 * injected factories build the workers. A null result leaves creation to WorkManager's default.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider as Provider2

/**
 * Creates workers through the factory registered for a matching worker class.
 */
class MapWorkerFactory(
    private val workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker?>, Provider2<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Returns null for this one class name so that WorkManager's default creation handles it.
        return if (PLATFORM_WORKER == workerClassName) {
            null
        } else findProviderForClass(workerClassName)?.let {
            // Gets a factory from the provider on every call.
            it.get().createWorker(appContext, workerParameters)
        }
    }

    private fun findProviderForClass(workerClassName: String)
            : Provider2<ChildWorkerFactory>? {
        // Takes the first matching entry in the map's iteration order and resolves the class name
        // again for each entry checked.
        val entry = workerFactories.entries.find {
            try {
                // Matches a key that is the named class or one of its subclasses.
                Class.forName(workerClassName).isAssignableFrom(it.key)
            } catch (e: Exception) {
                // A name that cannot be loaded matches no entry, so it yields null instead of
                // throwing.
                false
            }
        }

        return entry?.value
    }

    companion object {
        private const val PLATFORM_WORKER: String = "com.evernote.android.job.work.PlatformWorker"
    }
}
