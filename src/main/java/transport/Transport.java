package transport;

import com.google.android.datatransport.Event;

/**
 * Sends events of type {@code T}.
 *
 * @see TransportFactory
 */
public interface Transport<T> {
    /**
     * Unlike send, this takes a callback that reports back through onSchedule.
     */
    void schedule(Event<T> event, TransportScheduleCallback callback);

    void send(Event<T> event);

}
