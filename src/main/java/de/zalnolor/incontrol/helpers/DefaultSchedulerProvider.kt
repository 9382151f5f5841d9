package de.zalnolor.incontrol.helpers

import android.os.Looper
import org.threeten.bp.Duration

object DefaultSchedulerProvider : SchedulerProvider {
    override val debounceDuration: Duration = Duration.ofMillis(150L)
    override val computationScheduler: xl.r_2
        get() = zl.a_2.a()
    override val ioScheduler: xl.r_2
        get() = rm.a_2.b
    override val isMainThread: Boolean
        get() {
            // Fails with IllegalStateException when no main looper is prepared, instead of
            // comparing against null.
            val mainLooper = checkNotNull(Looper.getMainLooper()) { "Main looper not prepared" }
            return Looper.myLooper() == mainLooper
        }
}
