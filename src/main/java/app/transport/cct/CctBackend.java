package app.transport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * The analytics transport's upload backend: it posts a batch of log events, gzipped JSON, to the
 * collection URL and reads how long to wait before the next upload.
 */
public class CctBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public CctBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** One upload: where it goes, the batch to encode and the key to send with it, if any. */
    public static final class Request {
        public final URL url;
        public final Object payload;
        public final String apiKey;

        public Request(URL url, Object payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    /** The answer: the status code, the URL of a redirect, and the wait before the next upload. */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public Response(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
