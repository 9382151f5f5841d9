/*
 * Delivers one value to the queue's observer when one is set and active; otherwise the value is
 * dropped, unlike in QueuedDeliveryRunnable.
 */
package app.ui

import de.zalnolor.incontrol.common_ui.util.UnicastObservableQueue

internal class PendingDeliveryRunnable<T>(
    private val queue: UnicastObservableQueue<T>,
    private val value: T
) : Runnable {
    override fun run() {
        val observer = queue.observer
        if (observer != null && queue.observerActive) {
            observer.onChanged(value)
        }
    }
}
