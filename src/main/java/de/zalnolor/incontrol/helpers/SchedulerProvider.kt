/*
 * Supplies schedulers, the debounce time and a main-thread check behind one interface, so they can
 * be swapped.
 */
package de.zalnolor.incontrol.helpers

import io.reactivex.Scheduler
import org.threeten.bp.Duration

interface SchedulerProvider {
    val debounceDuration: Duration
    val computationScheduler: Scheduler
    val ioScheduler: Scheduler
    val isMainThread: Boolean
}
