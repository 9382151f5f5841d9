package de.zalnolor.incontrol.helpers.rx

import app.disposal.Disposable
import app.functions.ThrowingRunnable
import app.meterreading.ReadingUtils
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.threeten.bp.Duration
import app.errors.UnexpectedErrorHandler
import app.reactive.Scheduler
import app.reactive.SingleObserver

/**
 * Passes the Single's result or error through unchanged. If neither arrives within duration, runs
 * onDurationExceeded once on scheduler without cancelling the Single.
 */
internal class DoWhenDurationExceededSingleObserver<T : Any>(
        private val downstream: SingleObserver<T>,
        private val duration: Duration,
        private val scheduler: Scheduler,
        private val onDurationExceeded: ThrowingRunnable
) : AtomicReference<Disposable>(), SingleObserver<T>, Disposable {

    private var fastLoadingTimeoutDisposable: Disposable? = null

    override fun onSubscribe(disposable: Disposable) {
        if (DisposableHelper.l(this, disposable)) {
            downstream.onSubscribe(this)
            // The timer starts only after downstream has its Disposable, so duration counts from
            // subscription.
            fastLoadingTimeoutDisposable = scheduler.schedule({ notifyDurationExceeded(this@DoWhenDurationExceededSingleObserver) }, duration.toNanos(), TimeUnit.NANOSECONDS)
        }
    }

    override fun onSuccess(value: T) {
        // Cancel the timer before signalling so the callback cannot start after a result.
        fastLoadingTimeoutDisposable?.dispose()
        lazySet(DisposableHelper.DISPOSED)
        downstream.onSuccess(value)
    }

    override fun onError(throwable: Throwable) {
        fastLoadingTimeoutDisposable?.dispose()
        lazySet(DisposableHelper.DISPOSED)
        downstream.onError(throwable)
    }

    override fun dispose() {
        fastLoadingTimeoutDisposable?.dispose()

        lazySet(DisposableHelper.DISPOSED)
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean {
        return DisposableHelper.isDisposed(get())
    }

    companion object {
        // Runs the callback unless already disposed; failures are reported instead of thrown.
        fun notifyDurationExceeded(observer: DoWhenDurationExceededSingleObserver<*>) {
            // A result or dispose marks this DISPOSED, so a timer that fires at the same moment
            // normally skips the callback.
            if (!observer.isDisposed) {
                val onDurationExceeded = observer.onDurationExceeded
                try {
                    onDurationExceeded.run()
                } catch (t: Throwable) {
                    ReadingUtils.throwIfFatal(t)
                    UnexpectedErrorHandler.reportError(t)
                }
            }
        }
    }
}
