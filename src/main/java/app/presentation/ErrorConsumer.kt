/*
 * Prints the stack trace of each error; non-Throwable input throws ClassCastException.
 */
package app.presentation

import app.functions.ThrowingConsumer

object ErrorConsumer : ThrowingConsumer<Any> {
    override fun accept(error: Any) {
        val throwable = error as Throwable
        throwable.printStackTrace()
    }
}
