/*
 * Delivers one value to the queue's observer when one is set and active.
 */
package app.ui

import de.zalnolor.incontrol.common_ui.util.UnicastObservableQueue

internal class QueuedDeliveryRunnable<T>(
    private val queue: UnicastObservableQueue<T>,
    private val value: T
) : Runnable {
    override fun run() {
        val observer = queue.observer
        if (observer != null && queue.observerActive) {
            observer.onChanged(value)
        } else {
            // With no active observer, the value is kept in the queue's pending list instead of
            // being lost.
            queue.pending.add(value)
        }
    }
}
