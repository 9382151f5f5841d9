/*
 * Adds a suppressed exception through the standard Throwable.addSuppressed call.
 */
package app.errors

import platform.PlatformSupport

open class SuppressingThrowableHandler : PlatformSupport() {

    override fun addSuppressed(target: Throwable, suppressed: Throwable) {
        target.addSuppressed(suppressed)
    }
}
