/*
 * Provides the current time in milliseconds as a replaceable interface.
 */
package app.clock

interface Clock {
    val currentTimeMillis: Long
}
