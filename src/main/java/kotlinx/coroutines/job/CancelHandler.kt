package kotlinx.coroutines.job

import kotlin.coroutines.Continuation

/**
 * A continuation that can also register a handler for its cancellation.
 */
internal interface CancelHandler<T> : Continuation<T> {
    /**
     * Registers [handler] to be invoked on cancellation.
     */
    fun invokeOnCancellation(handler: Function1<Throwable?, Unit>)
}
