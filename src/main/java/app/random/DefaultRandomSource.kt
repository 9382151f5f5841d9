/*
 * Creates each Random as a new ThreadLocalRandomSource and keeps the parent's suppressed-exception
 * handling.
 */
package app.random

import app.errors.SuppressingThrowableHandler
import kotlin.random.Random
import app.random3.ThreadLocalRandomSource

open class DefaultRandomSource : SuppressingThrowableHandler() {

    override fun createRandom(): Random {
        return ThreadLocalRandomSource()
    }
}
