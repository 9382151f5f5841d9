package transport;

import com.google.android.datatransport.Transformer;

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
            Transformer<T, byte[]> payloadTransformer);
}
