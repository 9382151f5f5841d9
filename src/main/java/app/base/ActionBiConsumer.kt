/*
 * Adapts a two-argument Kotlin lambda to an RxJava BiConsumer by passing both values straight
 * through.
 */
package app.base

import io.reactivex.functions.BiConsumer

class ActionBiConsumer(val action: (Any?, Any?) -> Unit) : BiConsumer<Any?, Any?> {
    override fun accept(u: Any?, t: Any?) {
        action(u, t)
    }
}
