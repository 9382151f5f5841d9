/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action, invoking it each time run is called.
 */
package app.base

import io.reactivex.functions.Action

class ActionRunnable(val action: () -> Unit) : Action {
    override fun run() {
        action()
    }
}
