/*
 * Adapts a one-argument Kotlin lambda to an RxJava Consumer, forwarding each payload unchanged.
 */
package app.base

import io.reactivex.functions.Consumer

class ConsumerAdapter(val action: (u: Any?) -> Unit) : Consumer<Any?> {
    override fun accept(payload: Any?) {
        action(payload)
    }
}
