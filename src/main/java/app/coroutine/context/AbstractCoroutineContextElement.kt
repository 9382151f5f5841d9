/*
 * Base class that takes a context element's key through its constructor.
 */
package app.coroutine.context

public abstract class AbstractCoroutineContextElement(public override val key: CoroutineContext.Key<*>) :
    CoroutineContext.Element
