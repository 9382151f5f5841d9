package de.zalnolor.incontrol.common_ui.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.PendingDeliveryRunnable
import app.ui.QueuedDeliveryRunnable
import de.zalnolor.incontrol.helpers.SchedulerProvider

/**
 * A unicast version of a LiveData that can expose events to the UI without losing ones that occurred while the UI is in
 * a non-active life cycle state.
 */
internal class UnicastObservableQueue<E>(private val threadGuard: SchedulerProvider) {
    /**
     * Events waiting for an active observer. They are drained from the front, so they arrive in
     * the order they were queued.
     */
    internal val pending = mutableListOf<E>()

    /** Observer instance – if one is attached. */
    internal var observer: Observer<E>? = null

    /** Is the UI in an active life cycle state? */
    internal var observerActive = false

    private val observerLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            setObserverActive(true)
        }

        override fun onStop(owner: LifecycleOwner) {
            setObserverActive(false)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Clearing the observer here lets a later attachObserver call pass the "already
            // attached" check.
            observer = null
        }
    }

    private fun setObserverActive(active: Boolean) {
        observerActive = active
        if (active) {
            // If no observer is attached, activation leaves the queue untouched. The events wait
            // for the next activation after one attaches.
            observer?.let { observer ->
                while (pending.isNotEmpty()) {
                    // Each event is removed before it is delivered, so it is handed out at most
                    // once, even if onChanged throws.
                    observer.onChanged(pending.removeFirst())
                }
            }
        }
    }

    /**
     * Attach the observer. Pending events are delivered in order once the owner is active. Exceptions are thrown when
     * attempting to attach a second observer or from outside the UI thread.
     */
    fun attachObserver(owner: LifecycleOwner, observer: Observer<E>) {
        threadGuard.let {
            if (!it.isMainThread) {
                throw IllegalThreadStateException("Must be called on main thread")
            }
        }

        // Unicast: only one observer at a time, until onDestroy of its owner clears it.
        if (this.observer != null) {
            throw IllegalStateException("Observer already attached")
        }

        this.observer = observer
        owner.lifecycle.addObserver(observerLifecycleObserver)
    }

    private val uiThread = Handler(Looper.getMainLooper())

    /** Delivers the event on the UI thread; while no observer is active it waits in [pending]. */
    fun postEvent(event: E) {
        uiThread.post(QueuedDeliveryRunnable(this, event))
    }

    /** Delivers the event on the UI thread to an active observer only; otherwise it is dropped. */
    fun postEventWithBlockingDelivery(event: E) {
        uiThread.post(PendingDeliveryRunnable(this, event))
    }
}
