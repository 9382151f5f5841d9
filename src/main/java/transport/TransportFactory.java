package transport;

/**
 * I am the entry point to creating a {@link Transport}.
 *
 * @see Transport
 */
public interface TransportFactory {

    <T> Transport<T> getTransport(
            String name,
            Class<T> payloadType,
            Encoding encoding,
            Function2<T, byte[]> payloadTransformer);
}
