package domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * Delivers each state of a use case to [onResult] on the main thread. The use cases turn their failures into states,
 * so an error that still arrives here is only logged.
 */
fun <T : Any> Observable<T>.bindToAndHandleFailure(onResult: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe({ onResult(it) }, { Logger.log(it) })
