@file:JvmName("ConsumptionPlusAssignKt")

package de.zalnolor.incontrol.helpers

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Adds through the container, a DisposableGroup or RxJava's CompositeDisposable alike.
 */
operator fun DisposableContainer.plusAssign(disposable: Disposable?) {
    add(disposable)
}
