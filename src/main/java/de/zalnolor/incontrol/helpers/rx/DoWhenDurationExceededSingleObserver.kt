/*
 * Passes a Single's result or error downstream unchanged, and runs a callback on the given
 * scheduler if neither arrives within the duration. The observer is itself the AtomicReference
 * that holds the upstream disposable. onSubscribe stores it and starts the timer. onSuccess and
 * onError cancel the timer and mark the reference disposed before forwarding, and dispose cancels
 * both the timer and upstream. The timer task checks isDisposed, so the callback is skipped once
 * the Single has ended or been disposed.
 */
package de.zalnolor.incontrol.helpers.rx

import io.reactivex.disposables.Disposable
import app.functions.ThrowingRunnable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.threeten.bp.Duration
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Scheduler
import io.reactivex.SingleObserver

internal class DoWhenDurationExceededSingleObserver<T : Any>(
        private val downstream: SingleObserver<T>,
        private val duration: Duration,
        private val scheduler: Scheduler,
        private val onDurationExceeded: ThrowingRunnable
) : AtomicReference<Disposable>(), SingleObserver<T>, Disposable {

    private var fastLoadingTimeoutDisposable: Disposable? = null

    override fun onSubscribe(disposable: Disposable) {
        // A second onSubscribe fails setOnce, so downstream is not notified again and no second
        // timer starts.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this)
            fastLoadingTimeoutDisposable = scheduler.scheduleDirect({ notifyDurationExceeded(this@DoWhenDurationExceededSingleObserver) }, duration.toNanos(), TimeUnit.NANOSECONDS)
        }
    }

    override fun onSuccess(value: T) {
        fastLoadingTimeoutDisposable?.dispose()
        // Upstream has already ended, so only the state changes here; a late timer then sees
        // isDisposed and skips the callback.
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

        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean {
        return DisposableHelper.isDisposed(get())
    }

    companion object {
        // Runs the callback unless already disposed; failures are reported instead of thrown.
        fun notifyDurationExceeded(observer: DoWhenDurationExceededSingleObserver<*>) {
            if (!observer.isDisposed) {
                val onDurationExceeded = observer.onDurationExceeded
                try {
                    onDurationExceeded.run()
                } catch (t: Throwable) {
                    Exceptions.throwIfFatal(t)
                    RxJavaPlugins.onError(t)
                }
            }
        }
    }
}
