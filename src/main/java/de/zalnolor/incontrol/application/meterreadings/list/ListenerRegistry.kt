package de.zalnolor.incontrol.application.meterreadings.list

import listeners.ResultCallback

/**
 * The screens that are resumed and want to hear when work they wait for has finished.
 */
object ListenerRegistry {
    val listeners: MutableSet<ResultCallback> = LinkedHashSet()

    fun register(listener: ResultCallback) {
        listeners.add(listener)
    }
}
