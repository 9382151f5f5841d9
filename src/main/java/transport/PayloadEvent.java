/*
 * Immutable event holding a non-null payload and priority, whose code is always null. Equality is
 * checked against any Event through its getters, so it matches any event with a null code and an
 * equal payload and priority.
 */
package transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class PayloadEvent<T> extends Event<T> {
    public final T payload;

    public final Priority priority;

    // The code argument is not kept; getCode() always returns null.
    public PayloadEvent(Integer code, T payload, Priority priority) {
        // Each null check throws before its field is set, so a built event always has both values.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return null;
    }


    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + null + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Another Event subclass with a null code and equal payload and priority also counts as
        // equal.
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            return (that.getCode() == null)
                    && (this.payload.equals(that.getPayload()))
                    && (this.priority.equals(that.getPriority()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 1, h becomes ((1000003 × 1000003) XOR payload hash) × 1000003 XOR priority
        // hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        // the code is always null and adds nothing here
        h *= 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        return h;
    }
}
