/*
 * Key for elements that derive from a base element type, keeping the root of any key chain.
 */
package app.coroutine.context

public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: Function1<CoroutineContext.Element, E>
) : CoroutineContext.Key<E> {

    /**
     * Walks nested keys of this type back to the first plain base key.
     */
    private val topmostKey: CoroutineContext.Key<*> = if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topmostKey else baseKey


}
