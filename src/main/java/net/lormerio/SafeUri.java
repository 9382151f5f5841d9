package net.lormerio;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Wrapper class of {@link java.net.URI}.
 */
public final class SafeUri {

    public final URI uri;

    /**
     * Constructor used to create an instance of {@link SafeUri} from an existing instance of SafeUri.
     * <b>Only scheme, host, path and fragment are copied; the query string is dropped.</b>
     *
     * @param src instance of SafeUri
     * @throws URISyntaxException thrown if creating URI with passed in source fails because of invalid syntax
     */
    public SafeUri(SafeUri src) throws URISyntaxException {
        URI srcUri = src.uri;
        // The four-argument URI constructor takes scheme, host, path and fragment only, so the
        // port and user info are dropped along with the query.
        uri = new URI(srcUri.getScheme(), srcUri.getHost(), srcUri.getPath(), srcUri.getFragment());
    }

    /**
     * Constructor used to create an instance of {@link SafeUri} by simply wrapping an instance of {@link URI}.
     *
     * @param uri instance of URI
     */
    public SafeUri(URI uri) {
        // The given URI is stored as is. URI is immutable, so sharing it is harmless.
        this.uri = uri;
    }
}
