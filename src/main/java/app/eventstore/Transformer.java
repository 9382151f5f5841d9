package app.eventstore;

import eventstore.EventStore;

import java.util.Objects;

import transport.Encoding;

/**
 * The event store's row readers: a function from a cursor (or a request) to what it reads, the
 * encoding the store writes its events in, and one metadata entry of an event.
 */
public final class Transformer {
    public static final Encoding encoding = EventStore.ENCODING;

    public interface Function {
        Object apply(Object input);
    }

    /** One key and value of an event's metadata. */
    public static final class Entry {
        public final String key;
        public final String value;

        /** The last argument is a marker of the call site only. */
        public Entry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && Objects.equals(key, ((Entry) o).key) && Objects.equals(value, ((Entry) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    private Transformer() {
    }
}
