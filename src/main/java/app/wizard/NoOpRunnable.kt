/*
 * Singleton ThrowingRunnable whose run does nothing, with one shared instance.
 */
package app.wizard

import app.functions.ThrowingRunnable

object NoOpRunnable : ThrowingRunnable {
    public override fun run() {
    }
}
