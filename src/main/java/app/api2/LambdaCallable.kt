/*
 * Adapts a Kotlin lambda to Callable, returning whatever the lambda returns, null included.
 */
package app.api2

import java.util.concurrent.Callable

class LambdaCallable(@JvmField val action: () -> Any?) : Callable<Any?> {
    override fun call(): Any? {
        return action.invoke()
    }
}
