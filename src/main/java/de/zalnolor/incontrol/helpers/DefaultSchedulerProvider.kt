/*
 * The production SchedulerProvider: a 150 ms debounce, Schedulers.io for I/O, the Android main
 * thread in the computation slot, and a main-thread check by comparing loopers.
 */
package de.zalnolor.incontrol.helpers

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Duration

object DefaultSchedulerProvider : SchedulerProvider {
    override val debounceDuration: Duration = Duration.ofMillis(150L)
    // The scheduler results are observed on before they reach the views: the main thread.
    override val computationScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()
    override val ioScheduler: Scheduler
        get() = Schedulers.io()
    override val isMainThread: Boolean
        get() {
            // Throws IllegalStateException with this message if the main looper is null.
            val mainLooper = checkNotNull(Looper.getMainLooper()) { "Main looper not prepared" }
            return Looper.myLooper() == mainLooper
        }
}
