package app.constants

import app.meterreading.ReadingUtils
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import java.io.InterruptedIOException
import logging.Logger
import app.contract.mapping.InstallmentMath
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.plugins.RxJavaPlugins

/**
 * Emits the result of a function, subscribes another source or emits a fixed value,
 * depending on how it was created. The work is done when [subscribeActual] is called.
 */
class CompositeSingle<T : Any> : Single<T> {

    // 0: result of a function, 1: another source, 2: fixed value
    @JvmField
    val mode: Int

    @JvmField
    val source: Any?

    constructor(source: Any?) : super() {
        // A Function0 argument binds to the other constructor, so functions are invoked rather
        // than emitted as values.
        this.mode = 2
        this.source = source
    }

    constructor(source: Function0<T>) : super() {
        this.mode = 0
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in T>) {
        when (this.mode) {
            0 -> {
                val subscription = InstallmentMath.createDisposable()
                // onSubscribe comes first so the observer can dispose before the function runs.
                observer.onSubscribe(subscription)
                val disposable = subscription as Disposable
                if (!disposable.isDisposed) {
                    val v: Any?
                    try {
                        v = (this.source as Function0<*>).invoke()
                    } catch (t: Throwable) {
                        // Fatal errors are rethrown here instead of being delivered.
                        ReadingUtils.throwIfFatal(t)
                        // After disposal the error has no receiver: interrupts are expected and
                        // only logged, anything else goes to RxJavaPlugins.onError.
                        if (!disposable.isDisposed) {
                            observer.onError(t)
                        } else when (t) {
                            is InterruptedException -> Logger.logWarning(t,
                                    "Thread serving an already disposed subscription threw an interrupted exception")
                            is InterruptedIOException -> Logger.logWarning(t,
                                    "Thread serving an already disposed subscription threw an interrupted exception")
                            else -> RxJavaPlugins.onError(t)
                        }
                        // Returning here keeps onSuccess from following onError.
                        return
                    }
                    // A result produced after disposal is dropped.
                    if (!disposable.isDisposed) {
                        observer.onSuccess(v as T)
                    }
                }
            }
            1 -> {
                (this.source as SingleSource<T>).subscribe(observer)
            }
            else -> {
                // The value already exists, so there is nothing to cancel.
                observer.onSubscribe(EmptyDisposable.INSTANCE)
                observer.onSuccess(source as T)
            }
        }
    }
}
