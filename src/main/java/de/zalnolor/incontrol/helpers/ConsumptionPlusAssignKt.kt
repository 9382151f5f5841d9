@file:JvmName("ConsumptionPlusAssignKt")

package de.zalnolor.incontrol.helpers

import app.disposal.DisposableGroup
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Casts the receiver to DisposableGroup; any other implementation throws ClassCastException.
 */
operator fun DisposableContainer.plusAssign(disposable: Disposable?) {
    (this as DisposableGroup).add(disposable)
}
