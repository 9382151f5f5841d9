package transport;

/**
 * A functional interface that transforms a given type to a result.
 */
public interface Function2<T, U> {
    /**
     * TransportFactory uses it to turn payloads into byte arrays.
     */
    U apply(T input);
}
