package de.zalnolor.incontrol.helpers

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Adds [disposable] to this container, so it is disposed together with the container's other
 * subscriptions.
 */
fun DisposableContainer.addDisposable(disposable: Disposable) {
    add(disposable)
}
