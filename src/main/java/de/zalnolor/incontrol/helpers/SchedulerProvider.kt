package de.zalnolor.incontrol.helpers

import org.threeten.bp.Duration

/**
 * Implemented by DefaultSchedulerProvider, which uses a 150 ms debounce and compares the current
 * Looper with the main one.
 */
interface SchedulerProvider {
    val debounceDuration: Duration
    val computationScheduler: xl.r_2
    val ioScheduler: xl.r_2
    val isMainThread: Boolean
}
