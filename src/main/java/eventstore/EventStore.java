package eventstore;

import transport.Encoding;

/**
 * The event store's shared names: the encoding its events are written in, and the producer that a
 * store step runs inside the store's database work.
 */
public final class EventStore {

    public static final Encoding ENCODING = new Encoding("proto");

    /** Gives the value a store step needs. */
    public interface Producer {
        Object produce();
    }

    private EventStore() {
    }
}
