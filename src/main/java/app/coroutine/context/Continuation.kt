/*
 * Receives a coroutine's result through resumeWith and exposes its execution context.
 */
package app.coroutine.context

public interface Continuation<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Any?)
}
