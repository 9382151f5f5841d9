/*
 * Defines a keyed set of context elements, where a single element is itself a context that holds
 * only itself. Its get, minusKey and fold compare just the element's own key.
 */
package app.coroutine.context

import kotlin.coroutines.`CoroutineContext$plus$1`
import kotlin.coroutines.EmptyCoroutineContext

interface CoroutineContext {

    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: Function2<R, Element, R>): R

    operator fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E: Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        /**
         * Returns this element only when the keys are equal, else null; the cast is unchecked.
         */
        override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: Function2<R, Element, R>): R =
            operation.invoke(initial, this)

        /**
         * Removing its own key leaves EmptyCoroutineContext; any other key leaves the element
         * unchanged.
         */
        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        /**
         * Adding an empty context returns this; otherwise the other context's elements are folded
         * in, starting from this.
         */
        override operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context !== EmptyCoroutineContext) {
                context.fold(
                    this,
                    `CoroutineContext$plus$1`.INSTANCE
                )
            } else {
                this
            }
    }


}
