/*
 * Context element declaring how to wrap continuations and release wrapped ones, found under the
 * Key object.
 */
package app.coroutine.context

public interface ContinuationInterceptor  : CoroutineContext.Element{

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    object Key: CoroutineContext.Key<ContinuationInterceptor>


}
