package kotlinx.coroutines.job

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * As a CoroutineContext.Element under Key, a context holds at most one Job.
 */
interface Job : CoroutineContext.Element {
    /**
     * Key for [Job] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<Job> {
        /**
         * The bare reference is evaluated only for its side effect; removing it drops that
         * initialization.
         */
        init {
            // makes sure CoroutineExceptionHandler is initialized together with this key
            CoroutineExceptionHandler
        }
    }

    /**
     * Returns `true` when this job is active.
     */
    fun isActive(): Boolean

    /**
     * Registers [handler] to be invoked on completion of this job.
     * The resulting [DisposableHandle] can be used to dispose this registration.
     */
    fun invokeOnCompletion(
        cause: Boolean = false,
        parseNonOptionalLastTerminalTransitionAndIsLast: Boolean = true,
        handler: Function1<Throwable?, Unit>
    ): DisposableHandle

    /**
     * Returns the cancellation exception of this job.
     */
    fun getCancellationException(): CancellationException
}
